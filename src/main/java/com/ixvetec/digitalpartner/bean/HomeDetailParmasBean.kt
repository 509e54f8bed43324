/*
 * Bundles shop, user, goods and provider identifiers; only the providers list can be reassigned.
 */
package com.ixvetec.digitalpartner.bean

data class HomeDetailParmasBean(
    val shopId: String,
    val userId: String,
    val goodsId: String,
    val serviceProvideId: String,
    var providers: ArrayList<String>
)
