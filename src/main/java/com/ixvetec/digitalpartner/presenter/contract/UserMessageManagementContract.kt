/*
 * Message list MVP pair: the Presenter takes a page number as a String, and the View gets either
 * the result bean or a bare error.
 */
package com.ixvetec.digitalpartner.presenter.contract

import com.ixvetec.digitalpartner.bean.UserMessageBean
import com.ixvetec.modulebase.mvp.IView

interface UserMessageManagementContract {
    interface Presenter {
        fun getUserMessageManager(pageNo: String)
    }
    interface View : IView {
        fun getUserMessageManagerSuccessful(data: UserMessageBean)
        fun getUserMessageManagerError()
    }
}
