/*
 * Repurchase summary that combines per-brand RebuyCount entries with overall repurchase and member
 * totals.
 */
package com.ixvetec.digitalpartner.bean

data class RebuyInfo(
    val rebuyCountList: List<RebuyCount>,
    val rebuyMemberTotal: Int,
    val rebuyTotal: Int
)
