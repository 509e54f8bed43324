/*
 * Holds one cart goods entry as an immutable, Java-serializable value, carrying product identity,
 * brand and category path, unit, batch, quantity and several price and promotion fields.
 */
package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

/**
 * Data-class equality covers every constructor field, so entries with the same goodsId but
 * different count or price are unequal; a quantity change needs copy().
 */
data class Good(
    //商品优惠活动id
    val activeId: String,
    val activeName: String,
    //商品优惠活动金额
    val activePrice: Double,
    val brandId: String,
    val brandName: String,
    val categoryId: String,
    val categoryName: String,
    //商品数量
    val count: Int,
    val discountAmount: Double,
    val free: Boolean,
    val goodsCode: String,
    val goodsId: String,
    val goodsName: String,
    val goodsSpec: String,
    val goodsSpecStr: String,
    val lastCategoryId: String,
    val lastCategoryName: String,
    val minCount: Int,
    //商品原价
    val price: Double,
    val purchasePrice: Double,
    val shelfNumber: String,
    val subCategoryId: String,
    val subCategoryName: String,
    val thumbnail: String,
    val unitId: String,
    val unitName: String,
    val providerId: String,
    //商品单价
    val tradePrice: Double,
    val batchNo: String,
    val multiple: Int,
    val produceDate: String
) : Serializable
