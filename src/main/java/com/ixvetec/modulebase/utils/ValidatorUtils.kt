package com.ixvetec.modulebase.utils

object ValidatorUtils {
    /**
     * An 11-digit number with its middle four digits masked, e.g. 138****5678; any other text as is.
     */
    fun phoneNoHide(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }
}
