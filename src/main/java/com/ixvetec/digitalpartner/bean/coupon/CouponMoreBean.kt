/*
 * Holds fixed company and user ids alongside mutable pageNum and pageSize values.
 */
package com.ixvetec.digitalpartner.bean.coupon

data class CouponMoreBean(
    val companyId: String,
    val userId: String,
    var pageNum: Int,
    var pageSize: Int
)
