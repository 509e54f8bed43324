/*
 * Loads and edits the goods lists on the city-manager customer screens: the customer's own goods,
 * goods that can be added, supplier goods, brands and a class tree. Every method follows the same
 * order. It shows the loading dialog, builds a request body and sends it through
 * cityManagerService composed with RxUtils.observableTransformer. A BaseObserver then closes the
 * dialog before it hands the result to the view. The view is looked up with getView() inside each
 * callback, so when it returns null the callbacks do nothing. The delete and add methods read the
 * selection from the caller's list, taking items whose types equals 1.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.BrandListParamsBean
import com.ixvetec.digitalpartner.bean.CustomerGoodBean
import com.ixvetec.digitalpartner.bean.CustomerGoodDeleteAndAddParamsBean
import com.ixvetec.digitalpartner.bean.CustomerGoodParamsBean
import com.ixvetec.digitalpartner.bean.DeleteSuppluParamsBean
import com.ixvetec.digitalpartner.bean.GoodList
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBean
import com.ixvetec.digitalpartner.bean.SupplyGoodParamsBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerView
import com.ixvetec.digitalpartner.utils.setGsonBody
import com.ixvetec.digitalpartner.utils.setJsonBody

import okhttp3.MediaType
import okhttp3.RequestBody

import java.util.HashMap

class CustomerPresenter : BasePresenter<CustomerView>() {

    // key 0 delivers the customer's goods, key 1 the goods that can be added
    fun getCustomerList(customerGoodParamsBean: CustomerGoodParamsBean, key: Int) {
        getView()?.showLoadingDialog()
        ApiRequest.cityManagerService.getGoodList(customerGoodParamsBean.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<CustomerGoodBean>() {
                override fun onSuccess(data: CustomerGoodBean?) {
                    getView()?.dismissLoadingDialog()
                    // A null body closes the dialog but calls neither success method, and a key
                    // other than 0 or 1 also delivers nothing.
                    data?.let {
                        when (key) {
                            0 -> {
                                getView()?.getCustomerGoodSuccess(it)
                            }
                            1 -> {
                                getView()?.getAddGoodListSuccess(it)
                            }
                            else -> Unit
                        }
                    }
                }

                // Failures reach the view through onError after the dialog is closed. The delete,
                // brand and class methods below only close the dialog.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                    getView()?.onError()
                }
            })
    }

    /**
     * Uses a separate endpoint and serialises the bean with setGsonBody instead of setJsonBody,
     * and sends any non-null result to getAddGoodListSuccess.
     */
    fun getAddGoodList(bean: CustomerGoodParamsBean, key: Int) {
        getView()?.showLoadingDialog()
        ApiRequest.cityManagerService.getAddGoodList(setGsonBody(bean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<CustomerGoodBean>() {
                override fun onSuccess(data: CustomerGoodBean?) {
                    getView()?.dismissLoadingDialog()
                    data?.let {
                        getView()?.getAddGoodListSuccess(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                    getView()?.onError()
                }
            })
    }

    // key 0 deletes the selected goods, key 1 adds them
    fun deleteCustomerGood(key: Int, list: MutableList<GoodList>, shopId: String) {
        // Only items whose types equals 1 are collected. For example, three items with types 1, 0,
        // 1 and key 0 give a two-item delete list and an empty add list.
        var deleteList = arrayListOf<GoodList>()
        var addList = arrayListOf<GoodList>()
        when (key) {
            0 -> {
                list.forEach {
                    if (it.types == 1) {
                        deleteList.add(it)
                    }
                }
            }
            1 -> {
                list.forEach {
                    if (it.types == 1) {
                        addList.add(it)
                    }
                }
            }
        }
        // Both lists go into every request, and the one that key does not pick stays empty. A key
        // other than 0 or 1 sends two empty lists, and an empty selection is still sent.
        var bean = CustomerGoodDeleteAndAddParamsBean(
            deleteList,
            addList,
            shopId
        )
        getView()?.showLoadingDialog()
        ApiRequest.cityManagerService.deleteAndAddGoodList(setGsonBody(bean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<String>() {
                // The response body is ignored, and key picks which success callback the view
                // gets.
                override fun onSuccess(data: String?) {
                    getView()?.dismissLoadingDialog()
                    when (key) {
                        0 -> {
                            getView()?.deleteSuccess()
                        }
                        1 -> {
                            getView()?.addSuccess()
                        }
                    }
                }

                // On failure the dialog is closed but the view gets no error callback.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    /**
     * pageNo defaults to 1, so a search by name alone loads the first page.
     */
    fun getBrandList(name: String, pageNo: Int = 1) {
        getView()?.showLoadingDialog()
        var params = BrandListParamsBean("", name, pageNo, 100)
        ApiRequest.cityManagerService.getProprietaryGoodsLabelList(params.setJsonBody()).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ProprietaryOrSupplierGoodsBrandBean>() {
                override fun onSuccess(data: ProprietaryOrSupplierGoodsBrandBean?) {
                    getView()?.dismissLoadingDialog()
                    // The view is called only when both the response and its list are non-null;
                    // otherwise it only sees the dialog close.
                    if (data != null && data.list != null) {
                        getView()?.getBrandList(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    fun getClasserList() {
        // The body is a JSON object with the single key shopId. It is serialised with fastjson and
        // sent as UTF-8 application/json, built here by hand rather than through the setJsonBody
        // helper.
        val map = HashMap<String, String>()
        map["shopId"] = ""
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map))
        getView()?.showLoadingDialog()
        ApiRequest.cityManagerService.getProprietaryGoodsClassifyTreeByShopId(body).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ProprietaryOrSupplierGoodsClassifyTreeBean>() {
                override fun onSuccess(data: ProprietaryOrSupplierGoodsClassifyTreeBean?) {
                    getView()?.dismissLoadingDialog()
                    if (data != null && data.list != null) {
                        getView()?.getClasserList(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    fun getSupplyGoodList(supplyGoodParamsBean: SupplyGoodParamsBean) {
        getView()?.showLoadingDialog()
        ApiRequest.cityManagerService.getSupplyGoodList(supplyGoodParamsBean.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<CustomerGoodBean>() {
                override fun onSuccess(data: CustomerGoodBean?) {
                    getView()?.dismissLoadingDialog()
                    // A null response goes to getSupplyGoodSuccessEmpty so the view can tell an
                    // empty result apart from a failure, which goes to onError.
                    data?.let {
                        getView()?.getSupplyGoodListSuccess(it)
                    } ?: kotlin.run {
                        getView()?.getSupplyGoodSuccessEmpty()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                    getView()?.onError()
                }
            })
    }

    fun deleteSupplyGood(list: MutableList<GoodList>, shopId: String) {
        var idList = arrayListOf<String>()
        // Only the ids of items whose types equals 1 are sent. With nothing selected, the request
        // still goes out with an empty id list.
        list.forEach {
            if (it.types == 1) {
                idList.add(it.id)
            }
        }
        var deleteParams = DeleteSuppluParamsBean(shopId, idList)
        getView()?.showLoadingDialog()
        ApiRequest.cityManagerService.deleteSupplyGood(deleteParams.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(data: String?) {
                    getView()?.dismissLoadingDialog()
                    // The response is ignored, and a failure closes the dialog without telling the
                    // view.
                    getView()?.deleteSupplySuccess()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                }
            })
    }
}
