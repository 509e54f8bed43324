/*
 * Fills ACT_OffLine_Result's data field from the intent extra "data", cast to OffLineSuccessBean;
 * a missing extra leaves data null.
 */
package com.ixvetec.digitalpartner.bean.pay

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The extra of the route /user/off_line_result.
 */
class `ACT_OffLine_Result$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ACT_OffLine_Result
        substitute.data = substitute.intent.getSerializableExtra("data") as OffLineSuccessBean?
    }
}
