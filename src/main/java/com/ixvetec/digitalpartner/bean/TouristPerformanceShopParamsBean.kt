/*
 * Carries a page number, start and end date strings, an integer date type, a manager id and a shop
 * id; unlike the search params, it has no page size.
 */
package com.ixvetec.digitalpartner.bean

data class TouristPerformanceShopParamsBean(
    val pageNum: Int,
    val startDate: String,
    val endDate: String,
    val dateType: Int,
    val managerId: String,
    val shopId:String
)
