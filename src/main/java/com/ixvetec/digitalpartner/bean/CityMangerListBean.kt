/*
 * Mutable pair of a text label and an integer image value; both fields can be reassigned after
 * construction.
 */
package com.ixvetec.digitalpartner.bean

data class CityMangerListBean(
    var text: String,
    var img:Int
)
