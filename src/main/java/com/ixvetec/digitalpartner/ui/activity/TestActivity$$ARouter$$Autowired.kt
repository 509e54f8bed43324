package com.ixvetec.digitalpartner.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The extra of the route /user/rebate_test: a string array list.
 */
class `TestActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TestActivity
        substitute.data = substitute.intent.getStringArrayListExtra("data") ?: substitute.data
    }
}
