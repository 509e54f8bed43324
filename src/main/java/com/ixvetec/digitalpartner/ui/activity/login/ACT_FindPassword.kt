/*
 * Lets the user enter an 11-character phone number to start a password reset, and opens the
 * protocol and privacy pages through links guarded by NotDoubleClick. The field is prefilled from
 * `phone`, which the generated ARouter injector fills from the launch extras. A text watcher keeps
 * `phone` in step with the field. The confirm click hands this activity to OnSendResetCodeClick,
 * which reads `phone` when it sends the code request.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.text.Editable
import android.text.TextWatcher

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.digitalpartner.utils.NotDoubleClick
import com.ixvetec.modulebase.base.BaseActivity
import kotlinx.android.synthetic.main.act_find_password.*

class ACT_FindPassword : BaseActivity() {
    // A plain field, so the generated injector can assign it directly.
    @JvmField
    var phone: String = ""

    override fun initView() {
        if (phone == "") {
            btn_confirm.isEnabled = false
        } else {
            // The watcher is attached only after this call, so prefilling does not run it, and the
            // button keeps its layout state.
            et_verification_code.setText(phone)
        }

        iv_back.setOnClickListener {
            finish()
        }

        //手机号输入监听
        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                //输入满11位才可提交，并记录手机号
                btn_confirm.isEnabled = et_verification_code.text.length == 11
                phone = et_verification_code.text.toString().trim()
            }
        })

        btn_confirm.setOnClickListener(OnSendResetCodeClick(this))

        //用户协议
        tv_terms.setOnClickListener {
            if (NotDoubleClick()) {
                goToWebTitle(this, ConstantApi.protocolUrl(),getString(R.string.str_platform_protocol))
            }
        }

        //用户隐私政策
        tv_privacy_agreement.setOnClickListener {
            if (NotDoubleClick()) {
                goToWebTitle(this, ConstantApi.policyUrl(), getString(R.string.str_policy))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_find_password
}
