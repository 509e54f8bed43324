package com.ixvetec.digitalpartner.bean

/**
 * One page of a customer's goods; list may be null.
 */
data class CustomerGoodBean(
    val list: List<GoodList>?
)
