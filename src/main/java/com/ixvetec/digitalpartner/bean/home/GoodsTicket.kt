/*
 * Holds one coupon-like ticket with its amount, time window, threshold value and the goods ids it
 * applies to.
 */
package com.ixvetec.digitalpartner.bean.home

data class GoodsTicket(
        val amount: String,
        // 活动的结束时间
        val endTime: String,
        // 活动的id
        val id: String,
        val joinType: Int,
        val limit: Int,
        // 需要满足的条件的值
        val limitValue: String,
        // 开始时间
        val startTime: String,
        val state: Int,
        var goodsIdList: ArrayList<String>

)
