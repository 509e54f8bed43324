package com.ixvetec.digitalpartner.ui.webview

import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.pay.Good
import com.ixvetec.digitalpartner.h5.CloseWebView
import com.ixvetec.digitalpartner.presenter.WebPresenter
import com.ixvetec.digitalpartner.presenter.contract.WebContract
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.ToastKit
import kotlinx.android.synthetic.main.act_webview.*

/**
 * Shows the page in the "url" extra. With "type" 1 the title bar shows the "title" extra,
 * otherwise the page's own title. Pages call back through the "android" object.
 */
class WebViewActivity : MVPActivity<WebContract.View, WebPresenter>(), WebContract.View {

    override fun getLayoutId(): Int = R.layout.act_webview

    override fun createPresenter(): WebPresenter = WebPresenter()

    override fun initView() {
        val type = intent.getIntExtra("type", 0)
        if (type == 1) {
            title_bar.centerTx?.text = intent.getStringExtra("title")
        }
        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = WebViewClient()
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                if (type != 1) {
                    title_bar.centerTx?.text = title
                }
            }
        }
        web_view.addJavascriptInterface(this, "android")
        web_view.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /** The page asks to be closed. */
    @JavascriptInterface
    fun closeWebView() {
        CloseWebView().closeWebView(this)
    }

    /** The order page buys its goods again: a JSON array of goods. */
    @JavascriptInterface
    fun addAgainCart(goods: String) {
        presenter.addAgainCart(JSON.parseArray(goods, Good::class.java))
    }

    override fun onError() {
    }

    override fun addShopCart() {
        ToastKit.showShort(this, getString(R.string.str_added_to_cart_successfully))
    }

    override fun showLoadingDialog() = showLoadingDialogs()

    override fun dismissLoadingDialog() = dismissLoadingDialogs()
}
