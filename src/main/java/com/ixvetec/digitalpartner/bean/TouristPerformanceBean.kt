package com.ixvetec.digitalpartner.bean

/**
 *  [Description] : 游客业绩页面业绩数据
 */
data class TouristPerformanceBean
(
    val newCustomerInfo: NewCustomerInfo,
    val rebuyInfo: RebuyInfo
)
