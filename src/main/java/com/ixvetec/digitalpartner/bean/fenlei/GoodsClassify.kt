/*
 * Category entry whose mutable isClick, as a constructor property, also changes equals and
 * hashCode.
 */
package com.ixvetec.digitalpartner.bean.fenlei

data class GoodsClassify(
    val code: String,
    val id: String,
    val logoUrl: String,
    val name: String,
    val parentId: String,
    var isClick: Boolean,
)
