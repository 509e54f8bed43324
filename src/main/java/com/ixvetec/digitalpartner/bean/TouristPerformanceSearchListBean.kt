/*
 * Holds one shop record from a search result: address, contact name and phone, shop id and name,
 * an integer customer type and sign status, and an update-time string, with value equality from
 * the data class.
 */
package com.ixvetec.digitalpartner.bean

data class TouristPerformanceSearchListBean(
    val address: String,
    val customerType: Int,
    val linkName: String,
    val nameLegalPerson: String,
    val shopId: String,
    val shopName: String,
    val signStatus: Int,
    val updateTime: String,
    val linkPhone:String,
)
