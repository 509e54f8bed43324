/*
 * Builds a JSON request body from the caller's arguments and Constant.USERID, then sends it
 * through an ApiRequest service with RxUtils.observableTransformer composed in. Each request shows
 * a loading dialog first and dismisses it in both the success and error callbacks. getSkipUrl asks
 * the user service for a URL and hands it to openWeb. getProjectLists fetches one page of contract
 * records and passes the server-reported page number back with the data. Every view call uses a
 * safe call, so nothing happens once the view is null.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AllUserContractInfoListBean
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerContractManagementDetailContract
import okhttp3.MediaType
import okhttp3.RequestBody

class CityManagerContractManagementDetailPresenter :
    BasePresenter<CityManagerContractManagementDetailContract.View>(),
    CityManagerContractManagementDetailContract.Presenter {
    /**
     * The argument contractld is sent under the key "contractId", and devAccountId always comes
     * from Constant.USERID rather than from a parameter.
     */
    override fun getSkipUrl(targetPage: String, contractld: String) {
        view?.showLoadingDialog()
        val hashMap = HashMap<String, Any>()
        hashMap["devAccountId"] = Constant.USERID
        hashMap["contractId"] = contractld
        hashMap["targetPage"] = targetPage
        // The map is serialized with fastjson and posted with a UTF-8 JSON media type, so every
        // value keeps the type it was put in with.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(hashMap)
        )
        ApiRequest.userService.getSkipUrl(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<GetUrlBean>() {
                // A null response only dismisses the dialog, so the view gets neither openWeb nor
                // openWebError in that case.
                override fun onSuccess(data: GetUrlBean?) {
                    view?.dismissLoadingDialog()
                    if (data != null) {
                        view?.openWeb(data)
                    }
                }

                // The base observer's handling runs first; after that the dialog is closed and the
                // view is told the URL could not be fetched.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.openWebError()
                }
            })
    }

    /**
     * The argument shopnNme is sent as "shopName". The page size is fixed at the string "20", so
     * pageNum "3" asks for records 41 to 60 if pages start at 1.
     */
    override fun getProjectLists(
        pageNum: String,
        shopId: String,
        shopnNme: String,
        signStatus: String
    ) {
        view?.showLoadingDialog()
        val hashMap = HashMap<String, Any>()
        hashMap["pageNum"] = pageNum
        hashMap["pageSize"] = 20.toString()
        hashMap["shopName"] = shopnNme
        hashMap["managerId"] = Constant.USERID
        hashMap["shopId"] = shopId
        hashMap["signStatus"] = signStatus
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(hashMap)
        )
        ApiRequest.cityManagerService.getAllUserContractInfo(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<AllUserContractInfoListBean>() {
                override fun onSuccess(data: AllUserContractInfoListBean?) {
                    view?.dismissLoadingDialog()
                    if (data != null) {
                        // The page number comes from the response, not from the request argument,
                        // so the view sees the page the server actually returned.
                        val pageNum = data.pageNum
                        view?.onProjectLists(pageNum, data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.getProjectListsError()
                }
            })
    }

}
