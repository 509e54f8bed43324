package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Found by name by ARouter; fills id from the "id" extra
class `ACT_CustomerDetailsRepurchase$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The cast throws ClassCastException if ARouter hands over any other target type.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ACT_CustomerDetailsRepurchase
    // Missing extras, or a missing or null "id", keep the current id.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?:
        substitute.id
  }
}
