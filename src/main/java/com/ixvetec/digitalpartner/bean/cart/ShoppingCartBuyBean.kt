/*
 * Holds one record as a data class, so equals, hashCode and copy all use its seventeen constructor
 * properties.
 */
package com.ixvetec.digitalpartner.bean.cart

/**
 * Seven properties are var; since they also feed hashCode, avoid changing them while an instance
 * is a hash key.
 */
data class ShoppingCartBuyBean(
    var id: Int,
    val send: String,
    val manjian: String,
    val datupian: String,
    val ziying: String,
    val miaoshu: String,
    val dajinbi: Double,
    var shuliang: Int,
    val shifouzengsong: Boolean, // 是否是赠送， true代表赠送
    val xiaotupian: String,
    val xiaomiaoshu: String,
    val zuishao: Int,
    var xuanzhong: Boolean,
    var jiezhanghuozheshanchu: Boolean,
    var yuanquan: Int,
    var isClick: Boolean,
    var yunfei: Double
)
