package com.ixvetec.digitalpartner.bean

/**
 * 时间批次 批次号
 */
data class DateAndTankBean(
    //商品库存
    val quantity: Int,
    //商品id
    val goodsId: String,
    //商品价格
    val price: Double,
    //商品 服务商ID
    val providerId: String,
    //限购数量
    val purchaseLimit: Int
)
