/*
 * Groups a NewCustomerInfo and a RebuyInfo with an integer type code, all non-null.
 */
package com.ixvetec.digitalpartner.bean

data class ADA_TouristPerformanceBean(
    val newCustomerInfo: NewCustomerInfo,
    val rebuyInfo: RebuyInfo,
    val type: Int
)
