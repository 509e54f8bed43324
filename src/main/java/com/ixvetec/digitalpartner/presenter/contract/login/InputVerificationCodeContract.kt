package com.ixvetec.digitalpartner.presenter.contract.login

import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.modulebase.mvp.IView

/**
 * Screen for logging in with a verification code. The view receives the UserBean through
 * loginSuccess.
 */
interface InputVerificationCodeContract {
    interface Presenter {
        //获取验证码
        fun getValidateCode(phoneNum: String)
        //验证码登录
        fun userLogin(phoneNumber: String,
                      verificationCode: String,userType:String)
        fun getSkipUrl()
    }

    interface View : IView {
        fun changeConfirmBtnEnableState()
        fun loginSuccess(data: UserBean)
        fun openWeb(data: GetUrlBean)
        fun getVerificationCode(): String
    }
}
