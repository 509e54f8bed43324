/*
 * Groups one page of shop rows with a page total and four aggregate integer counts, all stored as
 * given with none computed from the list.
 */
package com.ixvetec.digitalpartner.bean

data class TouristPerformanceShopBean(
    val list: List<TouristPerformanceShopListBean>,
    val newCustomerTotal: Int,
    val pageTotal: Int,
    val rebuyMemberTotal: Int,
    val rebuyTotal: Int,
    val shopTotal: Int
)
