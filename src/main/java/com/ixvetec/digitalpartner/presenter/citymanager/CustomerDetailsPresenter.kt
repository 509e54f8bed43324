/*
 * Loads and acts on one customer's details for the city manager: it fetches store or customer
 * data, submits an audit decision and fetches web addresses that the view then opens. Each request
 * body is a HashMap of strings serialized with fastjson into a UTF-8 JSON RequestBody, passed
 * through RxUtils.observableTransformer and delivered to the view through
 * CustomerDetailsContract.View. Only managerAuditCustomer shows and dismisses a loading dialog.
 * getUserStoreInfo instead ends the view's refresh on null data or error, and the two address
 * methods only show a result when one arrives.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.StoreInfoBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerDetailsContract
import okhttp3.MediaType
import okhttp3.RequestBody

class CustomerDetailsPresenter : BasePresenter<CustomerDetailsContract.View>(), CustomerDetailsContract.Presenter {

    /**
     * The signing status is compared as a string: "7" or "3" fetch store info, and any other
     * value, e.g. "1", fetches the customer detail instead.
     */
    override fun getUserStoreInfo(shopID: String, userSigningStatus: String) {
        if (userSigningStatus == "7" || userSigningStatus == "3") {
            ApiRequest.cityManagerService.getStoreInfo(shopID)
                    .compose(RxUtils.observableTransformer())
                    .subscribe(object : BaseObserver<StoreInfoBean>() {
                        override fun onSuccess(data: StoreInfoBean?) {
                            // A non-null result goes only to the success callback, which is left
                            // to end the refresh; finishRefreshView is called here only when the
                            // body is null.
                            data?.let { view?.getUserStoreInfoSuccessful(it) }
                            if (data == null) view?.finishRefreshView()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view?.finishRefreshView()
                        }
                    })
        } else {
            ApiRequest.cityManagerService.getCustomerDetail(shopID)
                    .compose(RxUtils.observableTransformer())
                    .subscribe(object : BaseObserver<CustomerStoreInfoDetailBean>() {
                        override fun onSuccess(data: CustomerStoreInfoDetailBean?) {
                            data?.let { view?.getCustomerDetailSuccessful(it) }
                            if (data == null) view?.finishRefreshView()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view?.finishRefreshView()
                        }
                    })
        }
    }

    /**
     * Sends the audit decision for one customer, so the request reflects the signState and
     * rejection reason the caller passes.
     */
    override fun managerAuditCustomer(customerId: String, reasonRejection: String, signState: Int) {
        view?.showLoadingDialog()
        val map = HashMap<String, String>()
        map["customerId"] = customerId
        map["reasonRejection"] = reasonRejection
        // All map values are strings, so signState is sent as a JSON string, e.g. 2 becomes
        // "signState":"2".
        map["signState"] = signState.toString()

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map))
        ApiRequest.cityManagerService.managerAuditCustomer(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String?) {
                        view?.dismissLoadingDialog()
                        // The dialog closes even if the body is null, but the success callback
                        // then does not run.
                        data?.let { view?.managerAuditCustomerSuccessful(it) }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                    }
                })
    }

    /**
     * Builds the request from the current user id in Constant.USERID, contractld and targetPage,
     * and opens the returned address in the view.
     */
    override fun getSkipUrl(targetPage: String, shopID: String, contractld: String) {
        val map = HashMap<String, String>()
        map["devAccountId"] = Constant.USERID
        map["contractId"] = contractld
        map["targetPage"] = targetPage

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map))

        ApiRequest.userService.getSkipUrl(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<GetUrlBean>() {
                    override fun onSuccess(data: GetUrlBean?) {
                        data?.let { view?.openWeb(it) }
                    }

                    // Failures go only to BaseObserver's handling; the view gets no callback and
                    // shows no dialog here.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    /**
     * Asks for a contract to be sent for the shop and manager; a non-null response is opened as a
     * web page in the same way as getSkipUrl.
     */
    override fun getSendContract(shopId: String, managerId: String) {
        val map = HashMap<String, String>()
            map["shopId"] = shopId
            map["managerId"] = managerId

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map))

        ApiRequest.userService.getSendContract(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<GetUrlBean>() {
                    override fun onSuccess(data: GetUrlBean?) {
                        data?.let {
                            view?.openWeb(it)
                        }
                    }

                    // As with getSkipUrl, an error is left to BaseObserver and nothing is shown on
                    // the view.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }
}
