/*
 * One page of customer shop summaries, carried with its page number, page size and a total count.
 */
package com.ixvetec.digitalpartner.bean

data class AllUserCustomerInfoListBean(
    val list: List<AllUserCustomerInfoBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
