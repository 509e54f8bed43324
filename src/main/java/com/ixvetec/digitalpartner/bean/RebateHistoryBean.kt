/*
 * One page of HistoryBean records, plus the total record count across all pages.
 */
package com.ixvetec.digitalpartner.bean

data class RebateHistoryBean(
    val list: List<HistoryBean>,
    val totalRecord: Int
)
