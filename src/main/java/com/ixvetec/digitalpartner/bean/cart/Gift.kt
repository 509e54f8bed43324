/*
 * Holds one goods record, with brand, category levels, unit, price, count and timestamps, as
 * immutable values without behavior.
 */
package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

/**
 * Data class equality and copy cover every property; Serializable works because all fields are
 * String or Int.
 */
data class Gift(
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
):Serializable
