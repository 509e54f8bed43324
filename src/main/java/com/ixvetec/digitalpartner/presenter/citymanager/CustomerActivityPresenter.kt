/*
 * Drives the city-manager customer activity screen: it lists activities page by page, removes a
 * shop from an activity and adds a shop to one, then reports each outcome to the attached
 * CustomerActivityView. Every method shows the loading dialog before its request and dismisses it
 * on both success and error. Each request body is built from a params bean with setJsonBody and
 * sent through RxUtils.observableTransformer before a BaseObserver subscribes. All view calls use
 * a safe call, so if no view is attached when a response arrives, nothing is shown.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCustomerActivityBean
import com.ixvetec.digitalpartner.bean.AddCustomerActivityParamsBean
import com.ixvetec.digitalpartner.bean.AddCustomerList
import com.ixvetec.digitalpartner.bean.CustomerActivityBean
import com.ixvetec.digitalpartner.bean.CustomerActivityParamsBean
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.bean.RemoveCustomerActivityParamsBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerActivityView
import com.ixvetec.digitalpartner.utils.setJsonBody

class CustomerActivityPresenter : BasePresenter<CustomerActivityView>() {
    /**
     * Loads one page of activities filtered by name, shop, type and assign flag; isRefresh is not
     * sent and is only passed back to the view with the result.
     */
    fun getData(isRefresh: Boolean, activityName: String, pageNum: Int, shopId: String, activityType: Int, assign: Int) {
        view?.showLoadingDialog()
        // The third constructor argument is a fixed 20, sent with every page request whatever
        // pageNum is.
        ApiRequest.cityManagerService.getCustomerActivityList((CustomerActivityParamsBean(activityName, pageNum, 20, shopId, activityType, assign)).setJsonBody())
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<CustomerActivityBean>() {
                    override fun onSuccess(data: CustomerActivityBean?) {
                        view?.dismissLoadingDialog()
                        // A null body dismisses the dialog but never reaches getActivityList, so
                        // the list stays as it was.
                        data?.let { view?.getActivityList(isRefresh, it) }
                    }

                    // super.onError runs first so BaseObserver's own error handling is kept; the
                    // dialog is then closed.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                    }
                })
    }

    /**
     * The request takes a list of shops, so the single shopId is wrapped in a one-element list,
     * e.g. "S1" becomes ["S1"].
     */
    fun deleteCustomerActivityGood(shopId: String, activityId: String) {
        view?.showLoadingDialog()
        val list = ArrayList<String>()
        list.add(shopId)
        val beans = RemoveCustomerActivityParamsBean(activityId, list)
        ApiRequest.cityManagerService.deleteCustomerActivityGood(beans.setJsonBody())
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<Int>() {
                    // The Int result is ignored; any successful response counts as a deletion.
                    override fun onSuccess(data: Int?) {
                        view?.dismissLoadingDialog()
                        view?.deleteSuccess()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                    }
                })
    }

    /**
     * Copies five fields from the put bean into an AddCustomerList and wraps it in a one-element
     * list for the activity.
     */
    fun addCustomerActivityGood(activityId: String, beans: CustomerActivityPutParamsBean) {
        view?.showLoadingDialog()
        val customer = AddCustomerList(beans.shopCode, beans.shopName, beans.shopId, beans.serviceProviderId, beans.type)
        val customers = ArrayList<AddCustomerList>()
        customers.add(customer)
        val params = AddCustomerActivityParamsBean(activityId, customers)
        ApiRequest.cityManagerService.addCustomerActivityGood(params.setJsonBody())
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<MutableList<AddCustomerActivityBean>>() {
                    override fun onSuccess(data: MutableList<AddCustomerActivityBean>?) {
                        view?.dismissLoadingDialog()
                        // A non-empty result list means the add was refused: only the first
                        // entry's appFailReason is shown, e.g. [A, B] gives
                        // addSuccessFail(A.appFailReason). A null or empty list counts as success.
                        if (data?.isNotEmpty() == true) {
                            view?.addSuccessFail(data[0].appFailReason)
                        } else {
                            view?.addSuccess()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                    }
                })
    }
}
