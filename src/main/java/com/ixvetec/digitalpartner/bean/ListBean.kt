/*
 * Holds one record tying an applying shop and user to goods, provider, brand and shelf number,
 * with creation and update times as strings.
 */
package com.ixvetec.digitalpartner.bean

/**
 * Only status is a var, so it can be changed in place; because it feeds the generated equals and
 * hashCode, changing it also changes both.
 */
data class ListBean(
    val applyShopId: String,
    val applyShopName: String,
    val applyUserId: String,
    val applyUserName: String,
    val createTime: String,
    val dr: Int,
    val goodsCode: String,
    val goodsId: String,
    val goodsName: String,
    val goodsSpec: String,
    val id: String,
    val providerId: String,
    val providerName: String,
    val shelfNumber: String,
    var status: Int,
    val updateTime: String,
    val brandId: String,
    val brandName: String,
    val applyUserPhone: String
)
