/*
 * Serializable record of an id, a name and an untyped sub value.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

/**
 * sub is Any, so readers must cast it.
 */
data class SubData(
    val id: String,
    val name: String,
    val sub: Any
) : Serializable
