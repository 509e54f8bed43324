/*
 * Holds twelve non-null, read-only fields in a data class, so instances compare by value and
 * support copy and toString.
 */
package com.ixvetec.digitalpartner.bean

data class SendCodeBean(
    val deptName: String,
    val reason: String,
    val payTime: String,
    val phone: String,
    val num: String,
    val shopName: String,
    val orderCode: String,
    val custName: String,
    val custPhone: String,
    val type: Int,
    val payName: String,
    val activiteName: String
)
