/*
 * Immutable value with an id, title and subtitle; data class equality compares all three.
 */
package com.ixvetec.digitalpartner.bean.home

data class RecommendBean(
    val id:String,
    val subTitle:String,
    val title:String,
)
