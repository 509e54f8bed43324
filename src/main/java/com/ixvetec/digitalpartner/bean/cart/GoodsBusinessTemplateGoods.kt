/*
 * Holds one goods entry of a business template: catalog data, template and activity prices, and
 * mutable selection state.
 */
package com.ixvetec.digitalpartner.bean.cart

/**
 * Only isClick, count and isFirst are var, defaulting to true, 0 and true; as constructor
 * properties, they count in the generated equals, hashCode and copy.
 */
data class GoodsBusinessTemplateGoods(
    val brandId: String,
    val brandName: String,
    val categoryId: String,
    val categoryName: String,
    val goodsCode: String,
    val goodsId: String,
    val goodsName: String,
    val goodsSpec: String,
    val lastCategoryId: String,
    val lastCategoryName: String,
    val minCount: Int,
    val shelfNumber: String,
    val subCategoryId: String,
    val subCategoryName: String,
    val templatePrice: Double,
    val thumbnail: String,
    val unitId: String,
    val unitName: String,
    var isClick: Boolean = true,
    val activityPrice: Double,
    val activityType: Int,
    var count: Int = 0,
    val isProprietary: Boolean,
    var isFirst: Boolean = true
)
