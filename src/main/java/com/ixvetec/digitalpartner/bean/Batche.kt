/*
 * Describes one batch and its sales units; only disable is a var, so it can change after creation.
 */
package com.ixvetec.digitalpartner.bean

data class Batche(
    val batchNo: String,
    val produceDate: String,
    val salesUnits: List<UnitBean>,
    var disable: Boolean,
    val active: Boolean
)
