/*
 * Submits an enterprise certification body built by the caller and reports the result to a
 * UserIdentificationContract view, showing a loading dialog until a callback arrives. A non-null
 * GetUrlBean goes to enterpriseCertificationSuccessful, while a null one only closes the dialog.
 */
package com.ixvetec.digitalpartner.presenter.login

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.login.UserIdentificationContract
import okhttp3.RequestBody

class UserIdentificationPresenter : BasePresenter<UserIdentificationContract.View>(),UserIdentificationContract.Presenter {
    override fun enterpriseCertification(body: RequestBody) {
        view?.showLoadingDialog()
        ApiRequest.userService.enterpriseCertification(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<GetUrlBean>() {
                override fun onSuccess(data: GetUrlBean?) {
                    view?.dismissLoadingDialog()
                    if (data != null) {
                        view?.enterpriseCertificationSuccessful(data)
                    }
                }
                // After BaseObserver's own handling, the dialog closes and
                // enterpriseCertificationError lets the view react.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.enterpriseCertificationError()
                }
            })
    }
}
