package com.ixvetec.digitalpartner.bean.cart

/**
 * A gift shown under a cart group.
 */
data class Gifts(
    val goodsName: String?,
    val count: Int,
    val thumbnail: String?
)
