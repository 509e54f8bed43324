/*
 * Loads one page of rebate records for Constant.USERID and hands the nullable result to a
 * RebateHistoryIView, or calls onError with an empty string.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.RebateHistoryBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils

class RebateHistoryPresenter : BasePresenter<RebateHistoryIView>() {

  /**
   * type may be null and is passed to the service as is, along with the caller's pageNum and a
   * fixed 20.
   */
  fun getRebateHistory(pageNum: Int,type:Number?){
    ApiRequest.getUserService().getRebateRecord(type,Constant.USERID,20,pageNum)
      .compose(RxUtils.observableTransformer())
      .subscribe(object : BaseObserver<RebateHistoryBean?>() {
        override fun onSuccess(data: RebateHistoryBean?) {
          view?.getRebateHistory(data)
        }
        override fun onError(e: Throwable) {
          super.onError(e)
          view?.onError("")
        }
      })
  }

}
