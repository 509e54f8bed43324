/*
 * Holds paging and filter values whose properties can be reassigned; status is a nullable Number.
 */
package com.ixvetec.digitalpartner.bean

data class WhiteListGetParmasBean(
    var pageNum: Int,
    var pageSize: Int,
    var status: Number?,
    var userId: String
)
