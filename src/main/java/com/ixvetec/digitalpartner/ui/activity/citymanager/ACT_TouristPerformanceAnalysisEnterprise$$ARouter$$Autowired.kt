/*
 * Copies the "shopId" and "shopName" extras from the target activity's launching intent into its
 * matching fields. A field keeps its current value when the intent has no extras or lacks that
 * key. The router's serialization service is fetched first.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_TouristPerformanceAnalysisEnterprise$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException when inject receives any other object type.
        val substitute = `object` as ACT_TouristPerformanceAnalysisEnterprise
        substitute.shopId = (if (null == substitute.intent.extras) substitute.shopId else substitute.intent.extras!!.getString("shopId", substitute.shopId))
        substitute.shopName = (if (null == substitute.intent.extras) substitute.shopName else substitute.intent.extras!!.getString("shopName", substitute.shopName))
    }
}
