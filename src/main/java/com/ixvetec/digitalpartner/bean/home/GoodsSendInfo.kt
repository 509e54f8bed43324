/*
 * One giveaway item: id, name and a reassignable thumbnail string.
 */
package com.ixvetec.digitalpartner.bean.home

data class GoodsSendInfo(
    val goodsId:String,
    val goodsName:String,
    var thumbnail:String
)
