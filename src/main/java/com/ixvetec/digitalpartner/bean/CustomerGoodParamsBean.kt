/*
 * Carries goods filters and paging values for a shop. Every field is non-null, so callers must
 * supply each filter, even ones they do not use.
 */
package com.ixvetec.digitalpartner.bean

data class CustomerGoodParamsBean(
    val serviceProviderId : String,
    val pageSize : Int,
    val subCategoryId : String,
    val type : Int,
    val lastCategoryId : String,
    val pageNo : Int,
    val brandId : String,
    val contractId : String,
    val name : String,
    val shelfNumber : String,
    val goodsCode : String,
    val shopId : String,
    val keyword : String,
    val categoryId : String
)
