/*
 * Holds a named item, its scheme ID, a selection flag and a mutable list of price strings.
 */
package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

data class GoodPriceList(
    val name: String,
    val schemeId: String,
    //是否选中
    val check: Boolean,
    //商品ID
    val id: String,
    val priceList: ArrayList<String>
)
