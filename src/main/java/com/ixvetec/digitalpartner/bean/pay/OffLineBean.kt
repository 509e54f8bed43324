/*
 * Holds bank account details, an amount and a Long timestamp, and is Java-serializable.
 */
package com.ixvetec.digitalpartner.bean.pay

import java.io.Serializable

data class OffLineBean(
    val account: String,
    val accountName: String,
    val amount: Double,
    val bankName: String,
    val offTime: Long
) : Serializable
