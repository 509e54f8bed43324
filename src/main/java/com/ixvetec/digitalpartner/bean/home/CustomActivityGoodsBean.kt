/*
 * Immutable data holder for one goods item in a custom activity, holding two prices, buy and
 * display flags, and brand and provider identifiers.
 */
package com.ixvetec.digitalpartner.bean.home

data class CustomActivityGoodsBean(
    val url: String,
    val activityPrice: Double,
    val canBuy:Boolean,
    val goodsCode: String,
    val goodsId: String,
    val goodsName: String,
    val selfEmp:Boolean,
    val templatePrice: Double,
    val goodsType:Int,
    val isProprietary:Boolean,
    val buttonStatus: Int,
    val brandId:String,
    val brandName:String,
    val show:Boolean,
    val providerId:String
)
