/*
 * Immutable value pairing a goods code and name with an integer count.
 */
package com.ixvetec.digitalpartner.bean

data class MemberOrderDetailGoodsInfoBean(
    val activeGoodsCode: String,
    val count: Int,
    val goodsName: String
)
