/*
 * Holds read-only fields; amount, limitValue and both times stay strings, while goodsIdList is a
 * mutable ArrayList.
 */
package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

data class Data(
    val amount: String,
    val endTime: String,
    val goodsIdList: ArrayList<String>,
    val id: String,
    val joinType: Int,
    val limit: Int,
    val limitValue: String,
    val startTime: String,
    val state: Int
)
