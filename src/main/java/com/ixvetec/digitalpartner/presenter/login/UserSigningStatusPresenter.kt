/*
 * Loads a store's details and requests a web address for a contract document, reporting both to
 * UserSigningStatusContract.View. Each method sends one request through
 * RxUtils.observableTransformer() into a BaseObserver. The safe calls on view skip every callback
 * while no view is attached.
 */
package com.ixvetec.digitalpartner.presenter.login

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.StoreInfoBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.login.UserSigningStatusContract
import okhttp3.MediaType
import okhttp3.RequestBody

class UserSigningStatusPresenter : BasePresenter<UserSigningStatusContract.View>(),
    UserSigningStatusContract.Presenter {
    /**
     * A non-null StoreInfoBean goes to refreshView, while a null body or a failed request both end
     * in finishRefreshView instead.
     */
    override fun getUserStoreInfo(shopID: String) {
        ApiRequest.getCityManagerService().getStoreInfo(shopID)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<StoreInfoBean?>() {
                override fun onSuccess(data: StoreInfoBean?) {
                    data?.let {
                        view?.refreshView(it)
                    }
                    // The Elvis branch runs only for a null body, so when data is present only
                    // refreshView fires.
                    data ?: kotlin.run { view?.finishRefreshView() }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.finishRefreshView()
                }
            })
    }

    /**
     * The JSON body is built from a HashMap with fastjson and holds shopId, Constant.USERID as
     * devAccountId, contractld as contractId and the fixed targetPage "docDetail".
     */
    override fun getSkipUrl(shopId: String, contractld: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["shopId"] = shopId
        hashMap["devAccountId"] = Constant.USERID
        hashMap["contractId"] = contractld
        hashMap["targetPage"] = "docDetail"
        val jsonString = JSON.toJSONString(hashMap)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
        ApiRequest.getUserService().getSkipUrl(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<GetUrlBean?>() {
                // Only a non-null GetUrlBean reaches openWeb. A null body gives the view no
                // callback, and neither does a failure, which only runs BaseObserver's onError.
                override fun onSuccess(data: GetUrlBean?) {
                    data?.let {
                        view?.openWeb(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
