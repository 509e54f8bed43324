/*
 * Copies the "money" extra into ACT_Rebate.money during ARouter injection.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_Rebate$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any object that is not an ACT_Rebate.
        val substitute = `object` as ACT_Rebate
        // getDoubleExtra returns the current value, 0.0 unless already changed, when the extra is
        // missing.
        substitute.money = substitute.intent.getDoubleExtra("money", substitute.money)
    }
}
