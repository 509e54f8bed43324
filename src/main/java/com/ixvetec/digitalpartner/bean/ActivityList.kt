/*
 * Holds one activity's id, name, integer type, and start and end times kept as unparsed strings.
 */
package com.ixvetec.digitalpartner.bean

data class ActivityList(
    val activityId: String,
    val activityName: String,
    val activityType: Int,
    val endTime: String,
    val startTime: String
)
