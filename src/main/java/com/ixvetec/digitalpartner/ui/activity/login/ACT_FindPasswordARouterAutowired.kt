/*
 * Copies the "phone" extra into ACT_FindPassword.phone during ARouter injection.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_FindPassword$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ACT_FindPassword
        // The existing value is kept in two cases: when the key is absent, getString returns it as
        // the default, and when extras are null, the Elvis operator returns it.
        substitute.phone = substitute.intent.extras?.getString("phone", substitute.phone)?: substitute.phone
    }
}
