package com.ixvetec.digitalpartner.bean.fenlei

/**
 * One page of goods found by a classification or brand search. list may be null.
 */
data class FenLeiDetailBean(
    val list: List<InfoBean>?,
    val total: Int
)
