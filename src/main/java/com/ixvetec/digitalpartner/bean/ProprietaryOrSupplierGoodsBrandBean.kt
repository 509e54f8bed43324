package com.ixvetec.digitalpartner.bean

/**
 * The brand labels of proprietary or supplier goods.
 */
data class ProprietaryOrSupplierGoodsBrandBean(
    val list: List<ProprietaryOrSupplierGoodsBrandBeanList>
)
