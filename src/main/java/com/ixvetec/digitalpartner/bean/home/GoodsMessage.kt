/*
 * Carries a product's id, name, type code, two flags and three nullable prices.
 */
package com.ixvetec.digitalpartner.bean.home

data class GoodsMessage(
    val goodsId: String,
    val goodsName: String,
    val goodsType: Int,
    val isProprietary: Boolean,
    val templatePrice: Double?,
    val lowPrice: Double?,
    val highPrice: Double?,
    val applyProcessing: Boolean
)
