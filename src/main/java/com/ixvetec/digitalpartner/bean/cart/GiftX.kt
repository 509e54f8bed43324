/*
 * Holds one gift entry's goods, brand, category, unit and price fields as a read-only value, and
 * implements Serializable so the whole object can pass through Java serialization.
 */
package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

/**
 * Every property is non-null and read-only, so the generated equals, hashCode and copy cover all
 * fields; count and purchasePrice are plain Ints with no range checks.
 */
data class GiftX(
    val activeId: String,
    val brandId: String,
    val brandName: String,
    val categoryId: String,
    val categoryName: String,
    val count: Int,
    val createTime: String,
    val dr: Int,
    val goodsCode: String,
    val goodsId: String,
    val goodsName: String,
    val goodsSpec: String,
    val id: String,
    val lastCategoryId: String,
    val lastCategoryName: String,
    val preferentialRuleId: String,
    val purchasePrice: Int,
    val subCategoryId: String,
    val subCategoryName: String,
    val thumbnail: String,
    val unitId: String,
    val unitName: String,
    val updateTime: String
) : Serializable
