/*
 * Copies intent extras into an ACT_Add_Address: inject looks up a SerializationService, casts the
 * given object to that activity, then reads the "type", "send" and "id" extras, keeping each
 * field's current value when an extra is absent.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_Add_Address$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as ACT_Add_Address
    target.type = target.intent.getIntExtra("type", target.type)
    target.send = target.intent.getIntExtra("send", target.send)
    target.id = target.intent.extras?.getString("id", target.id) ?: target.id
  }
}
