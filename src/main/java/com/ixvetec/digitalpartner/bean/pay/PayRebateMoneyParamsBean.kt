/*
 * Payment request parameters: amount, ticket and goods list can be reassigned, while shop and user
 * stay fixed.
 */
package com.ixvetec.digitalpartner.bean.pay

import com.ixvetec.digitalpartner.bean.GoodsInfoBean

data class PayRebateMoneyParamsBean(
    var payAmount: Double,
    val shopId: String,
    val userId: String,
    var ticketId: String,
    var goodsIds: List<GoodsInfoBean>
)
