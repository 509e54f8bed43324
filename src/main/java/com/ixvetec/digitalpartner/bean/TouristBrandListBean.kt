/*
 * Immutable pairing of a brand's id and name with an integer type.
 */
package com.ixvetec.digitalpartner.bean

data class TouristBrandListBean
(
    val brandId: String,
    val brandName: String,
    val type: Int

)
