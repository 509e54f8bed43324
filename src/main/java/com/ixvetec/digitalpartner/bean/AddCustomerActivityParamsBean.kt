/*
 * Pairs one activity id with a mutable list of customer entries.
 */
package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

data class AddCustomerActivityParamsBean(
    val activityId: String,
    val list: ArrayList<AddCustomerList>
)
