package com.ixvetec.digitalpartner.bean

/**
 * @description 品牌乙方查看的数据统计表
 */

data class BrandStatisticsBean(
    val amount: Double,
    val brandId: String,
    val brandName: String,
    val buyCount: Int,
    val refundCount: Int,
    val shopCount: Int,
    val shopIds: String,
    val proprietary: Int
)
