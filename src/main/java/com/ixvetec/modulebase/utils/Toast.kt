/*
 * Extensions that show a toast for a String with an optional duration, or for an Int string
 * resource id shown short.
 */
package com.ixvetec.modulebase.utils

import android.content.Context
import android.widget.Toast

fun String.showToast(context: Context, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, this, duration).show()
}

fun Int.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
