/*
 * Bundles two read-only lists into one value: invalid entries and cart entries.
 */
package com.ixvetec.digitalpartner.bean.cart

data class CartBean(
    val invalids: List<InvalidsBean>,
    val carts: List<JsonRootBean>
)
