/*
 * Login screen for entering an SMS verification code. It shows the masked phone number and enables
 * confirm only when the trimmed input passes RegexToolsUtils.isVerificationCode. A 60-second
 * resend countdown runs on the resend label. Confirm either logs in through the presenter when
 * type is 0 or routes to the password update screen. The presenter reports back through View
 * callbacks: loginSuccess clears every activity and routes by loginType and goTo, and the goTo 5
 * branch requests a URL that arrives in openWeb. userType, type, phoneNum and confirmText are
 * filled from intent extras by the ARouter injector.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.presenter.contract.login.InputVerificationCodeContract
import com.ixvetec.digitalpartner.presenter.login.InputVerificationCodeContractPresenter
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.RegexToolsUtils
import com.ixvetec.modulebase.utils.ValidatorUtils
import kotlinx.android.synthetic.main.act_input_verification_code.*

class ACT_InputVerificationCode :
    MVPActivity<InputVerificationCodeContract.View, InputVerificationCodeContractPresenter>(),
    InputVerificationCodeContract.View, View.OnClickListener {
    // Sent to userLogin as a string; the default 1 applies when no "userType" extra is given.
    @JvmField
    var userType = 1

    // 0 makes the confirm button log in; any other value sends the user to the password update
    // screen instead.
    @JvmField
    var type = 0

    @JvmField
    var phoneNum = ""

    @JvmField
    var confirmText = ""

    // Runs 60000 ms and ticks every 1000 ms; the label shows whole seconds by integer division, so
    // 59500 ms left reads 59. The resend label stays unclickable until onFinish.
    var timer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            tv_resend.isClickable = false //设置不可点击
            tv_resend.text = "重新发送${(millisUntilFinished / 1000)}秒" //设置倒计时时间
        }

        override fun onFinish() {
            tv_resend.text = "重新获取"
            tv_resend.isClickable = true //重新获得点击
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_input_verification_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tv_validate_code_has_been_sent.text = "已发送至 ${ValidatorUtils.phoneNoHide(phoneNum)}"
        // An empty confirmText leaves the button's text from the layout.
        if (confirmText != "") {
            btn_confirm.text = confirmText
        }
    }

    override fun createPresenter(): InputVerificationCodeContractPresenter {
        return InputVerificationCodeContractPresenter()
    }

    override fun initView() {
        // Starts disabled; only the text watcher below enables it.
        btn_confirm.isEnabled = false
        iv_back?.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        tv_resend.setOnClickListener(this)
        //给输入框添加监听,判断是否可以登录
        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Re-checks the code on every edit, so deleting a digit disables the button again.
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        timer.start()
    }

    override fun initData() {
        super.initData()
    }

    override fun getVerificationCode(): String {
        // Trimmed so surrounding spaces do not fail the regex check or get sent to the server.
        return et_verification_code.text.trim().toString()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {//返回
                goBack()
            }
            R.id.btn_confirm -> {//登录
                lognin()
            }
            R.id.tv_resend -> {//重新发送
                getValidateCodeAgain()
            }
        }
    }

    private fun getValidateCodeAgain() {
        // Requests a new code and restarts the 60-second countdown.
        presenter.getValidateCode(phoneNum)
        timer.start()
    }

    private fun lognin() {
        if (type == 0) {
            val verificationCode = getVerificationCode()
            verificationCode?.let { presenter.userLogin(phoneNum, it, userType.toString()) }
        } else {
            ArouteHelper.goUpdatePassword(phoneNum, true)?.navigation()
        }
    }

    private fun goBack() {
        finish()
    }

    override fun changeConfirmBtnEnableState() {
        val canTake = RegexToolsUtils.isVerificationCode(getVerificationCode())
        btn_confirm.isEnabled = canTake
    }

    override fun loginSuccess(data: UserBean) {
        hideKeyBoard(this)
        // Every open activity, this one included, is finished before routing; a loginType other
        // than "1" or "2" then opens nothing.
        AppManager.appManager?.finishAllActivity()
        when (data.loginType) {
            "1" -> {//城市代理人
                cityManagerLogin()
            }
            "2" -> {//商家
                customerLogin(data)
            }
        }
    }

    private fun cityManagerLogin() {
        ArouteHelper.goCityMangerHome()?.navigation()
    }

    private fun customerLogin(data: UserBean) {
        // Values outside 0 to 7 match no branch and navigate nowhere.
        when (data.goTo) {
            0 -> {
                ArouteHelper.goWelcomeToJoinUs("")?.navigation()
            }
            1, 2, 3, 4, 6 -> {
                ArouteHelper.goUserSigningStatus(data.goTo, data.shopId)?.navigation()
            }
            5 -> {
                // The result arrives asynchronously through openWeb.
                presenter.getSkipUrl()
            }
            7 -> {
                goToMain((this))
                finish()
            }
        }
    }

    override fun openWeb(data: GetUrlBean) {
        val bundle = Bundle()
        // The web page address is passed under the "url" key.
        bundle.putString("url", data.value)
        val intent = Intent(this, WebViewActivity().javaClass)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so onTick and onFinish stop touching views after destruction.
        timer.cancel()
    }

    // Left empty, so the presenter's loading calls show nothing on this screen.
    override fun dismissLoadingDialog() {}

    override fun showLoadingDialog() {}
}
