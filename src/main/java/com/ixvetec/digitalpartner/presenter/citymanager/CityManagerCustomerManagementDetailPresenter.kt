/*
 * Fetches one page of customer records for the current manager. It posts a JSON body, built from
 * the filter arguments and Constant.USERID, to cityManagerService.getAllUserCustomerInfo. A
 * loading dialog is shown before the request and dismissed in both callbacks. On success, the
 * server's pageNum and the whole bean go to onProjectLists; on error, onProjectListsError is
 * called.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AllUserCustomerInfoListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerCustomerManagementDetailContract
import okhttp3.MediaType
import okhttp3.RequestBody

class CityManagerCustomerManagementDetailPresenter :
    BasePresenter<CityManagerCustomerManagementDetailContract.View>(),
    CityManagerCustomerManagementDetailContract.Presenter {
    /**
     * The page size is fixed at the string "20", and shopname is sent under "shopName". startTime
     * and endTime are passed on unchecked, so their format must already match what the server
     * expects.
     */
    override fun getProjectLists(
        pageNum: String,
        shopname: String,
        signStatus: String,
        startTime: String,
        endTime: String
    ) {
        view?.showLoadingDialog()
        val hashMap = HashMap<String, Any>()
        hashMap["pageNum"] = pageNum
        hashMap["pageSize"] = 20.toString()
        hashMap["shopName"] = shopname
        hashMap["managerId"] = Constant.USERID
        hashMap["signStatus"] = signStatus
        hashMap["startTime"] = startTime
        hashMap["endTime"] = endTime
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(hashMap)
        )
        ApiRequest.cityManagerService.getAllUserCustomerInfo(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<AllUserCustomerInfoListBean>() {
                // A null body closes the dialog but calls neither onProjectLists nor
                // onProjectListsError, which leaves the list as it was.
                override fun onSuccess(data: AllUserCustomerInfoListBean?) {
                    view?.dismissLoadingDialog()
                    if (data != null) {
                        val pageNum = data.pageNum
                        view?.onProjectLists(pageNum, data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onProjectListsError()
                }
            })
    }

}
