/*
 * Copies the optional "name" string from the launching Intent's extras into an ACT_WhiteListAdd
 * instance. It keeps the field's current value when there are no extras or the key is missing.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_WhiteListAdd$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)

    val t: ACT_WhiteListAdd = `object` as ACT_WhiteListAdd
    t.name = if (t.getIntent().extras == null) t.name else t.getIntent().extras!!.getString("name", t.name)
  }
}
