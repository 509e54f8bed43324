/*
 * The route fields arrive from the intent through the injector. initView shows the amount and
 * builds a countdown to offTime whose finish closes the page. It also wires the pay button. With
 * the WeChat option checked, PayManager runs and its listener routes to the result page. Otherwise
 * the presenter's offline request answers through getOffLine. Back presses compare offTime with
 * the clock again and only ask through PayReturnDialog while time remains. onDestroy cancels the
 * timer.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.os.CountDownTimer

import com.google.gson.Gson
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.pay.HsyAliPayBean
import com.ixvetec.digitalpartner.bean.pay.OffLineBean
import com.ixvetec.digitalpartner.bean.pay.PayAliOrderBean
import com.ixvetec.digitalpartner.bean.pay.PayResultBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.dialog.PayReturnDialog
import com.ixvetec.digitalpartner.pay.PayManager
import com.ixvetec.digitalpartner.pay.intenface.PayResultContract
import com.ixvetec.digitalpartner.pay.present.PayResultPresenter
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.CountDownUtils
import com.ixvetec.modulebase.utils.ToastKit

import kotlinx.android.synthetic.main.act_payment.*

/**
 * 选择付款方式: pays the order orderCode (payAmount) before offTime, by WeChat (PayManager, its
 * outcome on the result page) or by offline transfer (the server's account for the transfer, then
 * the transfer page). The page closes when offTime is reached.
 */
class ACT_PayMent : MVPActivity<PayResultContract.View, PayResultPresenter>(), PayResultContract.View {
    // Each @JvmField field is written by the route injector from the extra of the same name. Its
    // initializer is the value kept when that extra is absent.
    @JvmField
    var msg = ""
    @JvmField
    var payAmount = 0.0
    @JvmField
    var orderCode = ""
    @JvmField
    var offTime = 0L
    @JvmField
    var position = 0
    @JvmField
    var countDown = 0L
    // Built in initView and cancelled in onDestroy, so no tick or finish callback reaches the page
    // after it is destroyed.
    private var mTimer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.act_payment

    override fun createPresenter() = PayResultPresenter()

    override fun initView() {
        tv_money.text = MoneyHelperUtil.decimal(payAmount)
        // The duration is the time left. For example, offTime 90 000 ms after now gives a 90 s
        // countdown ticking every 1000 ms, shown as hour:minute:second.
        mTimer = CountDownUtils.getTimer(offTime - System.currentTimeMillis(), 1000,
            object : CountDownUtils.OnCountDownCallBack {
                override fun onProcess(day: Int, hour: String, minute: String, second: String) {
                    tv_time.text = "$hour:$minute:$second"
                }

                override fun onFinish() {
                    finish()
                }
            })
        // When offTime has already passed, the timer is built but never started, so no countdown
        // text is set and the page is not closed by it.
        if (offTime > System.currentTimeMillis()) mTimer?.start()
        titlebar.backImage?.setOnClickListener { onBackPressed() }
        // Any state other than the WeChat radio button being checked takes the offline path. The
        // offline reply arrives in getOffLine.
        tv_pay.clickNoRepeat {
            if (rb_wx.isChecked) weChatPay() else presenter.offLine(orderCode, PAY_OFFLINE)
        }
    }

    private fun weChatPay() {
        val payManager = PayManager(this)
        payManager.setPayListener(object : PayManager.PayListener {
            // On success, the pay type reported by PayManager is forwarded. The failure route
            // below always sends PAY_WX.
            override fun onPaySuccess(payType: Int) {
                ArouteHelper.goPayResult(2, payType, orderCode, true, position, msg)?.navigation()
            }

            override fun onPayFail(errorMessage: String?) {
                ToastKit.showShort(this@ACT_PayMent, errorMessage)
            }

            override fun onFailResult() {
                ArouteHelper.goPayResult(0, PAY_WX, orderCode, false, position, msg)?.navigation()
            }
        })
        payManager.weChatPay(orderCode, PAY_WX)
    }

    /**
     * The account to transfer to, as JSON in data.data.
     */
    override fun getOffLine(data: PayAliOrderBean) {
        // data.data is parsed with Gson into OffLineBean. If goOffLine returns null, the safe call
        // skips navigation and the page stays.
        ArouteHelper.goOffLine(Gson().fromJson(data.data, OffLineBean::class.java), orderCode)?.navigation()
    }

    override fun onError(payType: Int) {
        // Only the loading dialog is closed here; no message is shown.
        dismissLoadingDialogs()
    }

    // These result, Alipay and pay-success callbacks of the shared contract do nothing on this
    // page.
    override fun getPayResult(data: PayResultBean, type: Int) {}

    override fun getAliPayFail(failType: Int) {}

    override fun getAliPaySuccess(data: HsyAliPayBean) {}

    override fun getPaySuccess(data: HsyAliPayBean) {}

    // Forwards the presenter's dialog requests to the base activity's loading dialog.
    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    /**
     * Before offTime, asks first (the order stays open until then).
     */
    override fun onBackPressed() {
        // At or after offTime, back closes the page at once without the dialog.
        if (offTime <= System.currentTimeMillis()) {
            finish()
            return
        }
        val dialog = PayReturnDialog(this).setTip(offTime)
        dialog.setOnClickBottomListener(object : PayReturnDialog.OnClickBottomListener {
            // Positive only closes the dialog, so the user stays on the page. Negative closes both
            // the dialog and the page.
            override fun onPositiveClick() {
                dialog.finish().dismiss()
            }

            override fun onNegtiveClick() {
                dialog.finish().dismiss()
                finish()
            }
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
    }

    companion object {
        /**
         * The pay type codes passed to PayManager and to the presenter's offline call.
         */
        const val PAY_WX = 6
        const val PAY_OFFLINE = 3
    }
}
