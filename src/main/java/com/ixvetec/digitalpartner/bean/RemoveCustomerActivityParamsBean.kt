/*
 * Parameters that pair an activityId with the list of ids to remove.
 */
package com.ixvetec.digitalpartner.bean

data class RemoveCustomerActivityParamsBean(
    val activityId: String,
    val ids: ArrayList<String>
)
