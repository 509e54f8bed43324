/*
 * Copies the "title" and "id" string extras of the launch intent into ACT_SupplierDetail's public
 * fields. Each field keeps its current value when the intent has no extras or lacks the key, so
 * the field initializers act as defaults.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_SupplierDetail$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: ACT_SupplierDetail = target as ACT_SupplierDetail
    val extras = substitute.intent.extras
    // The bundle is null-checked first because getExtras can return null.
    substitute.title = if (extras == null) substitute.title else extras.getString("title", substitute.title)
    substitute.id = if (extras == null) substitute.id else extras.getString("id", substitute.id)
  }
}
