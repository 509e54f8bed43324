/*
 * Groups an integer optType with brand, provider, shop and user ids.
 */
package com.ixvetec.digitalpartner.bean

data class AddWhiteListParmasBean(
    val optType: Int,
    var brandId: String,
    val providerId: String,
    val shopId: String,
    val userId: String
)
