/*
 * Holds RecommendGoods' fields minus activityPrice, with providerId before isProprietary, so
 * componentN destructuring positions differ between them.
 */
package com.ixvetec.digitalpartner.bean.home

data class RecommendRes(
    val goodsId: String,
    val goodsName: String,
    val goodsType: Int,
    val show: Boolean,
    val templatePrice: Double,
    val thumbnail: String,
    val providerId: String,
    val isProprietary: Boolean
)
