/*
 * Drives the verification-code login screen for an InputVerificationCodeContract view. It sends a
 * code to a phone number, logs in with that code and fetches a web link. Each request builds a
 * string map, serialises it to a JSON body, runs the call through RxUtils.observableTransformer
 * and subscribes a BaseObserver. A successful login saves the user through Constant. getSkipUrl
 * reads Constant.SHOPID and Constant.USERID at the moment it is called.
 */
package com.ixvetec.digitalpartner.presenter.login

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.bean.ValidateCodeBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.login.InputVerificationCodeContract
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class InputVerificationCodeContractPresenter : BasePresenter<InputVerificationCodeContract.View>(),InputVerificationCodeContract.Presenter {
    /**
     * description:获取短信验证码
     */
    override fun getValidateCode(phoneNum: String) {
        // Only the phone number is sent. No loading dialog is shown, and success hands nothing to
        // the view.
        val body = HashMap<String,String>().apply {
            put("phoneNumber",phoneNum)
        }
        val params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(body))
        ApiRequest.userService.getValidateCode(params)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ValidateCodeBean>() {
                override fun onSuccess(data: ValidateCodeBean?) {
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * description:用户登陆
     */
    override fun userLogin(phoneNumber:String,verificationCode:String,userType:String) {
        // The login body sends the phone number as username, together with the code, the login
        // type and a fixed mchCode. All four values go as strings.
        val body = HashMap<String,String>().apply {
            put("username",phoneNumber)
            put("code",verificationCode)
            put("loginType",userType)
            put("mchCode","HBT")
        }
        val params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(body))
        ApiRequest.userService.userLogin(params)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<UserBean>() {
                override fun onSuccess(data: UserBean?) {
                    // A null user gives no callback. Otherwise the user is saved before
                    // loginSuccess runs, so the save is already done when the view reacts.
                    if (data != null) {
                        Constant.saveUserInfo(data)
                        view?.loginSuccess(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * description:获取跳转链接
     */
    override fun getSkipUrl() {
        // targetPage is fixed to "doc". The shop and account ids come from Constant at call time,
        // so calling this before they are filled sends whatever Constant holds then.
        val body = HashMap<String,String>().apply {
            put("shopId",Constant.SHOPID)
            put("devAccountId", Constant.USERID)
            put("targetPage","doc")
        }
        val params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(body))
        ApiRequest.userService.getSkipUrl(params)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<GetUrlBean>() {
                override fun onSuccess(data: GetUrlBean?) {
                    if (data != null) {
                        view?.openWeb(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
