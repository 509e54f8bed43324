/*
 * Wraps a mutable ArrayList of brand entries in a single data class.
 */
package com.ixvetec.digitalpartner.bean

data class TouristBrandBean
(
    val list: ArrayList<TouristBrandListBean>
)
