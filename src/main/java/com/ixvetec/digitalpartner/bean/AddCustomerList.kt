/*
 * Describes one customer entry, where only companyName can be reassigned after construction.
 */
package com.ixvetec.digitalpartner.bean

data class AddCustomerList(
    val companyCode: String,
    var companyName: String,
    val companyId: String,
    val serviceId: String,
    val type: String
)
