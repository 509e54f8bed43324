/*
 * Data class pairing a fixed total with a var GoodListBean list that can be replaced after
 * construction.
 */
package com.ixvetec.digitalpartner.bean.home

data class ControlGoodBean(
    val total: Int,
    var controlGoodsList: List<GoodListBean>,
)
