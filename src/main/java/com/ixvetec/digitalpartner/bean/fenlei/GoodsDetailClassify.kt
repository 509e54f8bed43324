/*
 * Category record with no click flag, whose logoUrl is typed Any rather than String.
 */
package com.ixvetec.digitalpartner.bean.fenlei

data class GoodsDetailClassify(
    val code: String,
    val id: String,
    val logoUrl: Any,
    val name: String,
    val parentId: String
)
