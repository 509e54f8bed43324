/*
 * View for paged rebate history. getRebateHistory may receive null, and onError takes a message.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.ixvetec.digitalpartner.bean.RebateHistoryBean
import com.ixvetec.modulebase.mvp.IView

interface RebateHistoryIView : IView {
  fun getRebateHistory(data:RebateHistoryBean?)

  fun onError(msg:String)
}
