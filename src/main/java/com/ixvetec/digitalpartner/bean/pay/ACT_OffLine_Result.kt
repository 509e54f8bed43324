/*
 * Shows the checking manager and their phone from data, which is filled from the route's extra
 * before initView reads it.
 */
package com.ixvetec.digitalpartner.bean.pay

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.BaseActivity

import kotlinx.android.synthetic.main.act_offline_result.*

/**
 * 线下转账提交结果: the voucher is sent; shows the manager who checks it and their phone.
 */
class ACT_OffLine_Result : BaseActivity() {
    // @JvmField exposes a plain field that the injector assigns directly; when it is null, both
    // texts end up empty.
    @JvmField
    var data: OffLineSuccessBean? = null

    override fun getLayoutId() = R.layout.act_offline_result

    override fun initView() {
        tv_manager.text = data?.manager
        tv_manager_phone.text = data?.managerPhone
        tv_return_main.setOnClickListener {
            // Every activity the AppManager tracks is finished before main opens, so going back
            // cannot reach the payment screens.
            AppManager.getAppManager()!!.finishAllActivity()
            goToMain(this)
            finish()
        }
    }
}
