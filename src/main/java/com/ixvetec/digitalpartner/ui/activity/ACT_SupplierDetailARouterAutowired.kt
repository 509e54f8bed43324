/*
 * Copies the "title" and "id" extras from ACT_SupplierDetail's launching intent into its fields.
 * Each field keeps its current value when the intent has no extras or the key is missing.
 */
package com.ixvetec.digitalpartner.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "title" and "id" intent extras into ACT_SupplierDetail.
 */
class `ACT_SupplierDetail$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives any other type.
    val substitute = target as ACT_SupplierDetail
    // Bundle.getString with a default returns the existing title when the key is absent.
    substitute.title = if (null == substitute.intent.extras) substitute.title
            else substitute.intent.extras!!.getString("title", substitute.title)
    substitute.id = if (null == substitute.intent.extras) substitute.id
            else substitute.intent.extras!!.getString("id", substitute.id)
  }
}
