/*
 * Holds a reassignable string, data, beside two untyped error fields.
 */
package com.ixvetec.digitalpartner.bean.pay

data class HsyAliPayBean(
    val errCode: Any,
    val errCodes: Any,
    var data: String
)
