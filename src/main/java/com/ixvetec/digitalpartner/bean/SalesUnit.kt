/*
 * Describes a sales unit by id, name and an integer multiple.
 */
package com.ixvetec.digitalpartner.bean

data class SalesUnit(
    val id: String,
    val multiple: Int,
    val unitId: String,
    val unitName: String
)
