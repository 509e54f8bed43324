/*
 * First-level category node whose mutable list holds second-level nodes, so children can be
 * replaced or edited in place.
 */
package com.ixvetec.digitalpartner.bean

data class ProprietaryOrSupplierGoodsClassifyTreeBeanListOne(
    val code: String,
    val id: String,
    var list: MutableList<ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo>,
    val logoUrl: String,
    val name: String,
    val parentId: String,
    var choose: Boolean,
    val remark: String
)
