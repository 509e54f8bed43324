/*
 * Immutable category record whose fields are all non-null strings, with data-class equality and
 * copy.
 */
package com.ixvetec.digitalpartner.bean.fenlei

data class FenLeiFirstBean(
    val code: String,
    val createTime: String,
    val dl: String,
    val id: String,
    val logoUrl: String,
    val name: String,
    val parentId: String,
    val remark: String,
    val shopId: String,
    val updateTime: String
)
