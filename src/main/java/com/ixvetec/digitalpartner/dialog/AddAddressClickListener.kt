/*
 * Stateless click handler that navigates to the add-address route built by ArouteHelper, skipping
 * navigation when no route comes back.
 */
package com.ixvetec.digitalpartner.dialog

import android.view.View

import com.ixvetec.digitalpartner.config.ArouteHelper

internal object AddAddressClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        ArouteHelper.goAddAddress(
            1,
            1,
            "",
            null
        )?.navigation()
    }
}
