/*
 * The screen sets a new password for the account identified by the phone number. The entry field
 * accepts only ASCII letters and digits, and confirm stays disabled until it holds at least six
 * characters. An eye icon toggles between showing and hiding the entry. On confirm, the phone, the
 * trimmed entry and the fixed value 2 are sent to updatePassword, and a loading dialog covers the
 * request. On success, the close flag decides whether the whole app returns to login or only this
 * screen closes.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.UpdatePasswordBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.NotDoubleClick
import com.ixvetec.digitalpartner.utils.showOrHide
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.BaseActivity
import kotlinx.android.synthetic.main.act_update_password.*

class ACT_UpdatePassword : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.act_update_password
    }

    // Filled from the intent extras by ACT_UpdatePassword$$ARouter$$Autowired
    @JvmField
    var phone: String = ""

    // When true, a successful update finishes every activity in AppManager and routes to login.
    // When false, only this screen is finished. It stays false unless the "close" extra says
    // otherwise.
    @JvmField
    var close: Boolean = false

    // Tracks whether the entry is currently visible. It starts hidden and flips on each tap of the
    // eye icon.
    var open = false
    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        // The button starts disabled, so nothing can be sent before the watcher below has seen six
        // characters.
        btn_confirm.isEnabled=false
        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The check runs after every edit, so deleting a character can disable the button
                // again. For example, "abc12" (5) is off and "abc123" (6) is on.
                if (et_verification_code.text.length < 6) {
                    btn_confirm.isEnabled=false
                } else {
                    btn_confirm.isEnabled=true
                }
            }
        })
        // The listener limits typed characters to the 62 letters and digits listed below and
        // reports a password text variation.
        et_verification_code.keyListener = object : DigitsKeyListener() {
            override fun getInputType(): Int {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            override fun getAcceptedChars(): CharArray {
                val data: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "1234567890"
                return data.toCharArray()
            }
        }
        iv_password_open.setOnClickListener {
            open = !open
            if (open) {
                iv_password_open.setImageResource(R.mipmap.icon_password_open)
            } else {
                iv_password_open.setImageResource(R.mipmap.icon_password_close)
            }
            // The field is shown or hidden according to the new value of open, after the icon has
            // been switched to match it.
            showOrHide(open, et_verification_code)
        }
        btn_confirm.setOnClickListener {
            if (NotDoubleClick()) {
                // The dialog is dismissed in both onSuccess and onError, so it never outlives a
                // finished request.
                showLoadingDialogs()
                ApiRequest.getUserService().updatePassword(
                    UpdatePasswordBean(
                        phone,
                        et_verification_code.text.toString().trim(),
                        2
                    )
                )
                    .compose(RxUtils.observableTransformer())
                    .subscribe(object : BaseObserver<String>() {
                        override fun onSuccess(t: String?) {
                            dismissLoadingDialogs()
                            if (close) {
                                AppManager.getAppManager()?.finishAllActivity()
                                ArouteHelper.goLogin()?.navigation()
                            } else {
                                finish()
                            }
                        }

                        override fun onError(e: Throwable) {
                            // The base handling runs first, then the dialog is dismissed. The user
                            // stays on this screen and can try again.
                            super.onError(e)
                            dismissLoadingDialogs()
                        }

                    })
            }
        }
    }
}
