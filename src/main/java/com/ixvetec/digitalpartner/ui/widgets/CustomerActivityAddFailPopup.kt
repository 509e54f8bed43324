/*
 * Full-screen popup that reports why adding failed. Tapping the rl view dismisses it, the centre
 * panel gets a rounded rectangle background, and the tip shows string after a reason label.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.lxj.xpopup.impl.FullScreenPopupView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.clickNoRepeat

class CustomerActivityAddFailPopup(context: Context, var string: String) :
    FullScreenPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.rl).clickNoRepeat {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_center).background = ShapeBuilder().apply {
            corner(10f)
            solid(R.color.color_FFFFFF)
            shape(Shape.RECTANGLE)
        }.build()

        // When string is empty, tv_tip keeps whatever text the layout gives it.
        if (string == "") return
        findViewById<AppCompatTextView>(R.id.tv_tip).text = "原因：${string}"

    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_popupwindow_add_fail
    }
}
