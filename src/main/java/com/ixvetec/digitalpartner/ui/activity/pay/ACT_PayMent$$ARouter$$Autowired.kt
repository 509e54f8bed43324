/*
 * Called by the router with the page being opened. Each extra is read with the type of the field
 * it fills: strings fall back through the elvis operator, and numbers pass the field's current
 * value as the default argument.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The extras of the route /user/pay, a missing one leaving the field as it is.
 */
class `ACT_PayMent$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // A null target, or a target of any other class, makes this cast throw. Only an
        // ACT_PayMent can be injected.
        val substitute = target as ACT_PayMent
        val intent = substitute.intent
        substitute.msg = intent.getStringExtra("msg") ?: substitute.msg
        substitute.payAmount = intent.getDoubleExtra("payAmount", substitute.payAmount)
        substitute.orderCode = intent.getStringExtra("orderCode") ?: substitute.orderCode
        substitute.offTime = intent.getLongExtra("offTime", substitute.offTime)
        substitute.position = intent.getIntExtra("position", substitute.position)
        substitute.countDown = intent.getLongExtra("countDown", substitute.countDown)
    }
}
