/*
 * Serializable record of an id, a name and a list of Sub entries.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

/**
 * Serializing it needs every Sub element serializable too.
 */
data class SupplierClassBean(
    val id: String,
    val name: String,
    val sub: List<Sub>
) : Serializable
