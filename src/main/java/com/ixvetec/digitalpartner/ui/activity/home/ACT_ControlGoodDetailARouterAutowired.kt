/*
 * Copies routing extras into an ACT_ControlGoodDetail. Each string field takes the extra of the
 * same name and keeps its current value when the intent has no extras bundle or lacks that key.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_ControlGoodDetail$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is any other type.
        val substitute = target as ACT_ControlGoodDetail
        substitute.brandId = if (null == substitute.intent.extras) substitute.brandId else substitute.intent.extras!!.getString("brandId", substitute.brandId)
        substitute.advId = if (null == substitute.intent.extras) substitute.advId else substitute.intent.extras!!.getString("advId", substitute.advId)
        substitute.name = if (null == substitute.intent.extras) substitute.name else substitute.intent.extras!!.getString("name", substitute.name)
        substitute.goodIds = if (null == substitute.intent.extras) substitute.goodIds else substitute.intent.extras!!.getString("goodIds", substitute.goodIds)
        // show is read straight from the intent, so a missing extras bundle still leaves its
        // default.
        substitute.show = substitute.intent.getBooleanExtra("show", substitute.show)
    }

}
