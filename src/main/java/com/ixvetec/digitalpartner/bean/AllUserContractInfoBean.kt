/*
 * Immutable summary of one contract, naming its shop, service provider and manager, with status
 * and start, end and update times all kept as plain strings.
 */
package com.ixvetec.digitalpartner.bean

data class AllUserContractInfoBean(
    val contractId: String,
    val contractName: String,
    val managerName: String,
    val overTime: String,
    val serviceProviderName: String,
    val shopName: String,
    val startTime: String,
    val status: String,
    val updateTime: String
)
