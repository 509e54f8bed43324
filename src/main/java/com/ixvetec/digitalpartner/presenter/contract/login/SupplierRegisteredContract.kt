/*
 * Declares the supplier-registration contract for a multi-step screen. The presenter fetches a
 * verification code and the first-level brand and category lists, and submits the registration as
 * a ready-built request body. The view builds and wires up each step, moves between steps one, two
 * and three, and reports the results.
 */
package com.ixvetec.digitalpartner.presenter.contract.login

import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.modulebase.mvp.IView
import okhttp3.RequestBody

interface SupplierRegisteredContract {
    interface Presenter {
        //获取验证码
        fun getValidateCode(phoneNum: String)

        fun userRegister(body: RequestBody)

        fun getFirstBrandList()

        fun getFirstClassifyList()
    }

    interface View : IView {
        fun callPhone(phoneNum: String)
        fun getValidateCodeSuccess()
        fun changeSkipToTheSecondStepBtnEnableState()
        fun changeSkipToTheThreeStepBtnEnableState()
        fun getFirstBrandListSuccess(brandList: List<FenLeiFirstBean>)
        fun getFirstClassifyListSuccess(classifyList: List<FenLeiFirstBean>)
        fun jumpToStepTwo()
        fun jumpToStepThree()
        fun returnToStepOne()
        fun initOneStepView()
        fun initOneStepViewClickListener()
        fun initTwoStepView()
        fun initTwoStepViewClickListener()
        fun userRegisterSuccess()
        fun supplierRegisteredSuccess()
        fun initDialog()
    }
}
