/*
 * Runs a login screen with two identities, usertype 1 and 2, each with its own phone field,
 * password field and submit button, plus a login mode flag, type (0 code, 1 password), that both
 * identities share. Edits to the fields, the terms checkbox and identity switches all lead to
 * changeLoginBtnEnableState, which enables only the current identity's button. Pressing it either
 * asks the presenter for a code, whose success callback opens code entry with the saved phone, or
 * runs password login directly and routes on the returned loginType. setView shows the layout that
 * matches usertype on each onStart and after each identity switch.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.PassWordBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.login.LoginContract
import com.ixvetec.digitalpartner.presenter.login.LoginPresenter
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.digitalpartner.utils.DialogUtil
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.showOrHide
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.RegexToolsUtils
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit
import kotlinx.android.synthetic.main.act_login.*

class ACT_Login : MVPActivity<LoginContract.View, LoginPresenter>(), LoginContract.View, View.OnClickListener {

    // Saved when the code request is sent, so getValidateCodeSuccess opens code entry with the
    // number that was requested even if the field is edited afterwards.
    private var phoneNum: String? = null
    // Time of the last accepted back press; starting at 0 makes the first press always show the
    // toast, because the elapsed time is far above 2000 ms.
    private var mFirstDownBack: Long = 0

    // Mirrors the terms checkbox, but only the usertype 2 button needs it; for usertype 1,
    // changeLoginBtnEnableState ignores it.
    private var isbtnGetValidateCodeClickEnable = false

    /**
     * 登录身份 1：城市经理，2：客户
     */
    private var usertype = 2

    // True while the customer password is visible; each tap of iv_password_open flips it and
    // passes it to showOrHide.
    private var isOpen = false

    private var isOpenCityManager = false

    /**
     * 登录方式 0: 验证码登录，1： 密码登录
     */
    private var type = 0


    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }


    override fun getLayoutId(): Int {
        return R.layout.act_login;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setView()
    }

    override fun initView() {
        tv_login_code.typeface = Typeface.DEFAULT_BOLD

        //将透明状态栏应用到窗口
        StatusBarUtils.setTransparentForWindow(this)
        // Both submit buttons start disabled and are enabled only by changeLoginBtnEnableState
        // once the input passes its checks.
        btn_get_validate_code.isEnabled = false
        btn_get_validate_code_citymanager.isEnabled = false
        tv_terms.setOnClickListener(this)
        btn_supplier.setOnClickListener(this)
        btn_apply_for.setOnClickListener(this)
        rl_user_identity.setOnClickListener(this)
        tv_privacy_agreement.setOnClickListener(this)
        btn_get_validate_code.setOnClickListener(this)
        btn_get_validate_code_citymanager.setOnClickListener(this)

        // Checking or unchecking the box re-runs the enable check at once, so the customer button
        // follows the checkbox without another edit.
        check_box_agree_terms.setOnCheckedChangeListener { _, isChecked ->
            isbtnGetValidateCodeClickEnable = isChecked
            changeLoginBtnEnableState()
        }
        // All four text watchers call the same check, and that check reads only the current
        // identity's fields, so an edit in the hidden identity's field leaves the visible button
        // as it was.
        et_user_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeLoginBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        et_user_phone_citymanager.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeLoginBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        initEvent()
        tv_version.text = "VERSION 3.2.0"
    }

    private fun initEvent() {

        //验证码登录
        tv_login_code.setOnClickListener {
            // type is the single mode flag that changeLoginBtnEnableState, getValidateCode and
            // managerLogin all read; this tab sets it for both identities.
            type = 0
            iv_pass_login.visibleOrGone(false)
            iv_code_login.visibleOrGone(true)
            tv_login_password.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
            tv_login_code.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
            rl_edit_pass.visibleOrGone(false)
            tv_forger_password.visibleOrGone(false)
            // One button serves both modes. Only its label changes here, and getValidateCode picks
            // request code or password login from type.
            btn_get_validate_code.text = getString(R.string.str_login_code)
            tv_login_code.paint.isFakeBoldText = true
            tv_login_code.typeface = Typeface.DEFAULT_BOLD
            tv_login_password.typeface = null
        }

        //密码登录
        tv_login_password.setOnClickListener {
            type = 1
            // setPassword holds the customer-side password-tab view changes, the mirror of the
            // code-tab handler above.
            setPassword()
        }
        //验证码登录
        tv_login_code_citymanager.setOnClickListener {
            type = 0
            iv_pass_login_citymanager.visibleOrGone(false)
            iv_code_login_citymanager.visibleOrGone(true)
            tv_login_password_citymanager.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
            tv_login_code_citymanager.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
            rl_edit_pass_citymanager.visibleOrGone(false)
            tv_forger_password_citymanager.visibleOrGone(false)
            btn_get_validate_code_citymanager.text = getString(R.string.str_login_code)
            //加粗
            tv_login_code_citymanager.paint.isFakeBoldText = true
            tv_login_code_citymanager.typeface = Typeface.DEFAULT_BOLD
            tv_login_password_citymanager.typeface = null
        }

        //密码登录
        tv_login_password_citymanager.setOnClickListener {
            type = 1
            iv_pass_login_citymanager.visibleOrGone(true)
            iv_code_login_citymanager.visibleOrGone(false)
            tv_login_code_citymanager.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
            tv_login_password_citymanager.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
            rl_edit_pass_citymanager.visibleOrGone(true)
            tv_forger_password_citymanager.visibleOrGone(true)
            btn_get_validate_code_citymanager.text = getString(R.string.str_login)
            tv_login_password_citymanager.typeface = Typeface.DEFAULT_BOLD
            tv_login_code_citymanager.typeface = null
        }

        //忘记密码
        tv_forger_password_citymanager.setOnClickListener {
            // Passes the phone of the current identity as typed, which may be empty; navigation is
            // skipped when goForgetPassword returns null.
            ArouteHelper.goForgetPassword(getPhoneNumber())?.navigation()
        }
        //忘记密码
        tv_forger_password.setOnClickListener {
            ArouteHelper.goForgetPassword(getPhoneNumber())?.navigation()
        }

        //是否隐藏密码
        iv_password_open.setOnClickListener {
            // isOpen belongs to the customer field; the city manager toggle keeps its own flag.
            if (isOpen) {
                isOpen = false
                iv_password_open.setImageResource(R.mipmap.icon_password_close)
            } else {
                isOpen = true
                iv_password_open.setImageResource(R.mipmap.icon_password_open)
            }
            showOrHide(isOpen, et_user_password)
        }

        //是否隐藏密码
        iv_password_open_citymanager.setOnClickListener {
            if (isOpenCityManager) {
                isOpenCityManager = false
                iv_password_open_citymanager.setImageResource(R.mipmap.icon_password_close)
            } else {
                isOpenCityManager = true
                iv_password_open_citymanager.setImageResource(R.mipmap.icon_password_open)
            }
            showOrHide(isOpenCityManager, et_user_password_citymanager)
        }

        et_user_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeLoginBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        et_user_password_citymanager.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeLoginBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //拨打客服热线
        tv_service_hot_line.setOnClickListener {
            // Dials whatever text the hotline view is showing.
            DialogUtil.callPhone(this, tv_service_hot_line.text.toString())
        }
    }

    // Shows the password row and the forgot-password link, relabels the customer button to the
    // login string, and moves the bold face and dark colour from the code tab to the password tab.
    private fun setPassword() {
        iv_pass_login.visibleOrGone(true)
        iv_code_login.visibleOrGone(false)
        tv_login_code.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
        tv_login_password.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
        rl_edit_pass.visibleOrGone(true)
        tv_forger_password.visibleOrGone(true)
        btn_get_validate_code.text = getString(R.string.str_login)
        tv_login_password.typeface = Typeface.DEFAULT_BOLD
        tv_login_code.typeface = null
    }

    override fun initData() {
        super.initData()
    }

    // Reads the field set of the current identity. Each identity has its own phone and password
    // fields, but type is shared by both.
    override fun getPhoneNumber(): String {
        return if (usertype == 1) {
            et_user_phone_citymanager.text.trim().toString()
        } else {
            et_user_phone.text.trim().toString()
        }
    }

    override fun getPassword(): String {
        return if (usertype == 1) {
            et_user_password_citymanager.text.trim().toString()
        } else {
            et_user_password.text.trim().toString()
        }
    }

    // Example: in code mode with a valid mobile number and the box unchecked, the customer button
    // stays disabled, while the city-manager button with the same number is enabled. In password
    // mode the phone is not checked: five characters disable the button and six enable it. The
    // customer button also still needs the box checked.
    override fun changeLoginBtnEnableState() {
        val isMobileNumberStatus = RegexToolsUtils.isMobileNumber(getPhoneNumber())
        if (type == 0) {
            if (usertype == 1) {
                btn_get_validate_code_citymanager.isEnabled = isMobileNumberStatus
            } else {
                btn_get_validate_code.isEnabled = isMobileNumberStatus && isbtnGetValidateCodeClickEnable
            }

        } else {
            if (usertype == 1) {
                // Length counts the raw text, spaces included, while getPassword trims. So "  1234
                // " has length 7 and enables the button, but "1234" is sent.
                btn_get_validate_code_citymanager.isEnabled = et_user_password_citymanager.text.length >= 6
            } else {
                btn_get_validate_code.isEnabled = et_user_password.text.length >= 6 && isbtnGetValidateCodeClickEnable
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_get_validate_code, R.id.btn_get_validate_code_citymanager -> {
                // Both submit buttons share one throttle with the other buttons through
                // lastClickTime, so a press right after opening the terms is ignored.
                if (NotQuickDoubleClick()) {
                    getValidateCode()
                }

            }

            //切换登录身份
            R.id.rl_user_identity -> {
                // managerLogin only switches identity in code-login mode, so both screens are reset
                // to code login first to make the switch always happen.
                tv_login_code.callOnClick()
                tv_login_code_citymanager.callOnClick()
                managerLogin()
            }

            //快速申请
            R.id.btn_apply_for -> {
                if (NotQuickDoubleClick()) {
                    applyForJoinUs()
                }
            }

            R.id.btn_supplier -> {
                if (NotQuickDoubleClick()) {
                    ArouteHelper.goSupplierRegistered()?.navigation()
                }
            }

            R.id.tv_privacy_agreement -> {
                if (NotQuickDoubleClick()) {
                    goToWebTitle(this, ConstantApi.policyUrl(), getString(R.string.str_policy))
                }
            }

            R.id.tv_terms -> {
                if (NotQuickDoubleClick()) {
                    goToWebTitle(this, ConstantApi.protocolUrl(), getString(R.string.str_platform_protocol))
                }
            }

        }
    }


    private var lastClickTime: Long = 0
    // Returns true only when more than 2000 ms have passed since the last accepted click, and
    // records the time only then. Example: clicks at t, t+1500 and t+2500 give true, false and
    // true, because the rejected click did not reset the timer.
    private fun NotQuickDoubleClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return (currentTimeMillis - lastClickTime > 2000).apply {
            if (this) {
                lastClickTime = currentTimeMillis
            }
        }
    }

    /**
     * 登录跳转
     */
    private fun customerLogin(data: UserBean) {
        // goTo values not listed cause no navigation. Case 5 gets its URL asynchronously: the
        // presenter's result comes back through openWeb.
        when (data.goTo) {
            //平台进驻邀请函
            0 -> ArouteHelper.goWelcomeToJoinUs("")?.navigation()
            //填写申请资料 待初审状态 待复审状态 待办理(初审未通过再次申请资料保存)状态
            1, 2, 3, 4, 6 -> ArouteHelper.goUserSigningStatus(data.goTo, data.shopId)?.navigation()
            //已开业店铺管理
            7 -> {
                goToMain(this)
                // The main screen is opened first and the login activity is then closed, so back
                // from main does not return here.
                finish()
            }
            //h5页面
            5 -> {
                presenter.getSkipUrl()
            }
        }
    }

    private fun cityManagerLogin() {
        //城市经理登录
        ArouteHelper.goCityMangerHome()?.navigation()
    }

    // Any usertype other than 1 becomes 1, and 1 becomes 2. In password mode the call does
    // nothing.
    private fun managerLogin() {
        if (type == 0) {
            usertype = if (usertype == 1) {
                //切换到客户
                2
            } else {
                //切换到城市经理
                1
            }
            // The view is swapped first, and then the newly shown button is re-checked, because it
            // keeps whatever enabled state it had when it was hidden.
            setView()
            //切换身份 btn有个默认的false状态
            changeLoginBtnEnableState()

        }
    }

    // usertype 1 shows rl_city_manager and hides the customer login block, agreement row, apply,
    // supplier and hotline rows. Any other value shows the customer set and hides the city-manager
    // block.
    private fun setView() {
        if (usertype == 1) {
            iv_home_icon.visibility = View.VISIBLE
            iv_home_icon_big.visibility = View.GONE
            iv_home_user_identity.setImageResource(R.mipmap.icon_home_user_customer)
            tv_home_user_identity.text = getString(R.string.str_customer)
            btn_apply_for.visibility = View.GONE
            rl_city_manager.visibility = View.VISIBLE
            ll_login.visibility = View.GONE
            rl_agree_and_terms.visibility = View.GONE
            btn_supplier.visibility = View.GONE
            ll_service_hotline_and_version_number.visibility = View.GONE
        } else {
            iv_home_user_identity.setImageResource(R.mipmap.icon_home_user_employees)
            tv_home_user_identity.text = getString(R.string.str_employees)
            iv_home_icon.visibility = View.GONE
            iv_home_icon_big.visibility = View.VISIBLE
            btn_apply_for.visibility = View.VISIBLE
            rl_city_manager.visibility = View.GONE
            ll_login.visibility = View.VISIBLE
            rl_agree_and_terms.visibility = View.VISIBLE
            btn_supplier.visibility = View.VISIBLE
            ll_service_hotline_and_version_number.visibility = View.VISIBLE
        }
    }

    /**
     * 快速申请 平台邀请函
     */
    private fun applyForJoinUs() {
        ArouteHelper.goWelcomeToJoinUs("")?.navigation()
    }

    // In code mode no validity check is made here, because the button is enabled only for a valid
    // mobile number; in password mode the empty check below is the only guard before the request.
    private fun getValidateCode() {
        if (type == 0) {//验证码登录
            phoneNum = getPhoneNumber()
            phoneNum?.let { presenter.getValidateCode(it) }
        } else {//密码登录
            // Checks the trimmed password, so one made only of spaces counts as empty and stops
            // with a toast.
            if (getPassword().isEmpty()) {
                ToastKit.showShort(this, getString(R.string.str_pls_enput_password_number))
                return
            }

            // usertype is sent as its string form together with the trimmed password and phone.
            // The request passes through the RxUtils transformer before subscription.
            ApiRequest.getUserService().passwordLogin(PassWordBean(getPassword(), "", usertype.toString(), getPhoneNumber(), "HBT"))
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<UserBean?>() {
                    override fun onSuccess(data: UserBean?) {
                        dismissLoadingDialogs()
                        data?.let {
                            // User info is saved, the keyboard hidden and every activity closed
                            // before navigating on loginType, "1" for city manager and "2" for
                            // customer.
                            Constant.saveUserInfo(it)
                            hideKeyBoard(this@ACT_Login)
                            AppManager.getAppManager()?.finishAllActivity()
                            when (it.loginType) {
                                //城市经理
                                "1" -> cityManagerLogin()
                                //招商客户
                                "2" -> customerLogin(it)
                            }
                        }
                    }

                    // Base error handling runs first, then the loading dialog is dismissed; the
                    // fields and button state are left unchanged so the user can retry.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialogs()
                    }
                })
        }
    }


    // With no saved phoneNum nothing happens. Otherwise usertype and the requested number are
    // passed on to code entry.
    override fun getValidateCodeSuccess() {
        phoneNum?.let {
            //usertype 登录身份 1：城市经理，2：客户
            ArouteHelper.goInputVerificationCode(usertype, it, 0, "")?.navigation()
        }
    }

    override fun getValidateCodeFaild() {

    }

    // Opens the web view with data.value under the "url" extra; this is the target of the goTo 5
    // branch in customerLogin.
    override fun openWeb(data: GetUrlBean) {
        val bundle = Bundle()
        bundle.putString("url", data.value)
        val intent = Intent(this, WebViewActivity().javaClass)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    // A second back press within 2000 ms closes every activity; otherwise a toast is shown and the
    // time recorded. Back key-downs are always consumed, so the activity never finishes through
    // the default back handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - mFirstDownBack > 2000) {
                ToastKit.showShort(this, "再按一次退出！")
                mFirstDownBack = System.currentTimeMillis()
            } else {
                AppManager.getAppManager()?.finishAllActivity()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Both loading-dialog callbacks pass straight to the base activity's dialog helpers.
    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
