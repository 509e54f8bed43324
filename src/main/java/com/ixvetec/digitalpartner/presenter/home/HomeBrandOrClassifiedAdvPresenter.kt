/*
 * Loads one page of brand-area or category-area activities and hands the list to the attached
 * view. The request body is a fastjson string map sent through the home-page service, with
 * RxUtils.observableTransformer applied. No loading dialog is shown, and failures go only to
 * BaseObserver's own onError.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandADVBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.HomeBrandOrClassifiedAdvContract
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 品牌专区或者分类专区
 */
class HomeBrandOrClassifiedAdvPresenter : BasePresenter<HomeBrandOrClassifiedAdvContract.View>() ,HomeBrandOrClassifiedAdvContract.Presenter{
    /**
     * cid is sent as brandCategoryId, and type, page and a fixed pageSize go as strings. For
     * example, page 1 and type 2 give pageNum "1", type "2" and pageSize "10".
     */
    override fun getProjectLists(page: Int,type: Int,cid:String) {
        val params = HashMap<String,String>()
        params["brandCategoryId"] = cid
        params["type"] = type.toString()
        params["pageNum"] = page.toString()
        params["pageSize"] = "10"
        val jsonString = JSON.toJSONString(params)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        ApiRequest.getHomePageService().getClassifiedOrBrandActivities(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<ClassifiedOrBrandADVBean>>(){
                override fun onSuccess(data: List<ClassifiedOrBrandADVBean>?) {
                    // Unlike the other calls here, the list that may be null is passed straight
                    // through, so onProjectLists has to handle null itself.
                    view?.onProjectLists(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
