/*
 * Mutable query parameters: company, goods and user ids, plus page size and page number.
 */
package com.ixvetec.digitalpartner.bean.home

data class QueryCouponBean(
    var companyId: String,
    var goodsId: String,
    var pageSize: Int,
    var pageNum: Int,
    var userId: String
)
