package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

/**
 * The type codes are plain Ints, and nothing here rejects values outside the listed ones.
 */
data class ActiveRule(
        //用户是否已经参加服规则活动
        val actived: Boolean,
        //赠品
        val gifts: List<Gift>,
        //参团类型 1：按商品数量递增 2：按商品类型递增
        val joinType: Int,
        //限制条件 1 满 2 每 3 某商品
        val limitType: Int,
        //优惠规则
        val preferentialRules: List<PreferentialRule>,
        //优惠方式 1：折扣 2：礼品 3：赠送额度 4：立减 5：返券
        val preferentialWay: Int
) : Serializable
