/*
 * Holds one shop report detail entry as an immutable data class, and all ten properties are
 * non-null vals.
 */
package com.ixvetec.digitalpartner.bean

data class ShopReportDetailListBean(
    val activeTitle: String,
    val brandName: String,
    val buyCount: Int,
    val createTime: String,
    val gender: Int,
    val id: String,
    val memberName: String,
    val phone: String,
    val type: Int,
    val typeDesc: String
)
