/*
 * Immutable value holding one order's codes, status, Long creation time, image references and
 * three Double money amounts.
 */
package com.ixvetec.digitalpartner.bean

data class OrderMessage(
    val amount: Double,
    val count: Int,
    val createTime: Long,
    val id: String,
    val imgStr: String,
    val imgs: List<String>,
    val orderCode: String,
    val payAmount: Double,
    val status: Int,
    val voucherCode: String,
    val discountAmount: Double
)
