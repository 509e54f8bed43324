package com.ixvetec.digitalpartner.bean

/**
 * ifHavePic can be reassigned after construction, but picUrl stays fixed.
 */
data class SupplierBrandQualificationCertificateBean(var ifHavePic : Boolean,val picUrl : String)
