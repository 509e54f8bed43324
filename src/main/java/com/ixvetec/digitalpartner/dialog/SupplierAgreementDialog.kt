/*
 * Presents the supplier agreement web page from ConstantApi.h5Url in a full-screen dialog that
 * must be scrolled through before agreeing. The agree button starts disabled, and the scroll
 * listener enables it once the page bottom comes within 100 pixels of view. The back key is
 * swallowed, so the dialog closes only through the agree button, which just dismisses, or the back
 * icon, which first notifies the registered close listener.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.ui.widgets.XWebView

class SupplierAgreementDialog(context: Context?) : Dialog(context!!, R.style.NoTitleDialog) {

    private var listener: onCloseListener? = null
    private var btnBack: ImageView? = null
    private var btnAgree: Button? = null
    private var webView: XWebView? = null
    private var isScrollToStart = false
    private var isScrollToEnd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_supplier_agreement, null)
        setContentView(view)
        var window = window
        // Attributes are edited in place to fill the screen anchored at the bottom, and zero decor
        // padding lets the content reach the window edges.
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.down_in_and_out_anim)
        initView()
        initEvent()
    }

    private fun initView() {
        btnBack = findViewById<ImageView>(R.id.btn_back)
        webView = findViewById<XWebView>(R.id.webview_agreement)
        btnAgree = findViewById<Button>(R.id.btn_agree)
        webView?.loadUrl(ConstantApi.h5Url+"contract")
    }

    private fun initEvent() {
        btnAgree?.isEnabled = false
        // contentHeight is scaled to view pixels before it is compared with the visible bottom.
        // Content of 2000 at scale 1.5 gives 3000, and an 1800 px view scrolled to 1150 shows up
        // to 2950, so the gap of 50 ≤ 100 enables agreeing.
        webView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val contentHeight = webView!!.contentHeight * webView!!.scale
            val visibleBottom = (webView!!.height + webView!!.scrollY).toFloat()
            // At scrollY 0 only the start flag is set, so the end check is skipped while the page
            // sits at its top.
            if (webView != null && webView!!.scrollY == 0) {
                if (!isScrollToStart) {
                    isScrollToStart = true
                }
            } else if (contentHeight - visibleBottom <= 100 && !isScrollToEnd) {
                // 滚动到底部后才允许同意协议
                isScrollToEnd = true
                // isScrollToEnd makes the enabling and relabelling happen once, and the button
                // then stays enabled.
                btnAgree?.isEnabled = true
                btnAgree?.text = context.getText(R.string.str_read_and_agree_to_the_agreement)
            }
        }

        btnAgree?.setOnClickListener {
            dismiss()
        }

        // Only the back icon informs the listener; agreeing dismisses without any callback.
        btnBack?.setOnClickListener {
            listener?.onCloseListener()
            dismiss()
        }
    }

    fun setOnClickCloseListener(listener: onCloseListener) {
        this.listener = listener
    }

    interface onCloseListener {
        fun onCloseListener()
    }

    /**
     * Consumes the back key press so it cannot close the dialog, while other keys keep their
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
