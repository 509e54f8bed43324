/*
 * Pairs two read-only lists so callers receive both as one value.
 */
package com.ixvetec.digitalpartner.bean.cart

data class ShowCartBean(
    val addressBean: List<AddressBook>,
    val goodsBusinessTemplateGoodsList: List<GoodsBusinessTemplateGoods>
)
