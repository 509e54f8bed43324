/*
 * Drives the join-us screen: it requests SMS validation codes, loads uploaded pictures, registers
 * the user and looks up store details, service providers and city managers. Every method sends one
 * request through RxUtils' transformer into a BaseObserver and reports to the view only through
 * `view?.`. Results that are null are not forwarded. Several failure paths reach only the base
 * observer's onError and never reach the view. Registration is the one call that writes shared
 * state, saving the new user into Constant.
 */
package com.ixvetec.digitalpartner.presenter

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.FindCityManagerBean
import com.ixvetec.digitalpartner.bean.FindServiceProviderBean
import com.ixvetec.digitalpartner.bean.MemberUploadStorePictureBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.bean.ValidateCodeBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.WelcomeToJoinUsContract
import okhttp3.MediaType
import okhttp3.RequestBody

class WelcomeToJoinUsPresenter : BasePresenter<WelcomeToJoinUsContract.View>(), WelcomeToJoinUsContract.Presenter {
    /**
     * Fire-and-forget: both callbacks are empty apart from the base error handling, so the view
     * never learns whether the code was sent.
     */
    override fun getValidateCode(phoneNum: String) {
        val params = HashMap<String, String>()
        params["phoneNumber"] = phoneNum
        val requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params))
        ApiRequest.userService.getValidateCode(requestBody)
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
     * The image id goes straight to the service call instead of in a JSON body, and a successful
     * non-null result is passed to getPicUrl.
     */
    override fun getImagePath(imageId: String) {
        ApiRequest.userService
                .getMemberPicture(imageId)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<MemberUploadStorePictureBean>() {
                    override fun onSuccess(data: MemberUploadStorePictureBean?) {
                        if (data != null) {
                            view?.getPicUrl(data)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun userRegister(body: RequestBody) {
        // The loading dialog opens before the request, and both onSuccess and onError close it, so
        // it never stays on screen after a response.
        view?.showLoadingDialog()
        ApiRequest.userService
                .userRegister(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<UserBean>() {
                    override fun onSuccess(data: UserBean?) {
                        view?.dismissLoadingDialog()
                        if (data != null) {
                            // The user is stored in Constant before the view callback, so anything
                            // the view does next can read the saved data.
                            Constant.saveUserInfo(data)
                            view?.userRegisterSuccess(data)
                        } else view?.userRegisterSuccessButNull()

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        view?.userRegisterFailure()
                    }
                })
    }

    /**
     * Failures stop at the base observer, and a null body is ignored, so in either case the view
     * gets no callback.
     */
    override fun getUserStoreInfo(shopID: String) {
        ApiRequest.cityManagerService
                .getCustomerDetail(shopID)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<CustomerStoreInfoDetailBean>() {
                    override fun onSuccess(data: CustomerStoreInfoDetailBean?) {
                        if (data != null) {
                            view?.getUserStoreInfoSuccessful(data)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                    }
                })
    }

    override fun findServiceProvider(name: String, shopID: String) {
        val params = HashMap<String, String>()
        params["name"] = name
        // This key is spelled "shopID", while the other request maps in this document use
        // different key names.
        params["shopID"] = shopID
        val requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params))
        ApiRequest.userService
                .findServiceProvider(requestBody)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<List<FindServiceProviderBean>>() {
                    // An empty list is non-null and is still handed to the view, so the view must
                    // handle zero providers itself.
                    override fun onSuccess(data: List<FindServiceProviderBean>?) {
                        if (data != null) {
                            view?.findServiceProviderSuccessful(data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    /**
     * The shop id goes directly to the service call, and errors, like those of
     * findServiceProvider, are not reported to the view.
     */
    override fun findCityManager(shopID: String) {
        ApiRequest.userService
                .findCityManager(shopID)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<List<FindCityManagerBean>>() {
                    override fun onSuccess(data: List<FindCityManagerBean>?) {
                        if (data != null) {
                            view?.findCityManagerSuccessful(data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

}
