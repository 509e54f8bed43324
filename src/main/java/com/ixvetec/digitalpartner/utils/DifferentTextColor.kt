/*
 * Builds styled text for a TextView: a plain leading string followed by a string painted in a
 * given color, which the first variant also makes clickable. Both variants switch the passed view
 * to LinkMovementMethod and the colorWhiteZero highlight but never set its text, so the caller
 * must assign the returned builder to it. setShopKey builds a dash-joined key string.
 */
package com.ixvetec.digitalpartner.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.interface_.Clickable
import com.ixvetec.digitalpartner.interface_.OnDifferentListener

fun setDifferentTextColor(
    textString: String,
    changeTextString: String,
    listener: OnDifferentListener,
    colorId: Int,
    activity: Context,
    tvNoData: AppCompatTextView
): SpannableStringBuilder {
    val spannableString = SpannableStringBuilder()
    val spannableString2 = SpannableString(textString)
    spannableString.append(spannableString2)
    val spannableString1 = SpannableString(changeTextString)
    // The click span covers all of changeTextString, so a tap anywhere on it calls
    // listener.differentListener().
    spannableString1.setSpan(
        Clickable(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener.differentListener()
            }
        }),
        0, spannableString1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    //设置文字的前景色
    val foregroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(activity, colorId))
    //Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  不包含头尾的内容
    spannableString1.setSpan(
        foregroundColorSpan, 0, spannableString1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.append(spannableString1)
    // Taps reach clickable spans only when the view uses LinkMovementMethod; without it the
    // listener would never fire.
    tvNoData.movementMethod =
        LinkMovementMethod.getInstance()
    tvNoData.highlightColor =
        ContextCompat.getColor(activity, R.color.colorWhiteZero) //设置点击后的颜色为透明
    return spannableString
}

fun setDifferentTextColor(
    str1: String,
    str2: String,
    str3: String,
    changeStr1: String,
    changeStr2: String,
    colorId: Int,
    activity: Context,
    tvNoData: AppCompatTextView
): SpannableStringBuilder {
    val spannableString = SpannableStringBuilder()
    val spannableString2 = SpannableString(str1)
    spannableString.append(spannableString2)
    // Only changeStr1 gets the color here and no click span is attached, so the result is str1
    // followed by colored changeStr1.
    val spannableString1 = SpannableString(changeStr1)
    //设置文字的前景色
    val foregroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(activity, colorId))
    //Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  不包含头尾的内容
    spannableString1.setSpan(
        foregroundColorSpan, 0, spannableString1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.append(spannableString1)
    tvNoData.movementMethod =
        LinkMovementMethod.getInstance()
    tvNoData.highlightColor =
        ContextCompat.getColor(activity, R.color.colorWhiteZero) //设置点击后的颜色为透明，
    return spannableString
}

/**
 * A null batchNo is written as the text null; for example, goods g1, provider p2, no batch and
 * multiple 3 give g1-p2-null-3.
 */
fun setShopKey(goodsId: String, providerId: String, batchNo: String?, multiple: Int): String =
    "$goodsId-$providerId-$batchNo-$multiple"
