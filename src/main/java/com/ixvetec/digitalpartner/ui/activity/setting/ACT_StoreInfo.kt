/*
 * Store detail screen built on the MVP base, which receives a new StoreInfoPresenter from
 * createPresenter. The view only sets an immersive status bar and a fixed title. Both loading
 * callbacks are empty, so a presenter that asks to show or hide loading changes nothing on screen.
 */
package com.ixvetec.digitalpartner.ui.activity.setting

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.presenter.StoreInfoPresenter
import com.ixvetec.digitalpartner.presenter.contract.StoreInfoContract
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import kotlinx.android.synthetic.main.act_store_info.*

/**
 * 店铺详情
 */
class ACT_StoreInfo : MVPActivity<StoreInfoContract.View, StoreInfoPresenter>(), StoreInfoContract.View{

    override fun getLayoutId(): Int{
        return R.layout.act_store_info
    }
    override fun createPresenter(): StoreInfoPresenter {
        return StoreInfoPresenter()
    }

    override fun initView() {
        StatusBarUtils.immersion(this, true)
        titlebar.centerTx?.text = "店铺详情"
    }

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }


}
