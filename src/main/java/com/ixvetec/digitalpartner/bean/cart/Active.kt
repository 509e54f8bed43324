/*
 * Describes one promotion activity and its rules; Java serialization also writes the nested
 * ActiveRule list, so those must be Serializable.
 */
package com.ixvetec.digitalpartner.bean.cart

import java.io.Serializable

/**
 * As a data class, equality compares all five fields, including rule list contents.
 */
data class Active(
        //活动功能可用的规则集合
        val activeRules: ArrayList<ActiveRule>,
        //用户是否已经参加服活动
        val actived: Boolean,
        //活动名称
        val activityName: String,
        //活动id
        val id: String,
        //起止类型
        val type: Int
) : Serializable
