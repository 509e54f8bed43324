/*
 * Copies the userSigningStatus and userStoreID intent extras into ACT_CustomerDetails before it
 * loads; a field keeps its current value when the extras bundle or the key is missing.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ACT_CustomerDetails$$ARouter$$Autowired`:ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target:Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The cast throws ClassCastException if inject gets any other object.
		val substitute = target as ACT_CustomerDetails


        substitute.userSigningStatus = if (substitute.intent.extras == null) substitute.userSigningStatus else
            substitute.intent.extras!!.getString("userSigningStatus", substitute.userSigningStatus)

        substitute.userStoreID = if (substitute.intent.extras == null) substitute.userStoreID else
            substitute.intent.extras!!.getString("userStoreID", substitute.userStoreID)


	}
}
