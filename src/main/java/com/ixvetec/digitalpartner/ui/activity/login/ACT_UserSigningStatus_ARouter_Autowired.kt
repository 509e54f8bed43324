/*
 * Copies routed intent extras into the two autowired fields of ACT_UserSigningStatus. Each field
 * keeps its current value when its extra is missing.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_UserSigningStatus$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ACT_UserSigningStatus
        // With no extras bundle, userStoreID keeps its default "". Otherwise getString falls back
        // to that value for a missing key.
        substitute.userStoreID = if (null == substitute.intent.extras) {
            substitute.userStoreID }else {
            substitute.intent.extras!!.getString("userStoreID", substitute.userStoreID)}!!
        // getIntExtra returns the current value, by default 1, when the key is absent.
        substitute.userSigningStatus = substitute.intent.getIntExtra("userSigningStatus",
            substitute.userSigningStatus)
    }
}
