/*
 * Uses the platform's one-line list item layout as content and restyles its text view in onCreate.
 * The string is applied there, so changing the property after creation does not change the shown
 * text.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Shows the message (e.g. "添加成功") in a white box in the middle of the screen; a tap anywhere
 * closes it. The content is a single text view, styled here.
 */
class CustomerActivityAddSuccessPopup(context: Context, var string: String) :
    FullScreenPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // The listener is on the popup view itself, so a tap on the white box also closes it.
        clickNoRepeat { dismiss() }
        // 24 dp in pixels; for example, 72 px at density 3.
        val padding = (24 * resources.displayMetrics.density).toInt()
        findViewById<TextView>(android.R.id.text1).apply {
            // Replaces the list item's params, so the text wraps its content and sits centred in
            // the full-screen frame instead of filling the width.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
            // Drops the list item's minimum height, so the box fits the text.
            minHeight = 0
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(context.getColor(R.color.color_303333))
            background = ShapeBuilder().apply {
                corner(10f)
                solid(R.color.color_FFFFFF)
                shape(Shape.RECTANGLE)
            }.build()
            text = string
        }
    }

    override fun getImplLayoutId(): Int {
        return android.R.layout.simple_list_item_1
    }
}
