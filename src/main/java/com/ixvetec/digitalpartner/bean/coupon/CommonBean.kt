/*
 * Pairs user and shop ids; goodsIdList is optional and defaults to null.
 */
package com.ixvetec.digitalpartner.bean.coupon

data class CommonBean(
    var userId: String,
    var shopId: String,
    var goodsIdList: MutableList<String>? = null
)
