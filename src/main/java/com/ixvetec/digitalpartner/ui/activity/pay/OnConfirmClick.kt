/*
 * Submits the offline payment proof when confirm is tapped. It requires at least one picture
 * besides the upload slot, joins the picture URLs into one comma-separated string, and posts it
 * with the activity's code through payService.offline. OfflineSuccessObserver handles the reply.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.view.View

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.pay.OffLineParasBean
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.setGsonBody
import com.ixvetec.modulebase.utils.ToastKit

class OnConfirmClick(val activity: ACT_OffLine_Info) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (activity.brandQualificationCertificateList.isNotEmpty()) {
            // A size of one or less means only the empty slot is present, so the user is prompted
            // instead.
            if (activity.brandQualificationCertificateList.size <= 1) {
                ToastKit.showShort(
                    activity,
                    activity.getString(R.string.str_please_choice_photo)
                )
                return
            }
            activity.showLoadingDialogs()
            var picUrls = ""
            activity.brandQualificationCertificateList.forEach {
                // The slot carries an empty URL, so only uploaded pictures are joined; two
                // pictures give "u1,u2,", which the trailing-comma cut turns into "u1,u2".
                if (it.picUrl != "") {
                    picUrls = picUrls + it.picUrl + ","
                }
            }
            if (picUrls.isEmpty()) {
                return
            }

            // Drop the trailing comma
            val par = OffLineParasBean(
                picUrls.substring(0, picUrls.length - 1),
                activity.code
            )
            ApiRequest.payService
                .offline(setGsonBody(par))
                .compose(RxUtils.observableTransformer())
                .subscribe(OfflineSuccessObserver(this))
        } else {
            ToastKit.showShort(
                activity,
                activity.getString(R.string.str_please_choice_photo)
            )
        }

    }
}
