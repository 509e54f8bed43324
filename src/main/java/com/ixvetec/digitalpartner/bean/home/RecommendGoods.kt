/*
 * Immutable goods record: id, name, type, show flag, activity and template prices, thumbnail,
 * proprietary flag and provider id.
 */
package com.ixvetec.digitalpartner.bean.home

data class RecommendGoods(
    val activityPrice: Double,
    val goodsId: String,
    val goodsName: String,
    val goodsType: Int,
    val show: Boolean,
    val templatePrice: Double,
    val thumbnail: String,
    val isProprietary: Boolean,
    val providerId: String
)
