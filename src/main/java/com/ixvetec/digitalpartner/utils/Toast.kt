/*
 * Extension functions that immediately show an Android Toast for a text string or a string
 * resource id.
 */
package com.ixvetec.digitalpartner.utils

import android.content.Context
import android.widget.Toast

fun String.shopToast(context: Context, duration: Int = 0) { //长度 0为 LENGTH_SHORT ,1 为 LENGTH_LONG
    Toast.makeText(context,this,duration).show()
}

fun Int.shopToast(context: Context){
    // The Int receiver is used as a string resource id, shown with the short duration 0.
    Toast.makeText(context,this,0).show()
}
