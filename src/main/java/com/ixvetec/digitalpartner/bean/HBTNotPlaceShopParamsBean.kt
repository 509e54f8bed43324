/*
 * Holds a from/end date pair as strings, page number and size, a shop name, and provider and
 * manager ids.
 */
package com.ixvetec.digitalpartner.bean

data class HBTNotPlaceShopParamsBean(
    val fromDate: String,
    val endDate: String,
    val providerId: String,
    val pageSize: Int,
    val managerId: String,
    val pageNum: Int,
    val shopName:String
)
