/*
 * Holds two process-wide mutable maps, readable and replaceable from anywhere; the getters cast
 * them to HashMap.
 */
package com.ixvetec.digitalpartner.utils

import com.ixvetec.digitalpartner.bean.cart.Goods

object MapUtil {
    var map: MutableMap<String, Goods> = HashMap()
    var shopNameMap: MutableMap<String, Int> = HashMap()

    fun getGoodsMap() = map as HashMap<String, Goods>
    fun getShopMap() = shopNameMap as HashMap<String, Int>
}
