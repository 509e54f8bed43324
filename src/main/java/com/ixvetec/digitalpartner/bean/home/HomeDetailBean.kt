package com.ixvetec.digitalpartner.bean.home

/**
 * Bundles what a goods detail view receives in one object: url lists, goods data, promotions,
 * tickets and two boolean flags.
 */
data class HomeDetailBean(
        val detailUrlList: List<String>,
        val goodsActivity: GoodsActivity,
        val goodsDetail: GoodsDetail,
        val goodsMessage: GoodsMessage,
        val goodsPromotionList: List<GoodsPromotion>,
        val goodsTicket: ArrayList<GoodsTicket>,
        val shopUrlList: List<String>,
        val show: Boolean,
        val applyProcessing: Boolean
)
