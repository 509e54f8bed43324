/*
 * The class copies intent extras into ACT_UpdatePassword for ARouter. It reads "phone" from the
 * extras bundle and "close" from the boolean extra. In each case the field's current value is the
 * fallback, so a missing key leaves it unchanged.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_UpdatePassword$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: ACT_UpdatePassword = target as ACT_UpdatePassword
        // With no extras bundle at all, phone simply keeps its field default. Calling getString on
        // a null bundle would otherwise throw.
        if (substitute.intent.extras == null) {
            substitute.phone = substitute.phone
        } else {
            substitute.phone = substitute.intent.extras!!.getString("phone", substitute.phone)
        }
        substitute.close = substitute.intent.getBooleanExtra("close", substitute.close)
    }
}
