/*
 * Immutable data class of one entry's string fields plus createTime and updateTime held as Long
 * values.
 */
package com.ixvetec.digitalpartner.bean.home

data class ControlTitleBean(
    val code: String,
    val createTime: Long,
    val dl: String,
    val id: String,
    val logoUrl: String,
    val name: String,
    val parentId: String,
    val remark: String,
    val shopId: String,
    val updateTime: Long,
)
