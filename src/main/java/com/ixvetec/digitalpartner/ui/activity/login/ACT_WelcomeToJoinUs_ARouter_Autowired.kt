/*
 * Fills the userStoreID of ACT_WelcomeToJoinUs from the "userStoreID" intent extra, using the
 * field's existing value whenever the extra cannot be read.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_WelcomeToJoinUs$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ACT_WelcomeToJoinUs
        // The existing value stands in both when the intent has no bundle and when the key is
        // missing.
        substitute.userStoreID = if (null == substitute.intent.extras) {
            substitute.userStoreID
        } else {
            substitute.intent.extras!!.getString("userStoreID",
                substitute.userStoreID)
        }
    }
}
