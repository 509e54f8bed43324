/*
 * Request values where brandId and advId stay fixed while the var pageNum and pageSize can change
 * on one instance.
 */
package com.ixvetec.digitalpartner.bean.home

data class ControlDetailParmasBean(
    val brandId: String,
    val advId: String,
    var pageNum: Int,
    var pageSize: Int,
)
