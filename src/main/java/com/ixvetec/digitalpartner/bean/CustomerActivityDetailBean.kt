package com.ixvetec.digitalpartner.bean

/**
 * Detail of a customer activity; the screens use only the first rule of ruleList.
 */
data class CustomerActivityDetailBean(
    val activityName: String,
    val activityType: Int,
    val startTime: String,
    val endTime: String,
    val ruleList: List<Rule>
)
