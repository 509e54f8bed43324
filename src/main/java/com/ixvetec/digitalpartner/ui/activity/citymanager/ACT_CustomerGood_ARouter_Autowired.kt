/*
 * Copies launch extras into the public fields of the ACT_CustomerGood passed to inject; any other
 * object makes the cast throw ClassCastException. Each of the four strings is read from the extras
 * Bundle by key, and falls back to the field's current value when the key or the whole Bundle is
 * absent. appType is read with getIntExtra and uses the same fallback.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_CustomerGood$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = `object` as ACT_CustomerGood

        substitute.linkName = substitute.intent.extras?.getString("linkName", substitute.linkName)
            ?: substitute.linkName

        substitute.name = substitute.intent.extras?.getString("name", substitute.name) ?: substitute.name

        substitute.shopId = substitute.intent.extras?.getString("shopId", substitute.shopId) ?: substitute.shopId

        substitute.serviceProviderId = substitute.intent.extras?.getString("serviceProviderId", substitute.serviceProviderId) ?: substitute.serviceProviderId

        substitute.appType = substitute.intent.getIntExtra("appType", substitute.appType)
    }
}
