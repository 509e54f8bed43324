/*
 * Pairs a brand's id and name with an integer count; equality compares all three fields.
 */
package com.ixvetec.digitalpartner.bean

data class BrandCount(
    val brandId: String,
    val brandName: String,
    val count: Int,
)
