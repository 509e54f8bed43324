/*
 * Immutable data holder for one custom activity entry and its goods list.
 */
package com.ixvetec.digitalpartner.bean.home

data class CustomActivityBean(
    val url: String,
    val type: String,
    val eventName: String,
    val contentType:Int,
    val value:String,
    val goods: List<CustomActivityGoodsBean>
)
