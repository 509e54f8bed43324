package com.ixvetec.digitalpartner.bean

//门店上报明细
data class RequestShopReportDetailBean(
    val shopId: String,//门店id
    val managerId: String,
    val pageNum: Int,
    val pageSize: Int,
    val dateType: Int,
    val startDate: String,
    val endDate: String,
    val brandId: String,
    val type: Int?
)
