/*
 * A flat record for one goods entry. Prices are kept as Strings, so any arithmetic needs parsing
 * first.
 */
package com.ixvetec.digitalpartner.bean.home

data class NewUserWelfareGoodsBean(
    val count: Int,
    val url: String,
    val label: String,
    val price: String,
    val goodsId: String,
    val selfEmp: Boolean,
    val goodsName: String,
    val providerId: String,
    val activePrice: String,
    val isProprietary: Boolean,
    val goodsType: Int
)
