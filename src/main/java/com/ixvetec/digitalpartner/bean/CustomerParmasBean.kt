/*
 * Holds contract query filters; every field except pageSize can be changed after construction.
 */
package com.ixvetec.digitalpartner.bean

data class CustomerParmasBean(
    var contractStatus: Int,
    var contractName: String,
    val pageSize: Int,
    var shopId: String,
    var pageNum: Int
)
