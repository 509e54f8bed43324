/*
 * Immutable payment result with order code, amount, time, an Int payment and result code and
 * message.
 */
package com.ixvetec.digitalpartner.bean.pay

data class PayResultBean(
    val orderCode: String,
    val payAmount: Double,
    val payTime: Long,
    val payment: Int,
    val resultCode: String,
    val resultMsg: String
    )
