/*
 * Describes one daily flash-sale activity: its Long start and end times, rule codes, identifiers
 * and title.
 */
package com.ixvetec.digitalpartner.bean.home

/**
 * dailyGrabs nests the DailySecKillBean goods offered in this activity.
 */
data class DailySecKillListBean(
        val url: String,
        val joinType: Int,
        val limitType: Int,
        val preferentialWay: Int,
        val show: Boolean,
        val startTime: Long,
        val endTime: Long,
        val title: String,
        val activeId: String,
        val activeRuleId: String,
        val dailyGrabs: List<DailySecKillBean>
)
