/*
 * Holds one goods record's brand, category, pricing, shelf and sale-status values as an immutable
 * data class, so equality, hashing and copy() compare every field.
 */
package com.ixvetec.digitalpartner.bean.fenlei

/**
 * templatePrice is the only nullable price, and lastCategoryId, lastCategoryName, shelfLife and
 * subCategoryName are typed Any, so readers must null-check or cast them before use.
 */
data class InfoBean(
    val activityPrice: Double,
    val activityType: Int,
    val brandId: String,
    val brandName: String,
    val categoryId: String,
    val categoryName: String,
    val enableBatch: Int,
    val goodsCode: String,
    val goodsId: String,
    val goodsName: String,
    val goodsSpec: String,
    val isProprietary: Boolean,
    val lastCategoryId: Any,
    val lastCategoryName: Any,
    val minCount: Int,
    val originPlace: String,
    val otherSpec: String,
    val shelfLife: Any,
    val shelfNumber: String,
    val soldStatus: Int,
    val subCategoryId: String,
    val subCategoryName:Any,
    val templatePrice: Double?,
    val thumbnail: String,
    val unitId: String,
    val unitName: String,
    val show: Boolean,
    val goodsType: Int,
    val bought: Boolean,
    val providerIds: ArrayList<String>,  //多货商列表
    val lowPrice: Double,  //多货商中最低价格
    val highPrice: Double  //多货商中最高价格
)
