/*
 * ARouter's ISyringe inject hook copies serId, name, shopId and appType from the intent into
 * ACT_AddCustomerGood's fields. Each field's current value serves as the fallback.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_AddCustomerGood$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ACT_AddCustomerGood
        // Example: when extras exist but lack "serId", getString returns the default passed in, so
        // serId keeps "".
        substitute.serId = if (substitute.intent.extras == null) substitute.serId else substitute.intent.extras!!.getString("serId", substitute.serId)
        substitute.name = if (substitute.intent.extras == null) substitute.name else substitute.intent.extras!!.getString("name", substitute.name)
        substitute.shopId = if (substitute.intent.extras == null) substitute.shopId else substitute.intent.extras!!.getString("shopId", substitute.shopId)
        // getIntExtra returns the default itself when there are no extras, so this line needs no
        // null check.
        substitute.appType = substitute.intent.getIntExtra("appType", substitute.appType)
    }
}
