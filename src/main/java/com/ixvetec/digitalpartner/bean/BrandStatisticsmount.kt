/*
 * Immutable per-brand totals; unlike the statistics bean, refundCount here is a Double.
 */
package com.ixvetec.digitalpartner.bean

data class BrandStatisticsmount(
    val amount: Double,
    val brandId: String,
    val brandName: String,
    val buyCount: Int,
    val refundCount: Double
)
