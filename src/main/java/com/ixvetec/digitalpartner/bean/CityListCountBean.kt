/*
 * Immutable pair of an integer count and an integer type code.
 */
package com.ixvetec.digitalpartner.bean

data class CityListCountBean(
    val count: Int,
    val type: Int
)
