/*
 * Immutable data class bundling a brand name, detail URLs, RecommendRes items and a total count.
 */
package com.ixvetec.digitalpartner.bean.home

data class ControlDetailBean(
    val brandName: String,
    val detailUrl: List<String>,
    val recommendResList: List<RecommendRes>,
    val total: Int,
)
