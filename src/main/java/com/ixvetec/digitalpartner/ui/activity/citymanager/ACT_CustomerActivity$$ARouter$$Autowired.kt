/*
 * Fills ACT_CustomerActivity's bean field from the launching intent when ARouter injection runs
 * for that activity. The target must be an ACT_CustomerActivity whose intent carries a
 * CustomerActivityPutParamsBean under "bean". Both casts are non-null, so any other input throws.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean

// ARouter finds this class by its name
class `ACT_CustomerActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ACT_CustomerActivity
        substitute.bean = substitute.getIntent().getSerializableExtra("bean") as CustomerActivityPutParamsBean
    }
}
