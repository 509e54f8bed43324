/*
 * Holds one brand's amount, buy count and refund count; HBTPlaceShopBean keeps a list of these.
 */
package com.ixvetec.digitalpartner.bean

data class HBTBrandStatisticsmountBean(
    val amount: Double,
    val brandId: String,
    val brandName: String,
    val buyCount: Int,
    val proprietary: Int,
    val refundCount: Int
)
