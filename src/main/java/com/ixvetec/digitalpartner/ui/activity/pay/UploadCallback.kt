/*
 * Receives the OkHttp result of a certificate upload. OkHttp calls these methods on its worker
 * threads, so each view update is posted with runOnUiThread.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.util.Log

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UploadCallback(val activity: ACT_OffLine_Info) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.e(
            "TAG",
            "onFailure:${e.message} "
        )
        activity.dismissLoadingDialogs()
        // A transport failure restyles the confirm button and disables it.
        activity.runOnUiThread(UploadFailedRunnable(this))
    }

    override fun onResponse(call: Call, response: Response) {
        Log.e("TAG", "onResponse:成功上传 ")
        activity.dismissLoadingDialogs()
        try {
            // The success runnable reads and parses the body itself.
            activity.runOnUiThread(UploadSuccessRunnable(this, response))
        } catch (e: Exception) {
            activity.runOnUiThread(UploadErrorRunnable(this))
        }
    }
}
