package com.ixvetec.digitalpartner.bean

/**
 * One page of the contract list; list may be null.
 */
data class CustomerBean(
    val list: List<CustomerListBean>?,
    val totalRecord: Int
)
