/*
 * Immutable value combining an overall newCustomerTotal with a list of per-brand BrandCount
 * entries.
 */
package com.ixvetec.digitalpartner.bean

data class NewCustomerInfo(
    val brandCountList: List<BrandCount>,
    val newCustomerTotal: Int
)
