/*
 * Registration MVP pair. The Presenter sends verification-code, register, store-info,
 * city-manager, service-provider and image requests, and registration takes a prebuilt okhttp3
 * RequestBody. The View works both ways: it supplies form values through String getters and
 * receives each request's result bean.
 */
package com.ixvetec.digitalpartner.presenter.contract

import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.FindCityManagerBean
import com.ixvetec.digitalpartner.bean.FindServiceProviderBean
import com.ixvetec.digitalpartner.bean.MemberUploadStorePictureBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.modulebase.mvp.IView
import okhttp3.RequestBody

interface WelcomeToJoinUsContract {

    interface Presenter {
        fun getValidateCode(phoneNum: String)
        /**
         * Takes a ready okhttp3 RequestBody, so the caller builds and encodes the whole
         * registration payload before calling.
         */
        fun userRegister(body : RequestBody)
        fun getUserStoreInfo(shopID: String)
        fun findCityManager(shopID: String)
        fun findServiceProvider(name: String, shopID: String)
        fun getImagePath(imageId: String)
    }

    interface View : IView {
        fun changeConfirmBtnEnableState()
        /**
         * String getters from here on let whoever holds the View read form values without taking
         * them as method arguments.
         */
        fun getVerificationCodeNumber(): String
        fun getUserStoreInfoSuccessful(data: CustomerStoreInfoDetailBean)
        fun getContactName(): String
        fun getEnterpriseName(): String
        fun getStoreName(): String
        fun getStoreAddress(): String
        fun getStoreDetailedAddress(): String
        fun getPhoneNumber(): String
        fun getCityManagerName(): String
        fun getSalesDepartmentName(): String
        fun findCityManagerSuccessful(data: List<FindCityManagerBean>)
        fun findServiceProviderSuccessful(data: List<FindServiceProviderBean>)
        fun getPicUrl(data: MemberUploadStorePictureBean)
        fun userRegisterSuccess(data: UserBean)
        /**
         * Separate from userRegisterSuccess, which needs a non-null UserBean; this callback
         * carries no data at all.
         */
        fun userRegisterSuccessButNull()
        fun userRegisterFailure()
    }
}
