package com.ixvetec.digitalpartner.bean

/**
 * A category or brand offered at supplier registration, copied from a FenLeiFirstBean; choose
 * marks it as picked.
 */
data class SupplierRegisteredCategoryOrBrandBean(
    var choose: Boolean = false,
    var code: String = "",
    var createTime: String = "",
    var dl: String = "",
    var id: String = "",
    var logoUrl: String = "",
    var name: String = "",
    var parentId: String = "",
    var remark: String = "",
    var shopId: String = "",
    var updateTime: String = ""
)
