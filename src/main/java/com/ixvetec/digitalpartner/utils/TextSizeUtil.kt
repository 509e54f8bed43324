package com.ixvetec.digitalpartner.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

/**
 * The text with every decimal part (a dot and the digits after it) drawn at 70% size; for
 * example, in "12.50-18.00" the ".50" and ".00" are shrunk.
 */
fun String?.setTextSize(): CharSequence {
    val text = SpannableString(this ?: "")
    Regex("\\.\\d*").findAll(text).forEach {
        text.setSpan(RelativeSizeSpan(0.7f), it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
