/*
 * Holds one record's text fields, two Int codes and its NewUserWelfareGoodsBean list.
 */
package com.ixvetec.digitalpartner.bean.home

data class NewUserWelfareBean(
    val url: String,
    val joinType: Int,
    val title: String,
    val limitType: Int,
    val activeId: String,
        val activeRuleId: String,
    val goodsList: List<NewUserWelfareGoodsBean>)
