/*
 * Drives the address-management view through PayContractNew.addRess, sending each request with
 * payService and reporting back through the view callbacks. Every method shows the loading dialog
 * before its call and hides it on both the success and error paths. Adding an address and editing
 * the default address both post the AddressBean as JSON to the same addAddress endpoint. Listing
 * posts the user ID as JSON, and deletion posts the bare ID as text.
 */
package com.ixvetec.digitalpartner.presenter.contract.pay.present

import com.google.gson.Gson
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.bean.pay.AddressIdBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.pay.PayContractNew
import okhttp3.MediaType
import okhttp3.RequestBody

class AddressPresent : BasePresenter<PayContractNew.addRess>(), PayContractNew.Presenter {
    /**
     * Posts the whole bean as JSON. Success passes no data to the view, only the addAddress
     * signal, and failure calls error before the dialog is hidden.
     */
    fun addAddress(bean: AddressBean) {
        view?.showLoadingDialog()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bean))

        ApiRequest.payService
                .addAddress(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String?>() {
                    override fun onSuccess(data: String?) {
                        view?.dismissLoadingDialog()
                        view?.addAddress()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.error()

                        view?.dismissLoadingDialog()
                    }
                })
    }

    fun getAddress(userId: String) {
        view?.showLoadingDialog()
        // The ID sent is Constant.USERID wrapped in AddressIdBean.
        val bean = AddressIdBean(Constant.USERID)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bean))

        ApiRequest.payService
                .getAddress(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<List<AddressBean>?>() {
                    override fun onSuccess(data: List<AddressBean>?) {
                        view?.dismissLoadingDialog()
                        // A null body is a user without addresses.
                        view?.getAddress(data ?: listOf())
                    }


                    // A failed load hides the dialog and calls no other view method.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()

                    }
                })
    }

    fun deleteAddress(addressId: String, addressBean: AddressBean?) {
        view?.showLoadingDialog()
        // The ID is sent as the raw request body with a text media type, not wrapped in JSON like
        // the other calls.
        val body = RequestBody.create(MediaType.parse("application/text"), addressId)

        ApiRequest.payService
                .deleteAddress(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String?>() {
                    override fun onSuccess(data: String?) {
                        view?.dismissLoadingDialog()
                        // The server delete runs either way, but the view only hears of it when
                        // the caller passed the bean to remove.
                        addressBean?.let {
                            view?.deleteAddress(addressBean)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        view?.error()
                    }
                })
    }

    /**
     * Saves the edited bean through the same addAddress endpoint used for new addresses. The
     * position is only echoed back to the view.
     */
    fun editDefaultAddress(bean: AddressBean, position: Int) {
        view?.showLoadingDialog()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bean))

        ApiRequest.payService
                .addAddress(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String?>() {
                    override fun onSuccess(data: String?) {
                        view?.dismissLoadingDialog()
                        // Both branches make the same call, so the view is told of the change
                        // whether or not the response has a body.
                        data?.let {
                            view?.editDefaultAddress(bean, position)
                        } ?: run {
                            view?.editDefaultAddress(bean, position)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        view?.error()
                    }
                })
    }
}
