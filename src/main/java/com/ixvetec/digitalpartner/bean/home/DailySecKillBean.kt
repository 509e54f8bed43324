/*
 * Holds one daily flash-sale goods item as read-only values: names, sale and market prices, sold
 * and stock counts, identifiers, and flags for purchase, button and display state.
 */
package com.ixvetec.digitalpartner.bean.home

/**
 * Both prices are typed as Number, so integer and decimal values both fit; no field is nullable or
 * has a default.
 */
data class DailySecKillBean(
        val url: String,
        val selfEmp: Boolean,
        // 秒杀名字
        val goodsName: String,
        // 秒杀价格
        val activityPrice: Number,
        // 销量
        val salesVolume: Int,
        // 商品详情id
        val goodsId: String,
        // 市场价格
        val templatePrice: Number,
        // 总库存
        val totalCommodity: Int,
        // 商品规则id
        val activeRuleId: String,
        // 已售
        val count: Int,
        val activeId: String,
        // 是否可购买
        val canBuy: Boolean,
        // 商品编码
        val goodsCode: String,
        val goodsType: Int,
        // 商品按钮状态
        val buttonStatus: Int,
        val brandId: String,
        val brandName: String,
        val providerId: String,
        val show: Boolean,
        val isProprietary: Boolean

)
