package com.ixvetec.digitalpartner.ui.activity.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name, so the name must stay as it is.
class `ACT_Home_Detail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ACT_Home_Detail
        // Keeps the current goodIds when the intent has no extras or no "goodIds" key, so the
        // field's default survives.
        substitute.goodIds = if (null == substitute.intent.extras) substitute.goodIds else substitute.intent.extras!!.getString("goodIds", substitute.goodIds)
        // The "providers" extra is required: the cast fails when it is absent.
        substitute.providers = substitute.intent.getSerializableExtra("providers") as java.util.ArrayList<String>
    }
}
