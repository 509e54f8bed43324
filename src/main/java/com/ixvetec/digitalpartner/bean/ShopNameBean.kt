/*
 * Pairs a list of order messages with brand amount, order totals and a page count.
 */
package com.ixvetec.digitalpartner.bean

data class ShopNameBean(
    val brandAmount: Double,
    val orderAmount: Double,
    val orderCount: Int,
    val orderMessageList: List<OrderMessage>,
    val totalPage: Int
)
