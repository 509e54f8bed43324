/*
 * Holds a product's descriptive attributes: brand, a three-level category path given as id and
 * name pairs, specs, origin, shelf number, unit and weight as strings, and shelf life as an
 * integer.
 */
package com.ixvetec.digitalpartner.bean.home

data class GoodsDetail(
    val brandId: String,
    val brandName: String,
    val categoryId: String,
    val categoryName: String,
    val goodsCode: String,
    val goodsSpec: String,
    val lastCategoryId: String,
    val lastCategoryName: String,
    val originPlace: String,
    val otherSpec: String,
    val shelfLife: Int,
    val shelfNumber: String,
    val subCategoryId: String,
    val subCategoryName: String,
    val unitId: String,
    val unitName: String,
    val weight: String
)
