/*
 * One page of shop messages, which may be null, plus brand and order totals and the page count.
 */
package com.ixvetec.digitalpartner.bean

    data class HBTShopListBean(
        val brandAmount: Double,
        val orderAmount: Double,
        val orderCount: Int,
        val shopMessageList: List<ShopMessage>?,
        val totalPage: Int
    )
