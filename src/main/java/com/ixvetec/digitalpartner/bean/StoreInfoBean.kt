/*
 * Holds one store's record as non-null strings: enterprise and legal-person identity, contact,
 * location, service provider and manager, contract details and signing state.
 */
package com.ixvetec.digitalpartner.bean

/**
 * Equality and copy() cover every field; province, city, subsidiaryId and reasonRejection are val,
 * so they change only through copy().
 */
data class StoreInfoBean(
    var name: String,
    var customerType: String,
    var enterpriseName: String,
    var unifiedSocialCreditCode: String,
    var nameLegalPerson: String,
    var corporateIdCard: String,
    var linkName: String,
    var linkPhone: String,
    val province: String,
    val city: String,
    var area: String,
    var address: String,
    //服务商信息
    var serviceProviderName: String,
    var managerName: String,
    var managerPhone: String,
    //合同信息
    var contractName: String,
    var contractSigningTime: String,
    //门店id
    var id: String,

    val subsidiaryId: String,
    var signStatus: String,
    var contractId: String,
    val reasonRejection: String,
    var managerId: String,
    var shopCode: String
)
