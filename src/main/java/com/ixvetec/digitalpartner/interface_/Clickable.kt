/*
 * Lets a span of text act as a click target by passing span clicks to the listener given in the
 * constructor. It also implements OnClickListener, so the same object can be set on a view
 * directly.
 */
package com.ixvetec.digitalpartner.interface_

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 *    使用ClickableSpan设置点击事件
 *    Clickable类继承ClickableSpan实现OnClickListener接口
 *    在构造方法中传入OnClickListener,保存到自身mListener中
 *    在onClick方法中执行mListener的onClick方法
 *    在updateDrawState方法中使用链接颜色,并且去掉下划线
 *
 */

class Clickable(private val mListener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
    override fun onClick(widget: View) {
        mListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The color is read from the TextPaint being drawn, not fixed here.
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
