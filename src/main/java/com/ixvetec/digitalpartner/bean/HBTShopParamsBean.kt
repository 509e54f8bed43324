/*
 * Paged query parameters for shop data over a date range, by manager and provider.
 */
package com.ixvetec.digitalpartner.bean

data class HBTShopParamsBean(
    val endDate: String,
    val startDate: String,
    val managerId: String,
    val pageNum: Int,
    val pageSize: Int,
    val providerId: String
)
