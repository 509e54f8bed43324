/*
 * Immutable data class holding shop and order counts, proprietary and third-party order totals,
 * and per-brand statistics.
 */
package com.ixvetec.digitalpartner.bean

data class HBTShopBean(
    val brandStatisticsList: List<BrandStatisticsBean>,
    val newShopCount: Int,
    val notExistOrderShopCount: Int,
    val proprietaryOrderCount: Int,
    val proprietaryOrderTotalAmount: Double,
    val shopOrderCount: Int,
    val thirdPartyOrderCount: Int,
    val thirdPartyOrderTotalAmount: Double
)
