/*
 * Holds a read-only pay amount, offTime and voucherCode; Java-serializable.
 */
package com.ixvetec.digitalpartner.bean.pay

import java.io.Serializable

data class ConfirmOrderTimeBean(
    val payAmount: Double,
    val offTime: Long,
    val voucherCode:String
) : Serializable
