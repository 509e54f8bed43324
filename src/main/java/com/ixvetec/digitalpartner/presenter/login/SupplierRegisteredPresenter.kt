/*
 * Supports supplier registration for a SupplierRegisteredContract view: it requests a phone code,
 * loads first-level category and brand lists and submits the finished registration. It passes
 * arguments straight to the services, and userRegister forwards a RequestBody the caller has
 * already built. Each call goes through RxUtils.observableTransformer into a BaseObserver. None of
 * them shows a loading dialog, and errors go only to BaseObserver's onError.
 */
package com.ixvetec.digitalpartner.presenter.login

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.bean.ValidateCodeBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.login.SupplierRegisteredContract
import okhttp3.RequestBody

class SupplierRegisteredPresenter : BasePresenter<SupplierRegisteredContract.View>(),SupplierRegisteredContract.Presenter {
    override fun getValidateCode(phoneNum: String) {
        // The phone number and the constant 4 are passed as separate service arguments rather than
        // as a JSON body. Success calls the view without reading the returned bean.
        ApiRequest.userService.getValidPhone(phoneNum,4)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ValidateCodeBean>() {
                override fun onSuccess(data: ValidateCodeBean?) {
                    view?.getValidateCodeSuccess()
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * Categories and brands both come back as FenLeiFirstBean lists. A null list gives no
     * callback, while an empty list is still passed on.
     */
    override fun getFirstClassifyList() {
        ApiRequest.fenLeiService.getFenLei()
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<FenLeiFirstBean>>() {
                override fun onSuccess(data: List<FenLeiFirstBean>?) {
                    if (data != null) {
                        view?.getFirstClassifyListSuccess(data)
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    override fun getFirstBrandList() {
        ApiRequest.fenLeiService.getFirstBrandList()
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<FenLeiFirstBean>>() {
                override fun onSuccess(data: List<FenLeiFirstBean>?) {
                    if (data != null) {
                        view?.getFirstBrandListSuccess(data)
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    override fun userRegister(body: RequestBody) {
        ApiRequest.userService.userRegister(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<UserBean>() {
                // The returned UserBean is not read, so userRegisterSuccess fires even when the
                // payload is null.
                override fun onSuccess(data: UserBean?) {
                    view?.userRegisterSuccess()
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
