/*
 * Holds a list of brand entries with amount, buy and refund totals, and the totals can be
 * reassigned after construction.
 */
package com.ixvetec.digitalpartner.bean

data class ShopBrandStatisticsVOS(
    val brandStatisticsmountList: ArrayList<HBTBrandStatisticsmountBean>,
    var totalAmount: Double,
    var totalBuyCount: Int,
    var totalRefundCount: Int
)
