/*
 * Fetches rebate details for Constant.USERID and forwards the result to a RebateConstract view.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.RebateDetailBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils

class RebatePresenter : BasePresenter<RebateConstract>() {
  /**
   * 获取返点详情
   */
  fun getRebateDetail() {
    ApiRequest.getUserService().getRebateDetail(Constant.USERID)
      .compose(RxUtils.observableTransformer())
      .subscribe(object : BaseObserver<RebateDetailBean?>() {
        override fun onSuccess(data: RebateDetailBean?) {
          view?.getRebateDetail(data)
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view?.onError()
        }
      })
  }


}
