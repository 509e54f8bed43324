/*
 * Groups goods, join type and rule texts into one Java-serializable value.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

data class Rule(
    val goodsList: MutableList<CustomerActivityGoods>,
    val joinType: Int,
    val preferentialRuleList: List<String>,
    val ruleDescribeList: List<RuleListBean>
): Serializable
