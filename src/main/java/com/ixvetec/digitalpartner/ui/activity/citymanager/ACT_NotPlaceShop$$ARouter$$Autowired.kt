/*
 * Fills the bean field of the target activity from the launching intent's serializable extra under
 * the key "bean", after fetching ARouter's serialization service.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean

class `ACT_NotPlaceShop$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ACT_NotPlaceShop
        // Because the cast is to a nullable type, a missing extra leaves bean null, but an extra
        // of another type throws ClassCastException.
        substitute.bean = substitute.intent.getSerializableExtra("bean") as TouristHBTPutParamsBean?
    }
}
