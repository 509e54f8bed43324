/*
 * View-only interface with no Presenter; add failures carry a String, while delete failures and
 * onError carry nothing.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.CustomerActivityDetailBean
import com.ixvetec.modulebase.mvp.IView

interface CustomerActivityDetailView : IView {
    fun getData(data: CustomerActivityDetailBean)
    fun onError()
    fun addSuccess()
    fun deleteSuccess()
    fun addFail(string: String)
    fun deleteFail()
}
