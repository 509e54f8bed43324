package com.ixvetec.digitalpartner.bean

/**
 * All fields are non-null vals, so each must be supplied at construction.
 */
data class UpLoadBean(
    val code: Int,
    val data: DataBean,
    val msg: String
)
