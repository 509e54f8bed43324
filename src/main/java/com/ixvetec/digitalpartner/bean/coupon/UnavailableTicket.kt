/*
 * Mirrors AvailableTicket's coupon fields, except that state is typed Int and there is no isClick
 * flag.
 */
package com.ixvetec.digitalpartner.bean.coupon

data class UnavailableTicket(
    val amount: String,
    val endTime: String,
    val id: String,
    val joinType: Int,
    val limit: Int,
    val limitValue: String,
    val startTime: String,
    val state: Int
)
