package com.ixvetec.digitalpartner.bean.home

/**
 * Pairs a fixed title with a name that may be null or reassigned.
 */
data class HomeDetailShopInfoBean(
        val title: String,
        var name: String?
)
