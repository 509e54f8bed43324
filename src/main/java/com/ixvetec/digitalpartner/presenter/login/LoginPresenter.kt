/*
 * Backs the login screen with a LoginContract view: it requests an SMS code for a phone number and
 * fetches a web link. Both methods build a JSON body from a string map and subscribe a
 * BaseObserver to the call after RxUtils.observableTransformer. getSkipUrl carries no override, so
 * it is not part of LoginContract.Presenter. Callers need a LoginPresenter reference to reach it.
 */
package com.ixvetec.digitalpartner.presenter.login

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.ValidateCodeBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.login.LoginContract
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class LoginPresenter : BasePresenter<LoginContract.View>(),LoginContract.Presenter {
    /**
     * description:获取短信验证码
     */
    override fun getValidateCode(phoneNum:String) {
        val body = HashMap<String,String>().apply {
            put("phoneNumber",phoneNum)
        }
        val params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(body))
        // The dialog goes up after the body is built and comes down in both callbacks. Success
        // notifies the view even when the returned bean is null.
        view?.showLoadingDialog()
        ApiRequest.userService.getValidateCode(params)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ValidateCodeBean>() {
                override fun onSuccess(data: ValidateCodeBean?) {
                    view?.dismissLoadingDialog()
                    view?.getValidateCodeSuccess()
                }

                // BaseObserver's handling runs first, then the dialog closes. The view gets no
                // separate error callback.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                }
            })
    }

    /**
     * description:获取跳转链接
     */
    fun getSkipUrl() {
        // This is the same body as the verification-code screen's link request: shop and account
        // ids read from Constant when called, plus a fixed "doc" target page.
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
