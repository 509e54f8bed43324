package com.ixvetec.modulebase.utils

object RegexToolsUtils {
    /**
     * A mainland China mobile number: 11 digits starting with 1.
     */
    fun isMobileNumber(text: CharSequence?): Boolean = text != null && Regex("1\\d{10}").matches(text)

    /**
     * An SMS verification code: 4 to 6 digits.
     */
    fun isVerificationCode(text: CharSequence?): Boolean = text != null && Regex("\\d{4,6}").matches(text)

    /**
     * A contact name: 1 to 20 Chinese characters, letters or digits.
     */
    fun isNickname(text: CharSequence?): Boolean = text != null && Regex("[\\u4e00-\\u9fa5A-Za-z0-9]{1,20}").matches(text)
}
