/*
 * Declares the login screen's contract: the presenter only requests a verification code, and the
 * view reports the outcome and supplies the phone number and password.
 */
package com.ixvetec.digitalpartner.presenter.contract.login

import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.modulebase.mvp.IView

interface LoginContract {
    interface Presenter {
        //获取验证码
        fun getValidateCode(phoneNum: String)
    }

    interface View : IView {
        fun openWeb(data: GetUrlBean)
        fun changeLoginBtnEnableState()
        fun getValidateCodeSuccess()
        fun getValidateCodeFaild()
        fun getPhoneNumber(): String
        fun getPassword(): String
    }
}
