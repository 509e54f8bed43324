/*
 * Root of a three-level goods category tree, holding the first-level nodes.
 */
package com.ixvetec.digitalpartner.bean

data class ProprietaryOrSupplierGoodsClassifyTreeBean(
    val list: List<ProprietaryOrSupplierGoodsClassifyTreeBeanListOne>
)
