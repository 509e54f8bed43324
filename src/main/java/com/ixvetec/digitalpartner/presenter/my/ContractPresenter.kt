/*
 * Queries contracts for the current shop and requests a contract web address, delivering each
 * result to a ContractMangerListIView. On failure, both methods call onError with an empty string
 * rather than the throwable's text.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.CustomerBean
import com.ixvetec.digitalpartner.bean.CustomerParmasBean
import com.ixvetec.digitalpartner.bean.SignBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class ContractPresenter : BasePresenter<ContractMangerContract.ContractMangerListIView>() {

  /**
   * Builds the query from status, contractName, a fixed 20, Constant.SHOPID and the caller's
   * pageNum. status is passed back with the result, so the view can tell which status a response
   * belongs to. A null CustomerBean is forwarded as is.
   */
  fun getContractManger(status: Int, contractName: String, pageNum: Int) {
    val customerParmasBean =
      CustomerParmasBean(status, contractName, 20, Constant.SHOPID, pageNum)
    ApiRequest.getUserService().getCustomerList(customerParmasBean)
      .compose(RxUtils.observableTransformer())
      .subscribe(object : BaseObserver<CustomerBean?>() {
        override fun onSuccess(data: CustomerBean?) {
          view?.getMangerList(status, data)
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view?.onError("")
        }
      })
  }


  /**
   * 跳转电子合同
   */
  fun getUrl(contractId: String,targetPage: String) {
    // Unlike getSkipUrl in UserSigningStatusPresenter, this body sends the shop under bizNo and
    // takes targetPage from the caller. A null SignBean on success gives the view no callback.
    val hashMap = HashMap<String, Any>()
    hashMap["devAccountId"] = Constant.USERID
    hashMap["bizNo"] = Constant.SHOPID
    hashMap["contractId"] = contractId
    hashMap["targetPage"] = targetPage
    val jsonString = JSON.toJSONString(hashMap)
    val requestBody = RequestBody.create(
      MediaType.parse("application/json; charset=utf-8"),
      jsonString
    )
    ApiRequest.getUserService().getUrl(requestBody)
      .compose(RxUtils.observableTransformer())
      .subscribe(object : BaseObserver<SignBean?>() {
        override fun onSuccess(data: SignBean?) {
          data?.let {
            view?.getUrl(it)
          }
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view?.onError("")
        }

      })
  }


}
