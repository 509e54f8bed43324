/*
 * Plain class, not data, so equality is by reference and no copy or componentN functions are
 * generated.
 */
package com.ixvetec.digitalpartner.bean.home

class ClassifiedOrBrandActivitiesGoodsBean(
    val url: String,
    val price: String,
    val goodsId: String,
    val selfEmp: Boolean,
    val goodsName: String,
    val activePrice: String,
    val canBuy: Boolean,
)
