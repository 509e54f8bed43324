package com.ixvetec.digitalpartner.pay

import java.security.MessageDigest

object SecurityUtil {
    /**
     * The MD5 digest of the UTF-8 text, as lower-case hex.
     */
    @JvmStatic
    fun makeMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
