/*
 * goodsId and providers are fixed at construction, while userId, serviceProvideId and shopId stay
 * mutable.
 */
package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

data class AddCartInfoParmasBean(
    val goodsId: String,
    val providers: ArrayList<String>,
    var userId: String,
    var serviceProvideId: String,
    var shopId: String
)
