/*
 * Ends the offline-payment submission started by OnConfirmClick: either outcome hides the loading
 * dialog, and success opens the result screen with the returned data.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import com.ixvetec.digitalpartner.bean.pay.OffLineSuccessBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.network.BaseObserver

class OfflineSuccessObserver(val confirm: OnConfirmClick) : BaseObserver<OffLineSuccessBean>() {
    override fun onSuccess(data: OffLineSuccessBean?) {
        confirm.activity.dismissLoadingDialogs()
        // Navigation is skipped when the helper returns null.
        ArouteHelper.goOffLineResult(data)?.navigation()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        confirm.activity.dismissLoadingDialogs()
    }
}
