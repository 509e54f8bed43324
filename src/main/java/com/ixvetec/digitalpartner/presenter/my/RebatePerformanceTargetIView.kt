/*
 * View for paged performance-target results. The data may arrive null, and onError takes a message
 * string.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.ixvetec.digitalpartner.bean.RebatePerformanceTargetBean
import com.ixvetec.modulebase.mvp.IView

interface RebatePerformanceTargetIView : IView {
  fun getRebatePerformanceTarget(data:RebatePerformanceTargetBean?)

  fun onError(msg: String)
}
