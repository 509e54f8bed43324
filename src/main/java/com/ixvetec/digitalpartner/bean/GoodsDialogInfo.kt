package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

/**
 * Only highPrice, lowPrice and goodsName are var and can be reassigned after construction; every
 * other field stays fixed.
 */
data class GoodsDialogInfo(
    //	最高价	number
    var highPrice: Double,
    //	最低价	number
    var lowPrice: Double,
    //	商品缩略图	string
    val thumbnail:String,
    //	商品名称	string
    var goodsName: String,
    //商品规格
    val goodsSpec: String,
    //	商品模板id
    val goodsId: String,
    //	商品供应商列表	array
    val providerIds:ArrayList<String>,
    // 是否专属商品
    val isProprietary:Boolean,
    // 最小采购量
    val minCount:Int,
    //	模板基准价	number
    val templatePrice: Double

)
