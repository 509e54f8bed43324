package com.ixvetec.digitalpartner.bean.cart

/**
 * One shop (provider) of the cart with its groups of goods.
 */
data class JsonRootBean(
    val providerId: String,
    val providerName: String,
    val providerCode: String,
    //自营标志
    val proprietary: Boolean,
    val groups: List<Groups>
)
