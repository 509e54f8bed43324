/*
 * View-only interface; both data callbacks take nullable values, so implementers must handle null,
 * and errors carry a String message.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.home.ControlGoodBean
import com.ixvetec.digitalpartner.bean.home.ControlTitleBean
import com.ixvetec.modulebase.mvp.IView

interface ControlGoodContractView : IView {
    fun getControlGoodList(data: ControlGoodBean?)
    fun getGoodList(data: MutableList<ControlTitleBean>?)
    fun onError(msg: String)
}
