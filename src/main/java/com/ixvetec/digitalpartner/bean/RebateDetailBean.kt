/*
 * Rebate total for one shop, with its Detail entries and shop identifiers.
 */
package com.ixvetec.digitalpartner.bean

data class RebateDetailBean(
    val amount: Double,
    val detail: List<Detail>,
    val shopId: String,
    val shopName: String
)
