/*
 * Update prompt dialog whose setters store state in fields, which refreshView later pushes into
 * the views bound by initView. onCreate binds the views, applies the stored state, wires the
 * buttons to OnClickBottomListener and sizes the content to the screen width. setProgressVisible
 * and setProgress switch it into a download-progress mode, and isRetry relabels the positive
 * button. The view fields stay null until onCreate, so setters called before show only record
 * state, and show refreshes again afterwards.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.ScreenUtils

class AppVersionUpdateDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private var negtiveTv: TextView? = null
    private var positiveTv: TextView? = null
    private var contentTv: TextView? = null
    private var progress: ProgressBar? = null
    private var center: View? = null
    private var view: View? = null
    private var constrain: ConstraintLayout? = null
    /**
     * True once setProgressVisible switches the dialog to progress mode; only refreshView reads
     * it.
     */
    private var isVisible = false
    private var updataString = ""
    private var update = ""
    private var pro = 0
    private var isForce = false
    private var isRetry = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_app_update)
        setCanceledOnTouchOutside(true)
        // This runs after setCanceledOnTouchOutside(true), which also makes the dialog cancelable,
        // so this call leaves it closable by neither the back press nor an outside touch.
        setCancelable(false)
        initView()
        // Runs right after initView so that state set before show is applied as soon as the views
        // exist.
        refreshView()
        initEvent()
        changeLayoutParmas()
        changeDialogStyle()
    }

    private fun changeLayoutParmas() {
        val layout = findViewById<LinearLayout>(R.id.constantId)
        val layoutParams: ViewGroup.LayoutParams = layout.layoutParams
        val params = layoutParams as FrameLayout.LayoutParams
        // Each side margin is 50/375 of the screen width: on a 1080 px screen each margin is 144
        // px and the width becomes 1080 - 288 = 792 px.
        params.leftMargin = ScreenUtils.getScreenSize(context)[0] * 50 / 375
        params.rightMargin = ScreenUtils.getScreenSize(context)[0] * 50 / 375
        params.width = ScreenUtils.getScreenSize(context)[0] - params.leftMargin - params.rightMargin
        layout.layoutParams = params
    }

    private fun changeDialogStyle() {
        val window = window
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        // The window fills the screen, so the visible card width comes only from the margins set
        // in changeLayoutParmas.
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
    }

    private fun initEvent() {
        negtiveTv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                if (onClickBottomListener != null) {
                    onClickBottomListener!!.onCancelClick()
                }
            }
        })
        // Unlike cancel, this does not dismiss; the listener gets isRetry so it can tell a first
        // attempt from a retry.
        positiveTv?.setOnClickListener { if (onClickBottomListener != null) onClickBottomListener!!.onPositiveClick(isRetry) }
    }

    /**
     * Acts only on flags that are set: clearing a flag later restores neither the hidden views nor
     * the earlier text.
     */
    private fun refreshView() {
        if (isForce) {
            negtiveTv?.visibleOrGone(false)
            center?.visibleOrGone(false)
        }
        if (updataString.isNotEmpty()) {
            contentTv?.text = updataString
        }
        if (isVisible) {
            // Progress mode replaces any forced-update text applied just above with the update
            // string.
            contentTv?.text = update
            constrain?.visibleOrGone(false)
            center?.visibleOrGone(false)
            progress?.visibleOrGone(isVisible)
            view?.visibleOrGone(false)
        }
        if (isRetry) {
            positiveTv?.text = "重新更新"
        }
    }

    override fun show() {
        super.show()
        refreshView()
    }

    private fun initView() {
        negtiveTv = findViewById(R.id.tv_disagree)
        positiveTv = findViewById(R.id.tv_agree)
        contentTv = findViewById(R.id.tv_content)
        center = findViewById(R.id.center)
        view = findViewById(R.id.view)
        progress = findViewById(R.id.progress_bar)
        constrain = findViewById(R.id.constrain)
    }

    fun setProgressVisible(isVisibles: Boolean, updates: String) {
        this.isVisible = isVisibles
        this.update = updates
        refreshView()
    }

    fun isRetry(isRetrys: Boolean) {
        this.isRetry = isRetrys
        refreshView()
    }

    fun setProgress(pros: Float): AppVersionUpdateDialog {
        // The fraction is truncated, so 42.9 becomes 42. The value is set on the bar directly, and
        // refreshView never reapplies it.
        pro = pros.toInt()
        progress?.progress = pro
        return this
    }

    /**
     * 设置是否是强制更新
     * @param isForce
     * @return AppVersionUpdateDialog
     */
    fun setForceUpdate(isForce: Boolean): AppVersionUpdateDialog {
        // Stores the flag without refreshing; it takes effect at the next onCreate or show.
        this.isForce = isForce
        return this
    }

    /**
     * 设置是否是强制更新文本
     * @param str
     * @return AppVersionUpdateDialog
     */
    fun setForceStr(str: String): AppVersionUpdateDialog {
        this.updataString = str
        return this
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): AppVersionUpdateDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    interface OnClickBottomListener {
        /**
         * 点击取消按钮事件
         */
        fun onCancelClick()

        /**
         * 点击确定按钮事件
         */
        fun onPositiveClick(isRetry: Boolean)
    }

    private var onClickBottomListener: OnClickBottomListener? = null
}
