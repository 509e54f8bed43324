/*
 * Stateless click handler that navigates to the shop-address query route, skipping navigation when
 * no route returns.
 */
package com.ixvetec.digitalpartner.dialog

import android.view.View

import com.ixvetec.digitalpartner.config.ArouteHelper

internal object QueryShopAddressClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        ArouteHelper.goQueryShopAddress(
            1
        )?.navigation()
    }
}
