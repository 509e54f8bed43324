/*
 * Shows a bottom-anchored, full-screen privacy notice whose two bracketed agreement titles are
 * tinted, clickable links, with refuse and agree buttons below. onCreate sets the content and
 * makes the window fill the screen with a slide animation, then builds the spanned text and wires
 * the buttons. Every click goes to one optional OnConfirmListener: the title links only notify it,
 * while the buttons notify it and then dismiss. The back key is swallowed, so a button is the only
 * way out.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.ixvetec.digitalpartner.R

/**
 * 隐私说明弹框
 */
class PrivacyAgreementDialog(context: Context?) : Dialog(context!!,R.style.NoTitleDialog) {

    private var textView: TextView? = null
    private var btnRefused: Button? = null
    private var btnAgree: Button? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_agreement, null)
        setContentView(view)

        // The attributes object is edited in place to fill the screen and anchor at the bottom,
        // and the decor padding is cleared so the layout reaches the screen edges.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setWindowAnimations(R.style.down_in_and_out_anim)

        initView()
        initEvent()
    }

    private fun initView() {
        btnRefused = findViewById(R.id.btn_refuse)
        btnAgree = findViewById(R.id.btn_agree)
        textView = findViewById(R.id.tv_privacy_agreement_dialog_tips_two)
        val content = "      为了更好地保护您的权益，同时遵守相关监管要求，我们更新了" +
                "《伙伴通平台服务协议》" + "和" + "《隐私协议》" +
                "，请您充分阅读并理解条款内容，如果您同意协议内容请点击‘同意并使用’开始使用我们的产品。在这里我们特向您做如下说明："
        val spannableString = SpannableStringBuilder(content)
        // The span runs from the first 《 to the first 》 plus one, because span ends are exclusive;
        // for a text like a《b》c that is indices 1 up to 4, which covers the platform agreement
        // title.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (listener != null) {
                    listener!!.onPlatformAgreementClickListener()
                }
            }
        },(content.indexOf("《")),(content.indexOf("》") + 1),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_00B2B3)), (content.indexOf("《")), (content.indexOf("》") + 1) ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        // lastIndexOf picks the final bracket pair, the privacy agreement title, which holds as
        // long as the text contains exactly these two bracketed titles.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (listener != null) {
                    listener!!.onPrivacyProtocolClickListener()
                }
            }
        },(content.lastIndexOf("《")),(content.lastIndexOf("》") + 1),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_00B2B3)), (content.lastIndexOf("《")), (content.lastIndexOf("》") + 1) ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        textView?.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight hides the tint shown while a link is pressed.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.highlightColor = context.resources.getColor(android.R.color.transparent)
    }

    private fun initEvent() {
        // The listener is told before the dialog is dismissed; with no listener set, the button
        // just closes the dialog.
        btnAgree?.setOnClickListener {
            if (listener != null) {
                listener!!.onAgreeListener()
            }
            this.dismiss()
        }
        btnRefused?.setOnClickListener {
            if (listener != null) {
                listener!!.onRefusedListener()
            }
            this.dismiss()
        }
    }

    private var listener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    interface OnConfirmListener {
        fun onRefusedListener()
        fun onAgreeListener()
        fun onPlatformAgreementClickListener()
        fun onPrivacyProtocolClickListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consuming the back key-down keeps the dialog open until the user agrees or refuses;
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
