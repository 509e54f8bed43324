/*
 * Holds a RecommendGoods list plus a separate total that nothing ties to the list's size.
 */
package com.ixvetec.digitalpartner.bean.home

data class HomeRecommendGoodBean(
        val recommendGoodsList: List<RecommendGoods>,
        val total: Int
)
