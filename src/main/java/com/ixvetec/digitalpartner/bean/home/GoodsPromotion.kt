/*
 * Promotion data: show flag, mutable activity type, info strings and giveaway goods.
 */
package com.ixvetec.digitalpartner.bean.home

data class GoodsPromotion(
    val show:Boolean,
    var activityType:Int,
    val activityInfoList:List<String>,
    val giveawayGoodsList:List<GoodsSendInfo>
)
