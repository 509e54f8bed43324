/*
 * Fetches one page of user messages from the city-manager service and hands the result to the
 * attached view. getUserMessageManager builds a JSON body from the page number, a fixed page size
 * and the shop id held in Constant, then posts it. The response goes through RxUtils' transformer
 * into a BaseObserver whose callbacks report to the view.
 */
package com.ixvetec.digitalpartner.presenter

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.UserMessageBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.UserMessageManagementContract
import okhttp3.MediaType
import okhttp3.RequestBody

class UserMessageManagementPresenter : BasePresenter<UserMessageManagementContract.View>(), UserMessageManagementContract.Presenter{
    override fun getUserMessageManager(pageNo: String) {
        val params =HashMap<String,String>()
        params["pageNum"]= pageNo
        // Page size is fixed at ten items whatever the caller wants.
        params["pageSize"]="10"
        params["customerId"]= Constant.SHOPID
        val requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params))
        ApiRequest.cityManagerService
            .getUserMessage(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object  : BaseObserver<UserMessageBean>(){
                override fun onSuccess(data: UserMessageBean?) {
                    // A null body is dropped, so the view gets neither a success nor an error
                    // callback for that page.
                    if (data!=null){
                        view?.getUserMessageManagerSuccessful(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The super call runs first, and the view is told of the failure only if it is
                    // still set.
                    view?.getUserMessageManagerError()
                }


            })
    }
}
