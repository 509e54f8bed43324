/*
 * ARouter injector for ACT_CustomerActivityDetailSend. It casts the target to the activity and
 * copies the "bean", "activityId" and "activityName" intent extras into its public fields.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean

class `ACT_CustomerActivityDetailSend$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ACT_CustomerActivityDetailSend
        substitute.bean = substitute.intent.getSerializableExtra("bean") as CustomerActivityPutParamsBean
        // If there are no extras, the field keeps its value. getString with the current value as
        // default also keeps it when the key is absent, so activityId then stays "".
        substitute.activityId = if (substitute.intent.extras == null) substitute.activityId else substitute.intent.extras!!.getString("activityId", substitute.activityId)
        substitute.activityName = if (substitute.intent.extras == null) substitute.activityName else substitute.intent.extras!!.getString("activityName", substitute.activityName)
    }

    private var serializationService: SerializationService? = null
}
