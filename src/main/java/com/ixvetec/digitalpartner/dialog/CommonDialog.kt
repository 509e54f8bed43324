/*
 * Generic confirm dialog with a centre message, an optional description line and two buttons whose
 * labels can be replaced. Chained setters store text in fields, and refreshView copies it into the
 * views during onCreate and again on every show, so setters called later take effect on the next
 * show. Button taps only forward to OnClickBottomListener, which leaves dismissal to the caller.
 * Sizing follows CommonCartDialog: a centred full-size window whose content box is inset on each
 * side by 50/375 of the first screen-size value.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.ScreenUtils

class CommonDialog(context: Context?) : Dialog(context!!, R.style.CustomDialog) {
    private var onClickBottomListener: OnClickBottomListener? = null
    private var text = ""
    private var negtiveText = ""
    private var positiveText = ""
    private var color = 0
    private var describeStr = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_layout)
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        initView()
        refreshView()
        initEvent()
        changeLayoutParmas()
        changeDialogStyle()
    }

    private fun changeLayoutParmas() {
        val contantId = findViewById<LinearLayout>(R.id.constantId)
        val layoutParams = contantId.layoutParams as FrameLayout.LayoutParams
        // With a first screen-size value of 750, each margin is 50*750/375 = 100 and the box is
        // 550 wide.
        layoutParams.leftMargin = 50 * ScreenUtils.getScreenSize(context)[0] / 375
        layoutParams.rightMargin = 50 * ScreenUtils.getScreenSize(context)[0] / 375
        layoutParams.width =
            ScreenUtils.getScreenSize(context)[0] - layoutParams.leftMargin - layoutParams.rightMargin
        contantId.layoutParams = layoutParams
    }

    private fun changeDialogStyle() {
        window?.let { window ->
            val lp: WindowManager.LayoutParams? = window.attributes
            lp?.gravity = Gravity.CENTER
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }

    private fun initEvent() {
        tv_agree!!.setOnClickListener {
            // Without a listener, both buttons are inert.
            if (onClickBottomListener != null) {
                onClickBottomListener!!.onPositiveClick()
            }
        }
        tv_disagree!!.setOnClickListener {
            if (onClickBottomListener != null) {
                onClickBottomListener!!.onNegtiveClick()
            }

        }
    }

    private fun refreshView() {
        // A field still at its initial blank value leaves the layout's own text in place.
        if (text != "") {
            textTv?.text = text
        }
        if (negtiveText != "") {
            tv_disagree?.text = negtiveText
        }
        if (positiveText != "") {
            tv_agree?.text = positiveText
        }
        // The description view is made visible only once a description has been set; otherwise it
        // keeps its layout visibility.
        if (describeStr != "") {
            desribeTv?.visibleOrGone(true)
            desribeTv?.text = describeStr
            // color goes through context.getColor, so it must be a color resource id, not a packed
            // ARGB value.
            desribeTv?.setTextColor(context.getColor(color))
        }

    }

    /**
     * On first use, super.show creates the dialog and runs onCreate, so refreshView runs twice
     * then; later shows push any text changed since.
     */
    override fun show() {
        super.show()
        refreshView()
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): CommonDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    private var tv_disagree: TextView? = null
    private var tv_agree: TextView? = null

    private var textTv: TextView? = null
    private var desribeTv: TextView? = null

    private fun initView() {
        tv_disagree = findViewById<TextView>(R.id.tv_disagree)
        tv_agree = findViewById<TextView>(R.id.tv_agree)
        textTv = findViewById<TextView>(R.id.tv_text)
        desribeTv = findViewById<TextView>(R.id.tv_describe)
    }

    fun setCenterText(string: String): CommonDialog {
        text = string
        return this
    }

    fun setDescribeText(str: String, color: Int): CommonDialog {
        this.color = color
        describeStr = str
        return this;
    }

    /**
     * The first argument labels the negative button and the second labels the positive one.
     */
    fun setNegtiveAndPositiveText(string1: String, string2: String): CommonDialog {
        negtiveText = string1
        positiveText = string2
        return this
    }

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegtiveClick()
    }
}
