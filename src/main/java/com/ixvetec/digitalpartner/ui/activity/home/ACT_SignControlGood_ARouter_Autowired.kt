/*
 * Implements ARouter's ISyringe for ACT_SignControlGood: inject casts the target and assigns its
 * brandId and brandName fields from the launching intent's extras, also fetching the
 * SerializationService from ARouter on each call.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed extras into the activity's fields, keeping the current values when absent.
class `ACT_SignControlGood$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if inject is handed any object other than ACT_SignControlGood.
        val substitute = `object` as ACT_SignControlGood
        substitute.brandId = substitute.intent.extras?.getString(
            "brandId",
            substitute.brandId
        ) ?: substitute.brandId
        substitute.brandName = substitute.intent.extras?.getString(
            "brandName",
            substitute.brandName
        ) ?: substitute.brandName
    }
}
