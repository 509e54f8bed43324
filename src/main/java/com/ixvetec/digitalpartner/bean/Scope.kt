/*
 * Holds an address with province, city and district names, each paired with its id.
 */
package com.ixvetec.digitalpartner.bean

data class Scope(
    val address: String,
    val city: String,
    val cityId: String,
    val district: String,
    val districtId: String,
    val id: String,
    val province: String,
    val provinceId: String
)
