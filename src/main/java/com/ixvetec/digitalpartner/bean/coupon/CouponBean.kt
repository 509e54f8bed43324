/*
 * Groups coupons into usable and unusable lists, each paired with its own count field.
 */
package com.ixvetec.digitalpartner.bean.coupon

data class CouponBean(
    val availableCount: Int,
    val availableTicketList: MutableList<AvailableTicket>,
    val unavailableCount: Int,
    val unavailableTicketList: MutableList<UnavailableTicket>
)
