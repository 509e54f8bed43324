/*
 * Carries the paging position, a manager id and a search keyword as immutable request values.
 */
package com.ixvetec.digitalpartner.bean

data class TouristPerformanceSearchParamsBean(
    val pageSize: Int,
    val pageNum: Int,
    val managerId: String,
    val keyword: String
)
