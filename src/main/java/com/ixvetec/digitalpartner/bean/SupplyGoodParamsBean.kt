/*
 * Immutable holder of brand, category, shop and provider filter strings plus page number and size.
 */
package com.ixvetec.digitalpartner.bean

data class SupplyGoodParamsBean
(
    val brandId: String,
    val categoryId: String,
    val lastCategoryId: String,
    val pageNum: Int,
    val pageSize: Int,
    val providerName: String,
    val shopId: String,
    val subCategoryId: String
)
