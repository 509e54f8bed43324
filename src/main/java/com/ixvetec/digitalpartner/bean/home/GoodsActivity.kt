/*
 * Immutable value type holding activity pricing, level, scope and a start/end time pair.
 */
package com.ixvetec.digitalpartner.bean.home

/**
 * Only the low and high activity prices may be null; every other field is required.
 */
data class GoodsActivity(
    val activityPrice: Double,
    val activityScope: Int,
    val activityType: Int,
    val clientLevel: Int,
    val endTime: Long,
    val price: Double,
    val show: Boolean,
    val startTime: Long,
    val lowActivityPrice:Double?,
    val highActivityPrice:Double?,
)
