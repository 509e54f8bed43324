/*
 * Carries a manager's name and phone string, and implements Serializable.
 */
package com.ixvetec.digitalpartner.bean.pay

import java.io.Serializable

data class OffLineSuccessBean(
    val manager: String,
    val managerPhone: String
): Serializable
