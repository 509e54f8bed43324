package com.ixvetec.digitalpartner.bean

//获取会员订单详情
data class RequestGetMemberOrderDetailBean(
    val id: String,
    val type: Int
)
