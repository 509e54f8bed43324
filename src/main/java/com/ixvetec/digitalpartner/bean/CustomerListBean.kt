/*
 * Holds a read-only contract record with its name, status and three Long timestamps.
 */
package com.ixvetec.digitalpartner.bean

data class CustomerListBean(

    val contractId: String,
    val contractName: String,
    val createTime: Long,
    val overTime: Long,
    val startTime: Long,
    val status: Int

)
