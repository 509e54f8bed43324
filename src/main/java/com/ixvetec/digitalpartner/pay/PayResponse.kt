package com.ixvetec.digitalpartner.pay

/**
 * The WeChat pay request the server prepares for an order, read from the pay data reply.
 */
data class PayResponse(
    val appid: String?,
    val partnerid: String?,
    val prepay_id: String?,
    val nonce_str: String?,
    val timestamp: String?,
    val packageValue: String?
)
