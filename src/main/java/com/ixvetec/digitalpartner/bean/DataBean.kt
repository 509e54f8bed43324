/*
 * Wraps one nullable id, with equals, hashCode and copy supplied by the data class.
 */
package com.ixvetec.digitalpartner.bean

data class DataBean(
    val id: String?
)
