/*
 * Groups Good entries under a shop and a user; only the goods list can be reassigned.
 */
package com.ixvetec.digitalpartner.bean.pay

data class H5AddCartBean(
    var goods: List<Good>,
    val shopId: String,
    val userId: String
)
