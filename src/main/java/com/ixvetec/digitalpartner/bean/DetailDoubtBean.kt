/*
 * Immutable value grouping brand and category id lists, a name, price bounds, paging, sort
 * settings and a token; data class equality compares all ten fields.
 */
package com.ixvetec.digitalpartner.bean

data class DetailDoubtBean(
    val brandIds: List<String>,
    val classifyIds: List<String>,
    val contentName: String,
    val highestPrice: Int,
    val lowestPrice: Int,
    val pageNum: Int,
    val pageSize: Int,
    val priceSort: Int,
    val synthesisSort: String,
    val token: String
)
