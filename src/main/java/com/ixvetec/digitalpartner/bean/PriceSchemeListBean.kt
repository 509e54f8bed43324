package com.ixvetec.digitalpartner.bean

/**
 * One page of price schemes.
 */
data class PriceSchemeListBean(
    val list: List<GoodPriceList>
)
