/*
 * Immutable brand row holding its shop count and shop ids as one string.
 */
package com.ixvetec.digitalpartner.bean

data class HBTBrandListBean(
    val brandId: String,
    val brandName: String,
    val proprietary: Int,
    val providerId: String,
    val shopCount: Int,
    val shopIds: String
)
