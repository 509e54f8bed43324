/*
 * Wraps a single reassignable string, and as a data class its equality compares only that value.
 */
package com.ixvetec.digitalpartner.bean

data class SignBean(
    var value:String
)
