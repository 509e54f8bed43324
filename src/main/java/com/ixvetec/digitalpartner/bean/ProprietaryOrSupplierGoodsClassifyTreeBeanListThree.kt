/*
 * Third and deepest typed level of the tree; its list and logoUrl are typed Any rather than nodes
 * or strings.
 */
package com.ixvetec.digitalpartner.bean

data class ProprietaryOrSupplierGoodsClassifyTreeBeanListThree(
    val code: String,
    val id: String,
    var list: List<Any>,
    val logoUrl: Any,
    val name: String,
    val parentId: String,
    var choose: Boolean,
    val remark: String
)
