/*
 * Read-only record pairing a Double amount with brand id and name plus two Int codes.
 */
package com.ixvetec.digitalpartner.bean

data class Detail(
    val amount: Double,
    val brandId: String,
    val brandName: String,
    val deductScope: Int,
    val goodsType: Int
)
