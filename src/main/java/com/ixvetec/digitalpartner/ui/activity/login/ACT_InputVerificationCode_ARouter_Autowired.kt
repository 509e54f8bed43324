/*
 * Fills ACT_InputVerificationCode's fields from its launch intent. userType and type come from int
 * extras, and phoneNum and confirmText from string extras. Each field keeps its current value when
 * its key is absent. For example, with no "type" extra, type stays 0 and the confirm button logs
 * in.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_InputVerificationCode$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: ACT_InputVerificationCode = target as ACT_InputVerificationCode
    // getIntExtra returns the default when the intent has no extras at all, so only the string
    // reads below need the null check on the bundle.
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType)
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type)
    val extras = substitute.getIntent().getExtras()
    substitute.phoneNum = if (extras == null) substitute.phoneNum else extras.getString("phoneNum", substitute.phoneNum)
    substitute.confirmText = if (extras == null) substitute.confirmText else extras.getString("confirmText", substitute.confirmText)
  }
}
