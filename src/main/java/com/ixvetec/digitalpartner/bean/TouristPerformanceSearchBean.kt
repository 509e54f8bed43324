package com.ixvetec.digitalpartner.bean

/**
 *  [Description] : 游客业绩搜索
 */
data class TouristPerformanceSearchBean
(
    val list: List<TouristPerformanceSearchListBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
