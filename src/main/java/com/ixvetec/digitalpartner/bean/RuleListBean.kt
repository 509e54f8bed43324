/*
 * Pairs a rule description with its preferential rule texts, nested in Rule.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

data class RuleListBean(
    val rulesDescribe: String,
    val preferentialRuleList: List<String>
) : Serializable
