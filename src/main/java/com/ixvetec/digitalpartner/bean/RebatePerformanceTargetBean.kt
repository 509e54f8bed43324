/*
 * One page of PerformanceTargetBean items, with page number, page size and total count.
 */
package com.ixvetec.digitalpartner.bean

data class RebatePerformanceTargetBean(
    val list: List<PerformanceTargetBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
