/*
 * An immutable data class of four read-only values that compares by value.
 */
package com.ixvetec.digitalpartner.bean.home

data class ActivityAdvBean(
    val linkType: Int,
    val linkValue: String,
    val providerId: String,
    val thumbnail: String
)
