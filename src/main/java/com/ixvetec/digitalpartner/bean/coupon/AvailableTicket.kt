/*
 * Holds one usable coupon; only isClick is mutable, so its selection state can change in place.
 */
package com.ixvetec.digitalpartner.bean.coupon

data class AvailableTicket(
    val amount: String,
    val endTime: String,
    val id: String,
    val joinType: Int,
    val limit: Int,
    val limitValue: String,
    val startTime: String,
    val state: Any,
    var isClick: Boolean
)
