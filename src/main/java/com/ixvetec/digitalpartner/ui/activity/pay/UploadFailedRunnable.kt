/*
 * Runs on the UI thread after an upload transport failure. It gives the confirm button the same
 * rounded, 25-corner style used when the list is emptied, and makes it unclickable.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import androidx.appcompat.widget.AppCompatTextView

import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.ixvetec.digitalpartner.R

class UploadFailedRunnable(val callback: UploadCallback) : Runnable {
    override fun run() {
        callback.activity.findViewById<AppCompatTextView>(R.id.rt_confirm).background =
            ShapeBuilder()
                .shape(Shape.RECTANGLE)
                .corner(25f)
                .solid(R.color.color_login_privacy_agreement)
                .build()
        callback.activity.findViewById<AppCompatTextView>(R.id.rt_confirm).isClickable = false
    }
}
