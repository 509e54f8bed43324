/*
 * Holds a voucher code and an Int payment, both of which can be reassigned after construction.
 */
package com.ixvetec.digitalpartner.bean.pay

data class PayResultDataBean(
    var voucherCode: String,
    var payment: Int
) {
}
