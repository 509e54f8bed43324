/*
 * Immutable value type for one goods entry, grouping brand, goods identifiers, images, a template
 * price and display flags.
 */
package com.ixvetec.digitalpartner.bean.home

/**
 * Every field is non-nullable, so each value must be supplied at construction.
 */
data class GoodListBean(
    val advId: String,
    val brandId: String,
    val brandName: String,
    val brandThumbnail: String,
    val goodsCode: String,
    val goodsId: String,
    val goodsName: String,
    val logoUrl: String,
    val show: Boolean,
    val templatePrice: Double,
    val thumbnail: String,
    //是否显示领取按钮
    val buttonShow: Boolean,
    val providerId:String,
)
