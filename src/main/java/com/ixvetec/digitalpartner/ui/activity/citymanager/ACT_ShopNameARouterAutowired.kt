/*
 * Fills an ACT_ShopName's shopName, shopId and bean from its launching intent when ARouter injects
 * it. A missing string extra keeps the field's current value, while bean takes whatever the "bean"
 * extra holds, including null. The target must be an ACT_ShopName, or the cast throws.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean

class `ACT_ShopName$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ACT_ShopName
        substitute.shopName = substitute.intent.extras?.getString(
            "shopName",
            substitute.shopName
        ) ?: substitute.shopName
        substitute.shopId = substitute.intent.extras?.getString(
            "shopId",
            substitute.shopId
        ) ?: substitute.shopId
        substitute.bean =
            substitute.intent.getSerializableExtra("bean") as TouristHBTPutParamsBean?
    }
}
