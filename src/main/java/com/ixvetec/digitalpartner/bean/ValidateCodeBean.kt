/*
 * Wraps a single Boolean result named code.
 */
package com.ixvetec.digitalpartner.bean

data class ValidateCodeBean(
    val code: Boolean
)
