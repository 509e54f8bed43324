package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

/**
 * 账户
 *
 */
data class AccountBean(
    //合计优惠金额
    val activeAmount: Double,
    //使用的活动
    val actives: List<Active>,
    //该平台支付总价格
    val amount: Double,
    //该平台下订单集合
    val goods: ArrayList<Good>,
    //活动券优惠
    val ticketAmount: Double,
    //可用额度
    val amountLimit: Double,
    //预计返利
    val expectRebate: Double,
    //折扣率 当前订单折扣比例
    val deductPercent: Double,

    /**
     * 平台名称
     */
    val providerName: String,

    /**
     * 平台编号
     */
    val providerCode: String,

    /**
     * 平台id
     */
    val providerId: String,

    /**
     * 是否可切换地址
     */
    val isAddress: Boolean,

    /**
     * 自营标志
     */
    val proprietary: Boolean
) : Serializable
