/*
 * View-only interface; list results carry an isRefresh flag alongside the data, and add failures
 * carry a String reason.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.CustomerActivityBean
import com.ixvetec.modulebase.mvp.IView

interface CustomerActivityView : IView {
    fun getActivityList(isRefresh: Boolean, data: CustomerActivityBean)
    fun addSuccess()
    fun deleteSuccess()
    fun addSuccessFail(failReason: String)
    fun onError()
}
