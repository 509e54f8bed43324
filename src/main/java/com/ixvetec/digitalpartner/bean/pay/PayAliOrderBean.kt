/*
 * Wraps a data string together with an error code and its description.
 */
package com.ixvetec.digitalpartner.bean.pay

data class PayAliOrderBean(
    val data: String,
    val errCodeDes: String,
    val errCode: String
)
