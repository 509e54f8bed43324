/*
 * Holds a list of Data items alongside a pageTotal integer, compared by value.
 */
package com.ixvetec.digitalpartner.bean

data class CouponCenterBean(
    val data: List<Data>,
    val pageTotal: Int
)
