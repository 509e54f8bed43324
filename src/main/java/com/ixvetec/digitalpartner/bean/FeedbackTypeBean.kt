/*
 * Immutable pair of an integer code and its text description.
 */
package com.ixvetec.digitalpartner.bean

data class FeedbackTypeBean(
    val code: Int,
    val desc: String
)
