/*
 * Immutable value grouping username, password, code, loginType and mchCode, all as non-null
 * strings.
 */
package com.ixvetec.digitalpartner.bean

data class PassWordBean(
    val password: String,
    val code: String,
    val loginType: String,
    val username: String,
    val mchCode: String
)
