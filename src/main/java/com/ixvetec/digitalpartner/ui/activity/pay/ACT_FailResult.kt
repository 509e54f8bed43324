/*
 * Shows a payment failure screen whose text view displays msg, which stays empty when no "msg"
 * extra arrives.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import androidx.appcompat.widget.AppCompatTextView

import com.ixvetec.digitalpartner.R
import com.ixvetec.modulebase.base.BaseActivity

class ACT_FailResult : BaseActivity() {
    @JvmField
    var msg: String = ""   //支付失败原因

    override fun initView() {
        val infoView = findViewById<AppCompatTextView>(R.id.tv_text)
        infoView.text = msg
    }

    override fun getLayoutId(): Int =R.layout.act_fail_result
}
