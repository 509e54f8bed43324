/*
 * Drives a customer activity detail screen with three cityManagerService calls: load an activity,
 * add one shop to it, and remove one shop from it. getData passes the activity ID straight to the
 * service. The add and remove calls wrap their arguments in parameter beans turned into request
 * bodies by setJsonBody. Each call shows the loading dialog first and dismisses it in both
 * callbacks.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCustomerActivityBean
import com.ixvetec.digitalpartner.bean.AddCustomerActivityParamsBean
import com.ixvetec.digitalpartner.bean.AddCustomerList
import com.ixvetec.digitalpartner.bean.CustomerActivityDetailBean
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.bean.RemoveCustomerActivityParamsBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerActivityDetailView
import com.ixvetec.digitalpartner.utils.setJsonBody

class CustomerActivityDetailPresenter : BasePresenter<CustomerActivityDetailView>() {

    fun getData(activityId: String) {
        view?.showLoadingDialog()
        ApiRequest.cityManagerService.getCustomerActivity(activityId)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<CustomerActivityDetailBean>() {

                override fun onSuccess(data: CustomerActivityDetailBean?) {
                    view?.dismissLoadingDialog()
                    if (data != null) {
                        view?.getData(data)
                    }
                }

                // On failure, only the dialog is closed; the view gets no error callback. The same
                // is true for addCustomerActivityGood below.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                }
            })
    }

    /**
     * Copies five fields from beans into a single AddCustomerList and sends it as a one-element
     * list, so each call adds exactly one shop.
     */
    fun addCustomerActivityGood(activityId: String, beans: CustomerActivityPutParamsBean) {
        view?.showLoadingDialog()

        val addCustomerList = AddCustomerList(
            beans.shopCode, beans.shopName,
            beans.shopId, beans.serviceProviderId, beans.type
        )
        val list = arrayListOf<AddCustomerList>()
        list.add(addCustomerList)
        val addCustomerActivityParamsBean = AddCustomerActivityParamsBean(activityId, list)
        ApiRequest.cityManagerService.addCustomerActivityGood(addCustomerActivityParamsBean.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<AddCustomerActivityBean>>() {
                override fun onSuccess(data: List<AddCustomerActivityBean>?) {
                    view?.dismissLoadingDialog()
                    // A null or empty response means success; any entries are read as failures. If
                    // two entries come back, only the first entry's appFailReason reaches addFail.
                    if (data.isNullOrEmpty()) {
                        view?.addSuccess()
                    } else {
                        view?.addFail(data[0].appFailReason)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                }
            })
    }

    /**
     * The arguments arrive as shopId then activityId, but the bean takes activityId first, with
     * the shop ID in a one-element list.
     */
    fun deleteCustomerActivityGood(shopId: String, activityId: String) {
        view?.showLoadingDialog()

        val removeCustomerActivityBean = RemoveCustomerActivityParamsBean(
            activityId,
            arrayListOf(shopId)
        )
        ApiRequest.cityManagerService.deleteCustomerActivityGood(removeCustomerActivityBean.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<Int>() {
                // The returned Int is not read, so any successful response, even a null one, is
                // reported as a deletion.
                override fun onSuccess(data: Int?) {
                    view?.dismissLoadingDialog()
                    view?.deleteSuccess()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.deleteFail()
                }
            })
    }


}
