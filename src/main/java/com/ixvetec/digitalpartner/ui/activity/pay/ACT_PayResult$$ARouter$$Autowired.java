/*
 * Fills the seven @JvmField fields of ACT_PayResult from its launching Intent. Ints and the
 * boolean are read straight from the Intent, and strings are read through its extras Bundle. Each
 * read passes the field's current value as the default, so a missing key leaves the activity's
 * initializer value in place.
 */
package com.ixvetec.digitalpartner.ui.activity.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ACT_PayResult$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ACT_PayResult substitute = (ACT_PayResult)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    // Only the Bundle reads need the getExtras null check. Intent's typed getters return the given
    // default when there are no extras.
    substitute.orderCode = substitute.getIntent().getExtras() == null ? substitute.orderCode : substitute.getIntent().getExtras().getString("orderCode", substitute.orderCode);
    substitute.msg = substitute.getIntent().getExtras() == null ? substitute.msg : substitute.getIntent().getExtras().getString("msg", substitute.msg);
    substitute.strAppPayRequest = substitute.getIntent().getExtras() == null ? substitute.strAppPayRequest : substitute.getIntent().getExtras().getString("strAppPayRequest", substitute.strAppPayRequest);
    substitute.payResult = substitute.getIntent().getBooleanExtra("payResult", substitute.payResult);
    substitute.payment = substitute.getIntent().getIntExtra("payment", substitute.payment);
  }
}
