package com.ixvetec.digitalpartner.bean

/**
 * One brand label. The screens also build fixed entries from it (such as 全部), giving empty or
 * zero values to all but id and name.
 */
data class ProprietaryOrSupplierGoodsBrandBeanList(
    val code: String,
    val createTime: Long,
    val id: String,
    val level: Int,
    val logoUrl: String,
    val name: String,
    val parentId: String,
    val remark: String,
    val updateTime: Long
)
