/*
 * Screen size and dp-to-pixel conversion, all read from the context's resource display metrics.
 */
package com.ixvetec.modulebase.utils

import android.content.Context
import android.util.DisplayMetrics

object ScreenUtils {
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    /**
     * [width, height] of the screen in pixels.
     */
    fun getScreenSize(context: Context): IntArray {
        val metrics = getDisplayMetrics(context)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * dp to pixels, rounded.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * getDisplayMetrics(context).density + 0.5f).toInt()

    /**
     * Same result as dip2px. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 pixels.
     */
    fun dp2px(context: Context, dp: Float): Int = dip2px(context, dp)
}
