/*
 * Immutable data holder wrapping one string value, with generated equality and copy.
 */
package com.ixvetec.digitalpartner.bean

data class GetUrlBean (
    val value: String
)
