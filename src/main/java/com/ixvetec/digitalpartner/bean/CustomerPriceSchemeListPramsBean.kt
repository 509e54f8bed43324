/*
 * Carries goods, shop, name and paging values; needFilter defaults to true when omitted.
 */
package com.ixvetec.digitalpartner.bean

data class CustomerPriceSchemeListPramsBean(
    val goodsId: String,
    val name: String,
    val pageSize: Int,
    val shopId: String,
    val pageNum: Int,
    val needFilter: Boolean = true,
)
