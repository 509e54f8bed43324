/*
 * Pairs a shop's identity and contact fields with its order figures and nested brand statistics.
 */
package com.ixvetec.digitalpartner.bean

data class ShopMessage(
    val isSgin: Boolean,
    var isClick: Boolean,
    var show: Boolean,
    val linkName: String,
    val linkPhone: String,
    val shopBrandStatisticsVOS: ShopBrandStatisticsVOS,
    val shopId: String,
    val shopName: String,
    val orderAmount:Double,
    val orderCount: Int
)
