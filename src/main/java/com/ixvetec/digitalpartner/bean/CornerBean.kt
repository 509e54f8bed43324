/*
 * Immutable record holding a count, a description string and an integer status.
 */
package com.ixvetec.digitalpartner.bean

data class CornerBean(
    val count: Int,
    val desc: String,
    val status: Int
)
