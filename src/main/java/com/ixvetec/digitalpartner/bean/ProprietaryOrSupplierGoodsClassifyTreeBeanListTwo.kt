/*
 * Second-level category node whose mutable list holds third-level nodes, with a var choose flag
 * for in-place selection.
 */
package com.ixvetec.digitalpartner.bean

data class ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo(
    val code: String,
    val id: String,
    var list: MutableList<ProprietaryOrSupplierGoodsClassifyTreeBeanListThree>,
    val logoUrl: String,
    val name: String,
    val parentId: String,
    var choose: Boolean,
    val remark: String
)
