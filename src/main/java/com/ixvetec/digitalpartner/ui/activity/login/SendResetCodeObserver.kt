/*
 * Handles the reset-code response, and each path closes the loading dialog.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.network.BaseObserver

class SendResetCodeObserver(private val owner: OnSendResetCodeClick) : BaseObserver<String?>() {
    override fun onSuccess(bean: String?) {
        owner.activity.dismissLoadingDialogs()
        // Opens the verification-code screen with the phone and the next-step label. It does not
        // navigate if the helper returns null.
        ArouteHelper.goInputVerificationCode(2, owner.activity.phone, 1, owner.activity.getString(R.string.str_supplier_next_step))?.navigation()
    }

    override fun onError(e: Throwable) {
        // Runs the base error handling before closing the dialog.
        super.onError(e)
        owner.activity.dismissLoadingDialogs()
    }

}
