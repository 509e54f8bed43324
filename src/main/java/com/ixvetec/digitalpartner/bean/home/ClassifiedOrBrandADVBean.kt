/*
 * Holds five read-only strings.
 */
package com.ixvetec.digitalpartner.bean.home

/**
 * This is not a data class, so instances compare by reference.
 */
class ClassifiedOrBrandADVBean(
    val url: String,
    val goodsId: String,
    val goodsName: String,
    val providerId: String,
    val purchasePrice: String
)
