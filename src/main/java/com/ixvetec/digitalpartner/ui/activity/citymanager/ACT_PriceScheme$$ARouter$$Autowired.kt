/*
 * Copies launch extras from the intent of an ACT_PriceScheme into its fields when ARouter injects
 * it, so the activity can read them when it builds its screen. Each field keeps its current value
 * when its extra is missing: the boolean through getBooleanExtra's default, and each string
 * through getString's default. When the intent carries no extras bundle at all, every string field
 * is left untouched.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_PriceScheme$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an ACT_PriceScheme, or the cast throws ClassCastException before any
        // field is set.
        val substitute: ACT_PriceScheme = target as ACT_PriceScheme
        substitute.isPrice = substitute.intent.getBooleanExtra("isPrice", substitute.isPrice)
        substitute.topList = substitute.intent.getSerializableExtra("topList") as ArrayList<String>
        // With no extras bundle, centerText keeps its declared empty string; with a bundle but no
        // key, getString falls back to the same current value. The next four assignments follow
        // this rule.
        substitute.centerText = (if (substitute.intent.getExtras() == null) substitute.centerText else substitute.intent.getExtras()!!.getString("centerText", substitute.centerText))
        substitute.linkName = (if (substitute.intent.getExtras() == null) substitute.linkName else substitute.intent.getExtras()!!.getString("linkName", substitute.linkName))
        substitute.goodsId = (if (substitute.intent.getExtras() == null) substitute.goodsId else substitute.intent.getExtras()!!.getString("goodsId", substitute.goodsId))
        substitute.serId = (if (substitute.intent.getExtras() == null) substitute.serId else substitute.intent.getExtras()!!.getString("serId", substitute.serId))
        substitute.shopId = (if (substitute.intent.getExtras() == null) substitute.shopId else substitute.intent.getExtras()!!.getString("shopId", substitute.shopId))
        substitute.currentPriceScheme = (if (substitute.intent.getExtras() == null) substitute.currentPriceScheme else substitute.intent.getExtras()!!.getString("currentPriceScheme", substitute.currentPriceScheme))
    }
}
