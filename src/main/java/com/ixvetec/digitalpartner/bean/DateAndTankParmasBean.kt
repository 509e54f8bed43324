/*
 * Bundles a batch, a unit and several ids; count, shopId and providers are var, so they can be
 * reassigned after construction.
 */
package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

data class DateAndTankParmasBean(
    val batch: Batche,
    val unit: UnitBean,
    val goodsId: String?,
    var count: Int,
    val userId: String,
    var shopId: String,
    val serviceProvideId: String,
    var providers: ArrayList<String>
)
