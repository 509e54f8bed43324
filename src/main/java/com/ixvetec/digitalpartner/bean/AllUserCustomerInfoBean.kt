/*
 * Immutable summary of one customer shop, with link name, address, an Int sign status and a string
 * update time.
 */
package com.ixvetec.digitalpartner.bean

data class AllUserCustomerInfoBean(
    val address: String,
    val linkName: String,
    val shopId: String,
    val shopName: String,
    val signStatus: Int,
    val updateTime: String
)
