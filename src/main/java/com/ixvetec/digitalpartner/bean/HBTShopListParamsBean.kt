/*
 * Query parameters for a paged shop list, filtered by brand, shop, manager, provider and date
 * range.
 */
package com.ixvetec.digitalpartner.bean

data class HBTShopListParamsBean(
    val brandId: String,
    val dateType: Int,
    val endDate: String,
    val managerId: String,
    val pageNum: Int,
    val pageSize: Int,
    val proprietary: Int?,
    val providerId: String,
    val shopId: String,
    val shopName: String
    ,val startDate: String
)
