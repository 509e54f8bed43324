/*
 * Pairs a BrandStatistics with per-brand HBTBrandStatisticsmountBean rows and overall amount, buy
 * and refund totals.
 */
package com.ixvetec.digitalpartner.bean

data class HBTPlaceShopBean(
    val brandStatistics: BrandStatistics,
    val brandStatisticsmountList: List<HBTBrandStatisticsmountBean>,
    val totalAmount: Double,
    val totalBuyCount: Int,
    val totalRefundCount: Int
)
