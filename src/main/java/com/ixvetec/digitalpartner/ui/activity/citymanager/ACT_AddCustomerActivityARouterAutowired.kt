/*
 * ARouter's ISyringe inject hook fills ACT_AddCustomerActivity's bean field from the serializable
 * "bean" intent extra.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean

class `ACT_AddCustomerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ACT_AddCustomerActivity
        // Reads the same extra key that the activity's initView reads again.
        substitute.bean = substitute.intent.getSerializableExtra("bean") as CustomerActivityPutParamsBean
    }
}
