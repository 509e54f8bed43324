/*
 * Per-brand totals: a Double amount plus integer buy and refund counts, tied to brand id and name.
 */
package com.ixvetec.digitalpartner.bean

data class BrandStatistics(
    val amount: Double,
    val brandId: String,
    val brandName: String,
    val buyCount: Int,
    val refundCount: Int,
)
