/*
 * Pairs a payment voucher string with a voucher code, both non-null.
 */
package com.ixvetec.digitalpartner.bean.pay

data class OffLineParasBean(val paymentVoucher: String, val voucherCode: String)
