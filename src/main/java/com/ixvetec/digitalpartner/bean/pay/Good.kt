/*
 * Holds one goods entry's batch number, multiple, goods and provider ids and count, all read-only.
 */
package com.ixvetec.digitalpartner.bean.pay

data class Good(
    val batchNo: String,
    val multiple: Int,
    val goodsId: String,
    val providerId: String,
    val count: Int
)
