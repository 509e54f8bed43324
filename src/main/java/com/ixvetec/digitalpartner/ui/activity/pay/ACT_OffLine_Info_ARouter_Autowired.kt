/*
 * Fills ACT_OffLine_Info from its launch intent: bean comes from the "bean" Serializable extra and
 * is null when that extra is absent, while code keeps its default unless the extras hold a
 * non-null "code" string.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.pay.OffLineBean

class `ACT_OffLine_Info$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ACT_OffLine_Info = `object` as ACT_OffLine_Info
        substitute.bean =
            substitute.intent.getSerializableExtra("bean") as OffLineBean?
        substitute.code = substitute.intent.extras?.getString("code", substitute.code)
            ?: substitute.code

    }
}
