/*
 * Copies the startTime and endTime extras from the launching intent into the customer-management
 * screen. inject casts its target to that screen, so passing any other object throws
 * ClassCastException.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_CityManagerCustomerManagement$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as ACT_CityManagerCustomerManagement
        // If extras is null or the key is absent, the field keeps its current value, which starts
        // as an empty string.
        target.startTime = target.intent.extras?.getString("startTime", target.startTime) ?: target.startTime
        target.endTime = target.intent.extras?.getString("endTime", target.endTime) ?: target.endTime
    }
}
