package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.ixvetec.digitalpartner.R
import com.lxj.xpopup.core.BasePopupView

/**
 * A tip shown at the view the builder names (atView): the text in white on a dark rounded box.
 * The content is a single text view, styled here.
 */
class PositionPopup(context: Context, private val string: String) : BasePopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val padding = (8 * resources.displayMetrics.density).toInt()
        findViewById<TextView>(android.R.id.text1).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            minHeight = 0
            setPadding(padding, padding, padding, padding)
            textSize = 12f
            setTextColor(context.getColor(R.color.white))
            background = ShapeBuilder().apply {
                corner(4f)
                solid(R.color.color_303333)
                shape(Shape.RECTANGLE)
            }.build()
            text = string
        }
    }

    override fun getImplLayoutId(): Int {
        return android.R.layout.simple_list_item_1
    }
}
