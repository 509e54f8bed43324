/*
 * Mutable rebate performance query covering brand, shop, time range and paging, plus a nullable
 * isReached filter.
 */
package com.ixvetec.digitalpartner.bean

data class RebatePerformanceParmasBean(
    var brandName: String,
    var brandId: String,
    var startTime: String,
    var endTime: String,
    var shopId: String,
    var pageNum: Int,
    var pageSize: Int,
    var isReached: Number?
)
