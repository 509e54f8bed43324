package com.ixvetec.digitalpartner.ui.activity.home

import android.view.View
import com.ixvetec.digitalpartner.config.ArouteHelper

internal object ACT_Home_Detail_initEvent_3 : (View)->Unit {
    override operator fun invoke(it: View) {
        // When goAccountGood() returns null, nothing is navigated.
        ArouteHelper.goAccountGood()?.navigation()
    }
}
