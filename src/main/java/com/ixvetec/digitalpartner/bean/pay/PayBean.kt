package com.ixvetec.digitalpartner.bean.pay

/**
 * Body of the pay request: the order code and the payment type.
 */
data class PayBean(
    var voucherCode: String = "",
    var payment: Int = 0
)
