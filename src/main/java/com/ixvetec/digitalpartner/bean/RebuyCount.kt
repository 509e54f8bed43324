/*
 * Repurchase tally for one brand: its id and name, repurchase count and member count.
 */
package com.ixvetec.digitalpartner.bean

data class RebuyCount(
    val brandId: String,
    val brandName: String,
    val rebuyCount: Int,
    val rebuyMemberCount: Int
)
