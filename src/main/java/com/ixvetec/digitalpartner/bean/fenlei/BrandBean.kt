package com.ixvetec.digitalpartner.bean.fenlei

/**
 * A brand of the classification filter. isClick is mutable and part of equals/hashCode.
 */
data class BrandBean(
    val id: String,
    val logoUrl: String,
    val name: String,
    var isClick: Boolean
)
