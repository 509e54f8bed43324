/*
 * Shows the outcome of a payment. When type is 0 it shows a failure panel at once; otherwise it
 * shows a success panel filled from a PayResultPresenter query for orderCode and payment. The
 * launching Intent's extras fill the @JvmField fields. initView wires the buttons, and initData
 * picks the panel or starts the query. The presenter answers through the PayResultContract.View
 * callbacks: getPayResult fills the order details, and onError and getAliPayFail switch to the
 * failure panel. The user leaves either through goToMain with position or into a WebViewActivity
 * listing orders by status.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.pay.HsyAliPayBean
import com.ixvetec.digitalpartner.bean.pay.PayAliOrderBean
import com.ixvetec.digitalpartner.bean.pay.PayResultBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.interface_.Clickable
import com.ixvetec.digitalpartner.pay.intenface.PayResultContract
import com.ixvetec.digitalpartner.pay.present.PayResultPresenter
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.TimeHelper
import com.ixvetec.modulebase.utils.ToastKit

class ACT_PayResult : MVPActivity<PayResultContract.View, PayResultPresenter>(), PayResultContract.View {
    /**
     * 0 shows the failure panel without any query; any other value makes initData ask the
     * presenter for the result.
     */
    @JvmField
    var type: Int = 0
    @JvmField
    var orderCode = ""
    @JvmField
    var payment = 0
    @JvmField
    var position = 0
    @JvmField
    var msg = ""
    @JvmField
    var strAppPayRequest = ""
    /**
     * When false, the title-bar back image is shown, and both back paths finish with result code
     * 123.
     */
    @JvmField
    var payResult = true

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        findViewById<TitleBar>(R.id.titlebar).centerTx?.text = getString(R.string.str_pay_result)
        findViewById<AppCompatTextView>(R.id.tv_msg).text = msg
        initEvent()
        // The back image is visible only when payResult is false, which matches onBackPressed
        // ignoring Back when payResult is true.
        findViewById<TitleBar>(R.id.titlebar).backImage?.visibleOrGone(!payResult)
    }

    private fun initEvent() {
        findViewById<AppCompatTextView>(R.id.tv_return_main).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // The two main-screen buttons differ only in how they trim the AppManager stack:
                // finishAllActivity here, closeAllOfThis(ACT_Main) below.
                AppManager.getAppManager()!!.finishAllActivity()
                goToMain(this@ACT_PayResult,position)
                finish()
            }
        })
        findViewById<AppCompatTextView>(R.id.tv_pay_fail_main).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                AppManager.getAppManager()!!.closeAllOfThis(ACT_Main::class.java)
                goToMain(this@ACT_PayResult,position)
                finish()
            }
        })
        findViewById<TitleBar>(R.id.titlebar).backImage?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Result code 123 is set on every tap, but the screen closes only when payResult
                // is false.
                setResult(123)
                if(!payResult)finish()
            }
        })
        // The success text and the my-order button open the order list with an empty status, while
        // the failure order button passes status "1".
        findViewById<AppCompatTextView>(R.id.tv_pay_success_look).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                gotoSearchActivity("")
            }
        })
        findViewById<AppCompatTextView>(R.id.tv_my_order).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                gotoSearchActivity("")
            }
        })
        findViewById<AppCompatTextView>(R.id.tv_pay_fail_order).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                gotoSearchActivity("1")
            }
        })
    }


    override fun initData() {
        super.initData()
        // type 0 skips the network query. Otherwise the loading dialog is shown before the query
        // starts, and the presenter answers through this view's callbacks.
        if (type == 0) {
            findViewById<ConstraintLayout>(R.id.constant_success).visibleOrGone(false)
            findViewById<ConstraintLayout>(R.id.constant_failed).visibleOrGone(true)
        } else {
            showLoadingDialogs()
            presenter.getPayResult(orderCode,payment)
        }
    }

    /**
     * 获取支付结果
     * */
    override fun getPayResult(data: PayResultBean, type: Int) {
        // A resultCode of "FAIL" leaves both panels as they are, and any other code is treated as
        // success.
        when (data.resultCode) {
            "FAIL" -> {
            }
            else -> {
                val infoBuilder = SpannableStringBuilder()
                findViewById<ConstraintLayout>(R.id.constant_success).visibleOrGone(true)
                findViewById<ConstraintLayout>(R.id.constant_failed).visibleOrGone(false)
                // The success line is the plain success string followed by a blue, clickable
                // order-detail string whose click only shows a short toast.
                val stringSpanStr = SpannableString(resources.getString(R.string.str_order_pay_success))
                infoBuilder.append(stringSpanStr)

                val clickStr = SpannableString(resources.getString(R.string.str_order_detail))
                // SPAN_EXCLUSIVE_EXCLUSIVE over 0..length covers the whole string without
                // extending to text appended later.
                clickStr.setSpan(Clickable(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        ToastKit.showShort(this@ACT_PayResult,"去详情")
                    }
                }), 0, clickStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorValue = ContextCompat.getColor(this, R.color.color_1677FF)
                clickStr.setSpan(ForegroundColorSpan(colorValue), 0, clickStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                infoBuilder.append(clickStr)
                findViewById<AppCompatTextView>(R.id.tv_pay_success_look).text = infoBuilder
                findViewById<AppCompatTextView>(R.id.tv_order_number).text = data.orderCode
                // Amount and time come from the query response, not from the Intent.
                findViewById<AppCompatTextView>(R.id.tv_order_pay_money).text = MoneyHelperUtil.decimal(data.payAmount)
                findViewById<AppCompatTextView>(R.id.tv_order_pay_time).text = TimeHelper.transferLongToDateSpace(data.payTime)
                // The payment code picks the label. 4 and PAY_WX (6) have their own strings, and every
                // other value falls back to the ysf string.
                when (payment) {
                    4 -> {
                        findViewById<AppCompatTextView>(R.id.tv_order_pay_way).text = getString(R.string.str_order_ali_pay)
                    }
                    ACT_PayMent.PAY_WX -> {
                        findViewById<AppCompatTextView>(R.id.tv_order_pay_way).text = getString(R.string.str_order_wx_pay)
                    }
                    else -> {
                        findViewById<AppCompatTextView>(R.id.tv_order_pay_way).text = getString(R.string.str_order_ysf_pay)
                    }
                }
                // Status is always the success string, because only non-FAIL responses reach this
                // branch.
                findViewById<AppCompatTextView>(R.id.tv_order_pay_status).text = getString(R.string.str_order_status_success)
            }
        }
    }

    /**
     * 支付结果查询失败
     * */
    override fun onError(type: Int) {
        // A failed query also dismisses the loading dialog, while getAliPayFail below swaps the
        // panels without touching it.
        dismissLoadingDialogs()
        findViewById<ConstraintLayout>(R.id.constant_success).visibleOrGone(false)
        findViewById<ConstraintLayout>(R.id.constant_failed).visibleOrGone(true)
    }

    /**
     * 支付失败
     */
    override fun getAliPayFail(failType: Int) {
        findViewById<ConstraintLayout>(R.id.constant_success).visibleOrGone(false)
        findViewById<ConstraintLayout>(R.id.constant_failed).visibleOrGone(true)
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun createPresenter(): PayResultPresenter = PayResultPresenter()

    override fun getLayoutId(): Int = R.layout.act_pay_result

    /**
     * These three contract callbacks have no effect on this screen.
     */
    override fun getAliPaySuccess(appPayRequest: HsyAliPayBean) {}

    override fun getOffLine(data: PayAliOrderBean) {}

    override fun getPaySuccess(appPayRequest: HsyAliPayBean) {}

    /**
     * super.onBackPressed is never called, so Back does nothing when payResult is true. Otherwise
     * it finishes with result code 123, like the title-bar back image.
     */
    override fun onBackPressed() {
        if(!payResult) {
            setResult(123)
            finish()
        }
    }
    /**
     * Opens the order list in a WebViewActivity, passing the URL in the "url" extra. The URL is
     * built from ConstantApi.orderUrl, Constant.SHOPID, Constant.USERID and the status filter i.
     * For example, i = "1" ends the URL with "&status=1".
     */
    private fun gotoSearchActivity(i: String) {
        // ACT_PayMent and ACT_ConfirmOrder are stopped through AppManager before the web view
        // starts and this screen finishes.
        AppManager.getAppManager()!!.stopActivity(ACT_PayMent::class.java)
        AppManager.getAppManager()!!.stopActivity(ACT_ConfirmOrder::class.java)
        val bundle = Bundle()
        bundle.putString("url",ConstantApi.orderUrl + "shopId=" +Constant.SHOPID
                + "&userId=" + Constant.USERID
                + "&status=" + i)
        // The WebViewActivity instance is built only to take its class, which the Intent then
        // targets.
        val intent = Intent(this, WebViewActivity().javaClass)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }
}
