/*
 * Requests performance-target data for Constant.SHOPID, filtered by search text and a start and
 * end time. The nullable result goes to a RebatePerformanceTargetIView, and failures call onError
 * with an empty string.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.RebatePerformanceParmasBean
import com.ixvetec.digitalpartner.bean.RebatePerformanceTargetBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils

class RebatePerformanceTargetPresenter : BasePresenter<RebatePerformanceTargetIView>() {

  fun getRebatePerformanceTarget(search: String, startTime: String, endTime: String, pageNum: Int,type:Number?){
    // The arguments are positional, so they must follow RebatePerformanceParmasBean's constructor
    // order: search, an empty literal, startTime, endTime, the shop, pageNum, a fixed 20, then the
    // nullable type.
    val parmasBean = RebatePerformanceParmasBean(
      search,
      "",
      startTime,
      endTime,
      Constant.SHOPID,
      pageNum,
      20,
      type
    )
    ApiRequest.getUserService().getRebatePerformanceTarget(parmasBean)
      .compose(RxUtils.observableTransformer())
      .subscribe(object : BaseObserver<RebatePerformanceTargetBean?>() {
        override fun onSuccess(data: RebatePerformanceTargetBean?) {
          view?.getRebatePerformanceTarget(data)
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view?.onError("")
        }
      })
  }

}
