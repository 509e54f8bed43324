/*
 * Holds one trade history record as immutable values, with data-class equality and copy.
 */
package com.ixvetec.digitalpartner.bean

data class HistoryBean(
    val brandName: String,
    val createTime: Long,
    val goodsType: Int,
    val orderCode: String,
    val tradeAmount: Double,
    val tradeType: Int
)
