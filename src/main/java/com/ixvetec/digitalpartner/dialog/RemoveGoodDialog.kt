/*
 * Shows a centered confirmation dialog with a message built from caller-supplied pieces, a confirm
 * button, a cancel button and a tick toggle. Callers chain setChangePriceText and
 * setOnClickBottomListener before calling show(). show() rebuilds the message, so pieces set after
 * creation still appear. Confirming saves the toggle state through Constant.saveRemoveTip and
 * passes the stored id to the listener, while cancelling only dismisses.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.modulebase.utils.ScreenUtils

class RemoveGoodDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private var addOrDelete = ""
    /**
     * Set only through setChangePriceText and passed unchanged to onPositiveClick when confirm is
     * tapped.
     */
    private var id=""
    private var firstStr = ""
    private var secondStr = ""
    private var fourStr = ""
    private var lastStr = ""
    private var negtiveText: String = context.getString(R.string.str_disagree)
    private var positiveText: String = context.getString(R.string.str_agree)
    private var negtiveTv: TextView? = null
    private var positiveTv: TextView? = null
    private var tvTip: TextView? = null
    private var textTv: TextView? = null
    private var onClickBottomListener: OnClickBottomListener? = null
    /**
     * Public toggle state that taps on tvTip flip and confirm saves; it starts false and is not
     * reset between shows.
     */
    var isChoice = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_remove_good_layout)
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        // initView must run first because refreshView and initEvent use the views it looks up, and
        // initEvent dereferences both buttons with !!.
        initView()
        refreshView()
        initEvent()
        changeLayoutParmas()
        changeDialogStyle()
    }

    /**
     * Gives the content container side margins that scale with screen width and a width that fills
     * the rest. On a 1080 px wide screen each margin is 50*1080/375 = 144 and the width is
     * 1080-288 = 792. Integer division truncates each margin, and the cast requires the
     * container's parent to be a FrameLayout.
     */
    private fun changeLayoutParmas() {
        val llt_content = findViewById<LinearLayout>(R.id.constantId)
        val lp = llt_content.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = 50 * ScreenUtils.getScreenSize(context)[0] / 375
        lp.rightMargin = 50 * ScreenUtils.getScreenSize(context)[0] / 375
        lp.width = ScreenUtils.getScreenSize(context)[0] - lp.leftMargin - lp.rightMargin
        llt_content.layoutParams = lp
    }

    /**
     * 改变Dialog的位置和大小
     */
    private fun changeDialogStyle() {
        val window = window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // The window spans the whole screen, so the centered content container, not the window,
        // sets the visible size.
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    private fun initEvent() {
        // Confirm does not dismiss the dialog; it saves isChoice and hands the stored id to the
        // listener, if one is set.
        positiveTv!!.setOnClickListener {
            Constant.saveRemoveTip(isChoice)
            onClickBottomListener?.onPositiveClick(id)
        }
        negtiveTv!!.setOnClickListener {
            dismiss()
        }
        tvTip?.apply {
            // Each tap flips isChoice and swaps the start drawable to the matching choice or
            // unchoice icon.
            clickNoRepeat {
                if (isChoice) {
                    isChoice = false
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shopping_unchoice,0,0,0)
                } else {
                    isChoice = true
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shopping_choice,0,0,0)
                }
            }
        }
    }

    private fun refreshView() {
        // An empty string keeps whatever text the layout already gives the button.
        if (negtiveText != "") {
            negtiveTv?.text = negtiveText
        }
        if (positiveText != "") {
            positiveTv?.text = positiveText
        }
        // The message is the fixed prefix, then firstStr and fourStr tinted color_FF7400, with
        // secondStr and lastStr left plain. For example, pieces "A", "B", "C", "D" give the prefix
        // followed by ABCD, with only A and C colored. An empty piece adds nothing.
        var spannable =  SpannableStringBuilder()

        spannable.append(SpannableString("是否将("))
        spannable.append(SpannableString(firstStr).apply {
            setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF7400)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        spannable.append(SpannableString(secondStr))
        spannable.append(SpannableString(fourStr).apply {
            setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF7400)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        spannable.append(SpannableString(lastStr))
        textTv?.text = spannable
    }

    override fun show() {
        // Refreshing after super.show() picks up pieces set since onCreate; on a first show,
        // onCreate has already run refreshView once.
        super.show()
        refreshView()
    }

    private fun initView() {
        negtiveTv = this.findViewById(R.id.tv_disagree)
        positiveTv = this.findViewById(R.id.tv_agree)
        tvTip = this.findViewById(R.id.tv_no_tip)
        textTv = this.findViewById(R.id.tv_text_content)

    }

    /**
     * Stores the message pieces and the id and returns this for chaining; it does not redraw a
     * dialog that is already showing.
     */
    fun setChangePriceText(

            first: String,
            second: String,
            four: String,
            last: String,
            ids: String
    ): RemoveGoodDialog {
        this.firstStr=first
        this.secondStr=second
        this.fourStr=four
        this.lastStr=last
        this.id=ids

        return this
    }


    /**
     * 对话框按钮的点击回调
     */
    interface OnClickBottomListener {
        /**
         * Receives the id given to setChangePriceText.
         */
        fun onPositiveClick(schemeId:String)
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?):
            RemoveGoodDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }


}
