/*
 * Holds a building's name and type values as two untyped lists.
 */
package com.ixvetec.digitalpartner.bean

data class Building(val name: List<Any>, val type: List<Any>)
