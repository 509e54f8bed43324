package com.ixvetec.digitalpartner.bean

/**
 * Body of the customer activity list request.
 */
data class CustomerActivityParamsBean(
    val activityName: String,
    val pageNum: Int,
    val pageSize: Int,
    val shopId: String,
    val activityType: Int,
    //1 已加入的活动 2 可加入的活动
    val assign: Int
)
