package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Found by name by ARouter; fills id from the "id" extra
class `ACT_CustomerDetailsForNewCustomers$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if ARouter hands over any other target type.
    val substitute = target as ACT_CustomerDetailsForNewCustomers
    // Missing extras, or a missing or null "id", keep the current id.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?:
        substitute.id
  }
}
