/*
 * Top-level helpers that each build an Intent and start it from the given context. The targets are
 * the dialer with a number filled in, the main activity (with or without a position extra), or the
 * web view activity with a url and, optionally, a title and a type flag.
 */
package com.ixvetec.digitalpartner.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity

/**
 * ACTION_DIAL only opens the dialer with the number filled in; the user still has to press call.
 */
fun callPhone(activity: Activity, phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    val data = Uri.parse("tel:$phone")
    intent.data = data
    activity.startActivity(intent)
}

fun goToMain(context: Context, position: Int) {
    val intent = Intent(context, ACT_Main::class.java)
    intent.putExtra("position", position)
    context.startActivity(intent)
}

fun goToMain(context: Context) {
    val intent = Intent(context, ACT_Main::class.java)
    context.startActivity(intent)
}

fun goToWeb(context: Context, url: String) {
    val bundle = Bundle()
    bundle.putString("url", url)
    val intent = Intent(context, WebViewActivity().javaClass)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

/**
 * Unlike goToWeb, this also puts title and an int type of 1 into the same bundle, so the receiver
 * gets three extras.
 */
fun goToWebTitle(context: Context, url: String, title: String) {
    val bundle = Bundle()
    bundle.putString("url", url)
    val intent = Intent(context, WebViewActivity().javaClass)
    bundle.putString("title", title)
    bundle.putInt("type", 1)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
