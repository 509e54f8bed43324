/*
 * Holds one goods entry's identifiers, names, three category levels, prices, counts and integer
 * status codes as constructor properties. Being a data class, its equality, hashCode, toString and
 * copy are generated from all of these fields.
 */
package com.ixvetec.digitalpartner.bean.cart

/**
 * Only produceDate is a var and can be reassigned after construction; every other field changes
 * only through copy().
 */
data class InvalidsBean(
        val activePrice: Int,
        val batchNo: String,
        val brandId: String,
        val brandName: String,
        val categoryId: String,
        val categoryName: String,
        val count: Int,
        val goodsCode: String,
        val goodsId: String,
        val goodsName: String,
        val goodsSpec: String,
        val goodsSpecStr: String,
        val goodsType: Int,
        val invalidType: Int,
        val lastCategoryId: String,
        val lastCategoryName: String,
        val minCount: Int,
        val multiple: Int,
        val price: Int,
        val providerId: String,
        val purchasePrice: Int,
        val shelfNumber: String,
        val soldStatus: Int,
        val subCategoryId: String,
        val subCategoryName: String,
        val thumbnail: String,
        val unitId: String,
        val unitName: String,
        var produceDate: String
)
