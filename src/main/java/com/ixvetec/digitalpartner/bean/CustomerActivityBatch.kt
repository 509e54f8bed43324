/*
 * Serializable batch record holding a batch number, an integer activity price and a limit number.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

data class CustomerActivityBatch(
    val activityPrice: Int,
    val batchNo: String,
    val limitNum: Int
) : Serializable
