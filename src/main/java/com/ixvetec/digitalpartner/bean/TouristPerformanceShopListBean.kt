/*
 * Holds one shop's id, name and contact details with three integer counts; each element of
 * TouristPerformanceShopBean.list has this type.
 */
package com.ixvetec.digitalpartner.bean

data class TouristPerformanceShopListBean(
    val id: String,
    val linkName: String,
    val linkPhone: String,
    val name: String,
    val newCustomerCount: Int,
    val rebuyCount: Int,
    val rebuyMemberCount: Int
)
