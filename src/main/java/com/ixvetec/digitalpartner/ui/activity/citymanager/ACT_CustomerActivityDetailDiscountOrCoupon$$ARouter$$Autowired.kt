/*
 * Fills the activity's fields from the launching intent when ARouter autowires it: the target is
 * cast to the detail activity, the serialized "bean" extra is assigned directly, and the id, name
 * and type extras override the field values only when they are present.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean

class `ACT_CustomerActivityDetailDiscountOrCoupon$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute =
            `object` as ACT_CustomerActivityDetailDiscountOrCoupon
        substitute.bean = substitute.intent.getSerializableExtra("bean") as CustomerActivityPutParamsBean
        // When the intent has no extras bundle, or no "activityId" key, the field keeps its
        // current value, which is the empty string by default.
        substitute.activityId = if (null == substitute.intent.extras) substitute.activityId else substitute.intent.extras!!.getString("activityId", substitute.activityId)
        substitute.activityName = if (null == substitute.intent.extras) substitute.activityName else substitute.intent.extras!!.getString("activityName", substitute.activityName)
        // getIntExtra falls back to the field's own value, 0 by default, when "activityType" is
        // missing.
        substitute.activityType = substitute.intent.getIntExtra( "activityType",substitute.activityType)

    }
}
