/*
 * Holds a nullable list of ActivityList entries plus a total, so readers must handle a null list.
 */
package com.ixvetec.digitalpartner.bean

data class CustomerActivityBean(
    val activityList: List<ActivityList>?,
    val total: Int
)
