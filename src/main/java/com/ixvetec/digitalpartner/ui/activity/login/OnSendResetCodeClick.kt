/*
 * Click handler that shows the loading dialog and requests a code for the activity's phone. It
 * builds a SendCodeBean in which only the phone and the fixed value 14 are non-empty. The response
 * goes to SendResetCodeObserver, which reaches the activity through this listener.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.view.View

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.SendCodeBean
import com.ixvetec.digitalpartner.network.RxUtils

class OnSendResetCodeClick(val activity: ACT_FindPassword) : View.OnClickListener {
    override fun onClick(view: View?) {
            activity.showLoadingDialogs()
            // The bean is built at click time, so it carries the phone most recently written by
            // the text watcher.
            ApiRequest.getUserService().sendCode(
                SendCodeBean(
                    "",
                    "",
                    "",
                    activity.phone,
                    "",
                    "",
                    "",
                    "",
                    "",
                    14,
                    "",
                    ""
                )
            )
                .compose(RxUtils.observableTransformer())
                .subscribe(SendResetCodeObserver(this))
    }

}
