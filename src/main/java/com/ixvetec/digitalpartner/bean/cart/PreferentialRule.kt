/*
 * Holds a rule's flag, cycle, discount, gifts, limit and priority; Java serialization also needs
 * each GiftX to be Serializable.
 */
package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

data class PreferentialRule(
        val activated: Boolean,
        val cycleStep: Int,
        val cycleType: Int,
        val discount: Double,
        val giftType: Int,
        val gifts: List<GiftX>,
        val limitNum: Int,
        val priority: Int
): Serializable
