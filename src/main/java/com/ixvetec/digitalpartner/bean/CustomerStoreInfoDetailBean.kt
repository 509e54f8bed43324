/*
 * Holds one store's detail record: names, contact, location, licence and ID card fields, level,
 * sign state and linked ids.
 */
package com.ixvetec.digitalpartner.bean

/**
 * No field has a default, so every value must be supplied; only the var fields (names, contacts,
 * area, address, serviceProviderName, id) can be reassigned later.
 */
data class CustomerStoreInfoDetailBean(
    var name: String,
    var enterpriseName: String,
    var linkName: String, //联系人
    var linkPhone: String, //联系电话
    val province: String,
    val city: String,
    var area: String, //: '地区',
    var address: String, //: '注册地址',
    var serviceProviderName: String, //: '所属服务商',
    var id: String,
    val businessType: Int,
    val cityManagerId: String,
    val cityManagerName: String,
    val code: String,
    val creditCode: String,
    val idcardFront: String,
    val idcardNumber: String,
    val idcardReverse: String,
    val isStore: Int,
    val levelName: String,
    val levelNumber: Int,
    val licenseUrl: String,
    val principal: String,
    val shopHeadUrl: String,
    val showUrl: String,
    val signState: Int,
    val subsidiaryId: String,
    val userId: String,
)
