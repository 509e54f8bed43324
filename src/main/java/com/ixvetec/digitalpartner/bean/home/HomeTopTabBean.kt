/*
 * Pairs an Int id with a name, and equality and hashing compare both.
 */
package com.ixvetec.digitalpartner.bean.home

data class HomeTopTabBean(
        val id: Int,
        val name: String
)
