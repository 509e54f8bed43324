/*
 * Copies the intent's "type" int extra onto ACT_ShoppingAddress.type, keeping the field's current
 * value when the extra is absent.
 */
package com.ixvetec.digitalpartner.ui.activity.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_ShoppingAddress$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything other than an ACT_ShoppingAddress.
        target as ACT_ShoppingAddress;
        target.type = target.getIntent().getIntExtra("type", target.type)
    }
}
