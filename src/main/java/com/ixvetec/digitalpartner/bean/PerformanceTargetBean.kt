/*
 * Immutable value describing one shop's brand target, holding targetNum, resultNum, an Int
 * iscomplete, the rebate and planTime.
 */
package com.ixvetec.digitalpartner.bean

data class PerformanceTargetBean(
    val brandId: String,
    val brandName: String,
    val id: String,
    val iscomplete: Int,
    val planTime: String,
    val rebate: Double,
    val resultNum: Int,
    val shopId: String,
    val targetNum: Int
)
