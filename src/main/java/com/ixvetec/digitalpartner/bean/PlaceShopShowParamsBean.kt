package com.ixvetec.digitalpartner.bean

/**
 * Body of the request that expands one shop row of the placed or not placed shop lists.
 */
data class PlaceShopShowParamsBean(
    val brandId: String,
    val currentDateType: Int,
    val endDate: String,
    val franchisee: String,
    val proprietary: Int?,
    val service: String,
    val shopId: String,
    val startDate: String
)
