/*
 * Holds one url string as an immutable data-class value, compared by that string.
 */
package com.ixvetec.digitalpartner.bean

data class HomeDoubleColumnAdvSpaceBean(
    val url: String
)
