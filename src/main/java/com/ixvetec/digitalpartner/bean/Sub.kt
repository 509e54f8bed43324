/*
 * Serializable id and name with nested SubData and a mutable isClick flag.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

data class Sub(
    val id: String,
    val name: String,
    val sub: List<SubData>,
    var isClick: Boolean /*是否选中，本地变量*/
) : Serializable
