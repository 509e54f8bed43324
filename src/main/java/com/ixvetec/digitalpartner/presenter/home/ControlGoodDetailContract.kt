/*
 * View callbacks for a detail screen: getControlGoodDetail receives a possibly null
 * ControlDetailBean, and onError carries no cause.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.ixvetec.digitalpartner.bean.home.ControlDetailBean
import com.ixvetec.modulebase.mvp.IView

interface ControlGoodDetailContract:IView {
    fun onError()

    fun getControlGoodDetail(data: ControlDetailBean?)
}
