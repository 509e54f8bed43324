/*
 * Wraps a single mutable string, so two instances are equal whenever their strings match.
 */
package com.ixvetec.digitalpartner.bean

data class ImmediatelyBuyBean(


    var string: String
)
