/*
 * Holds a single string, declared var so it can be reassigned after construction.
 */
package com.ixvetec.digitalpartner.bean

data class EmptyBean(
    var string: String
)
