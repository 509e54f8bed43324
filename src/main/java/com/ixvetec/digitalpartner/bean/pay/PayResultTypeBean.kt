/*
 * Immutable pairing of an order code with an Int payment value.
 */
package com.ixvetec.digitalpartner.bean.pay

data class PayResultTypeBean(
    val orderCode: String,
    val payment: Int
)
