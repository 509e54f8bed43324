/*
 * Declares the enterprise-certification contract. The view supplies the enterprise, legal-person,
 * credit-code and operator fields, and the presenter submits them as a request body. The view then
 * gets either a GetUrlBean on success or a bare error callback.
 */
package com.ixvetec.digitalpartner.presenter.contract.login

import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.modulebase.mvp.IView
import okhttp3.RequestBody

interface UserIdentificationContract {
    interface Presenter {
        fun enterpriseCertification(requestBody: RequestBody)
    }

    interface View : IView {
        fun enterpriseCertificationSuccessful(data: GetUrlBean)
        fun enterpriseCertificationError()
        fun changeConfirmBtnEnableState()
        fun getEnterpriseName(): String
        fun getLegalPersonName(): String
        fun getLegalPersonId(): String
        fun getUnifiedSocialCreditCode(): String
        fun getOperatorPersonName(): String
        fun getOperatorPersonId(): String
    }
}
