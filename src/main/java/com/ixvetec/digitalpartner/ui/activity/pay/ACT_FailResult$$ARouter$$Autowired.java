/*
 * Copies the "msg" extra from the launching Intent into an ACT_FailResult's msg field.
 */
package com.ixvetec.digitalpartner.ui.activity.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ACT_FailResult$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ACT_FailResult substitute = (ACT_FailResult)target;
    // The field's current value is the fallback when there are no extras or no "msg" key.
    substitute.msg = substitute.getIntent().getExtras() == null ? substitute.msg : substitute.getIntent().getExtras().getString("msg", substitute.msg);
  }
}
