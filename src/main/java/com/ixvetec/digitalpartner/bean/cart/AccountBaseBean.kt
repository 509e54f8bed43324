package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

/**
 * 基础账户
 *
 */
data class AccountBaseBean(
        //可用额度
        val amountLimit: Double,
        //预计返利
        val expectRebate: Double,
        //实际支付金额
        val amount: Double,
        //活动优惠金额
        val ticketAmount: Double,
        //平台账户分组
        var providerBillVo: List<AccountBean>,
        //合计优惠金额
        val activeAmount: Double,
        //折扣率 当前订单折扣比例
        val deductPercent: Double
) : Serializable
