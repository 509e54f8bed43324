/*
 * Holds one unit option; only isClick can change after creation.
 */
package com.ixvetec.digitalpartner.bean

data class UnitBean(
    val id: String,
    val multiple: Int,
    val unitId: String,
    val unitName: String,
    var isClick: Boolean
)
