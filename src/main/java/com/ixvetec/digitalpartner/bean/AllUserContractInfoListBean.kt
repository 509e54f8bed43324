/*
 * One page of contract summaries, carried with its page number, page size and a total count.
 */
package com.ixvetec.digitalpartner.bean

data class AllUserContractInfoListBean(
    val list: List<AllUserContractInfoBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
