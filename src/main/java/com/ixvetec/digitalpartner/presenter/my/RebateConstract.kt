/*
 * View for rebate details: RebatePresenter passes it a nullable bean or calls onError.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.ixvetec.digitalpartner.bean.RebateDetailBean
import com.ixvetec.modulebase.mvp.IView

interface RebateConstract : IView{
  fun getRebateDetail(data: RebateDetailBean?)

  fun onError()

}
