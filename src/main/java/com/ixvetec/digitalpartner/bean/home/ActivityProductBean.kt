/*
 * A data class of product fields in which every property is read-only except ifShowLine.
 */
package com.ixvetec.digitalpartner.bean.home

/**
 * ifShowLine is var, so it can be set after construction, and it still takes part in equals and
 * hashCode.
 */
data class ActivityProductBean(
    val activityPrice: Double,
    val brandId: String,
    val brandName: String,
    val canBuy: Boolean,
    val count: Int,
    val goodsId: String,
    val goodsName: String,
    val goodsSpec: String,
    val salesVolume: Int,
    val show: Boolean,
    val templatePrice: Double,
    val thumbnail: String,
    val totalCommodity: Int,
    val goodsType: Int,
    val providerId: String,
    val isProprietary: Boolean,
    val buttonStatus: Int,
    var ifShowLine: Boolean,

)
