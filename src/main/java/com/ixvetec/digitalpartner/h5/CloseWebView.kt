/*
 * Exposes, under @JavascriptInterface, a method that finishes whichever Activity it is given.
 */
package com.ixvetec.digitalpartner.h5

import android.app.Activity
import android.webkit.JavascriptInterface

class CloseWebView{

    @JavascriptInterface
    fun closeWebView(activity: Activity){
        activity.finish()
    }

}
