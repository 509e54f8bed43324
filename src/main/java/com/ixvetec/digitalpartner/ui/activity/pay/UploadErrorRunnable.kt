/*
 * Runs on the UI thread after an upload error and disables the confirm button, painting it with a
 * flat colour rather than the rounded shape used by the other handlers.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ixvetec.digitalpartner.R

class UploadErrorRunnable(val callback: UploadCallback) : Runnable {
    override fun run() {
        callback.activity.findViewById<AppCompatTextView>(R.id.rt_confirm)
            .setBackgroundColor(
                ContextCompat.getColor(
                    callback.activity,
                    R.color.color_login_privacy_agreement
                )
            )
        callback.activity.findViewById<AppCompatTextView>(R.id.rt_confirm).isClickable = false
    }
}
