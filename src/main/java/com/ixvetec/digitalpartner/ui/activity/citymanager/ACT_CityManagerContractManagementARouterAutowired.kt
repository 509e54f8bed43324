/*
 * Copies the "contractShopId" intent extra into the activity's field, keeping the field's current
 * value when the extras or the key are missing.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_CityManagerContractManagement$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override  fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not this activity.
        val substitute = target as ACT_CityManagerContractManagement
        substitute.contractShopId = substitute.intent.getExtras()?.getString("contractShopId", substitute.contractShopId) ?: substitute.contractShopId
    }
}
