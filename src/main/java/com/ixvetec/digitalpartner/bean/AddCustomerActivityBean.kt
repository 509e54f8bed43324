/*
 * Holds one customer activity's names, ids and two failure reasons, all immutable strings.
 */
package com.ixvetec.digitalpartner.bean

data class AddCustomerActivityBean(
    val activityName: String,
    val activityType: String,
    val companyId: String,
    val companyName: String,
    val failReason: String,
    val serviceId: String,
    val appFailReason: String
)
