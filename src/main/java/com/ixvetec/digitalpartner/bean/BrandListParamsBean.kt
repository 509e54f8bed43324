/*
 * Paging parameters for a brand list, where only pageNo is a var; as a plain class, equality is by
 * identity.
 */
package com.ixvetec.digitalpartner.bean

class BrandListParamsBean (
    val shopId : String,
    val name : String,
    var pageNo : Int,
    val pageSize : Int,
)
