/*
 * A centered dialog that counts down to the deadline offTime and shows the remaining hours,
 * minutes and seconds. It dismisses itself when the countdown ends, or at once if the deadline has
 * already passed. The call order is setTip, then show(). Both onCreate and show() run refreshView,
 * which cancels any running timer and builds a new one from offTime minus the current time. The
 * two buttons only forward to OnClickBottomListener and do not dismiss. finish() stops the timer
 * without closing the dialog.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvetec.digitalpartner.R
import com.ixvetec.modulebase.utils.CountDownUtils
import com.ixvetec.modulebase.utils.ScreenUtils

class PayReturnDialog(context: Context?) : Dialog(context!!,R.style.CustomDialog) {

    private var negtiveTv: TextView? = null

    private var positiveTv: TextView? = null

    private var textTv: TextView? = null

    private var onClickBottomListener: OnClickBottomListener? = null

    private var mTimer: CountDownTimer? = null

    /**
     * A deadline in milliseconds on the System.currentTimeMillis clock. With the default of 0,
     * showing the dialog dismisses it straight away.
     */
    var offTime: Long = 0

    private var tipTv: TextView? = null

    private var hourTv: TextView? = null

    private var minTv:TextView?=null

    private var secondTv:TextView?=null

    /**
     * While these stay empty, refreshView leaves the text already in the layout untouched.
     */
    private var text = ""
    private var negtiveText = ""
    private var positiveText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_return_layout)

        setCanceledOnTouchOutside(true)
        initView()
        refreshView()
        initEvent()
        changeLayoutParmas()
        changeDialogStyle()
    }

    private fun changeLayoutParmas() {
        val layout = findViewById<LinearLayout>(R.id.constantId)
        // The cast requires constantId's parent to be a FrameLayout; otherwise it throws
        // ClassCastException.
        val params = layout.layoutParams as FrameLayout.LayoutParams
        // If element 0 of getScreenSize is 1080, each margin is 1080*50/375 = 144, using integer
        // division. The width then becomes 1080-144-144 = 792.
        params.leftMargin = ScreenUtils.getScreenSize(context)[0] * 50 / 375
        params.rightMargin = ScreenUtils.getScreenSize(context)[0] * 50 / 375
        params.width =
            ScreenUtils.getScreenSize(context)[0] - params.leftMargin - params.rightMargin
        layout.layoutParams = params
    }

    private fun changeDialogStyle() {
        val window = window
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
    }

    private fun initEvent() {
        // The !! relies on initView having found these views in the layout.
        positiveTv!!.setOnClickListener {
            onClickBottomListener?.onPositiveClick()
        }
        negtiveTv!!.setOnClickListener {
            onClickBottomListener?.onNegtiveClick()
        }
    }

    private fun refreshView() {
        if (text != "") {
            textTv?.text = text
        }
        if (negtiveText != "") {
            negtiveTv?.text = negtiveText
        }
        if (positiveText != "") {
            positiveTv?.text = positiveText
        }
        // On the first show, refreshView runs twice, once from onCreate and once from show().
        // Cancelling first leaves only one timer updating the views.
        mTimer?.cancel()
        // Ticks come every 1000 ms. The callback passes hour, minute and second as strings
        // straight into the three TextViews.
        mTimer = CountDownUtils.getTimer(
            offTime - System.currentTimeMillis(),
            1000,
            object : CountDownUtils.OnCountDownCallBack {
                override fun onProcess(
                    day: Int,
                    hour: String,
                    minute: String,
                    second: String
                ) {
                    hourTv?.text = hour
                    minTv?.text = minute
                    secondTv?.text = second
                }

                override fun onFinish() {
                    // When the countdown ends, the dialog closes.
                    dismiss()
                    mTimer?.cancel()
                }

            })
        // The remaining time is recomputed here. A deadline 90 s ahead starts the timer; a past
        // deadline dismisses immediately and leaves the timer it just built unstarted.
        if (offTime - System.currentTimeMillis() > 0) {
            mTimer!!.start()
        } else {
            dismiss()
        }
    }
    override fun show() {
        super.show()
        refreshView()
    }

    /**
     * Returns this so it can be chained. The value takes effect at the next show().
     */
    fun setTip(offTimes: Long): PayReturnDialog {
        offTime = offTimes
        return this
    }

    private fun initView() {
        tipTv = findViewById(R.id.tv_tip)
        negtiveTv = findViewById(R.id.tv_cancel)
        positiveTv = findViewById(R.id.tv_agree)
        textTv = findViewById(R.id.tv_text)
        hourTv = findViewById<TextView>(R.id.tv_hour)
        minTv = findViewById<TextView>(R.id.tv_min)
        secondTv = findViewById<TextView>(R.id.tv_second)
    }

    /**
     * Stops the countdown so no further ticks or auto-dismiss happen. The dialog stays open.
     */
    fun finish(): PayReturnDialog {
        mTimer?.cancel()
        return this
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): PayReturnDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    interface OnClickBottomListener {
        //点击确定回调
        fun onPositiveClick()

        //点击取消回调
        fun onNegtiveClick()

    }

}
