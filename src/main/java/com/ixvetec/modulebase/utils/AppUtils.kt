/*
 * Reads the application's display label from the package manager as a plain string.
 */
package com.ixvetec.modulebase.utils

import android.content.Context

object AppUtils {
    /**
     * The application's label.
     */
    fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()
}
