/*
 * Declares the callbacks a contract-list screen gets from ContractPresenter: list results tagged
 * with their status, a signing address, and errors.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.ixvetec.digitalpartner.bean.CustomerBean
import com.ixvetec.digitalpartner.bean.SignBean
import com.ixvetec.modulebase.mvp.IView

interface ContractMangerContract {
  interface ContractMangerListIView : IView {
    fun getMangerList(type:Int,data: CustomerBean?)

    fun getUrl(data: SignBean)

    fun onError(msg: String?)
  }
}
