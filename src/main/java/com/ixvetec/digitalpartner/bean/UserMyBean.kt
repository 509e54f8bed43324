/*
 * Pairs an Int named url with a text string.
 */
package com.ixvetec.digitalpartner.bean

data class UserMyBean(
    val url: Int,
    val text: String
)
