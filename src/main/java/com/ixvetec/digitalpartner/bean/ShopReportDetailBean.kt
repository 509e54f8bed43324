/*
 * Pairs an ArrayList of report detail rows with new-customer, rebuy and page totals set at
 * construction.
 */
package com.ixvetec.digitalpartner.bean

data class ShopReportDetailBean(
    val list: ArrayList<ShopReportDetailListBean>,
    val newCustomerTotal: Int,
    val pageTotal: Int,
    val rebuyMemberTotal: Int,
    val rebuyTotal: Int
)
