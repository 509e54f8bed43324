package com.ixvetec.digitalpartner.bean

/**
 * ifHavePic and picUrl can both be reassigned after construction.
 */
data class SupplierBrandQualificationCertificateBean(var ifHavePic : Boolean,var picUrl : String)
