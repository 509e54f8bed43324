/*
 * Shows one contract per row in one of three layouts, picked by an adapter-wide type rather than
 * by anything on the item. Type 1 shows the signed layout, 2 the in-progress layout with a date
 * range, and any other value the failed layout. Every branch sets all three containers'
 * visibility, so a recycled row always shows exactly one of them.
 */
package com.ixvetec.digitalpartner.ui.adapter.my

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerListBean
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.TimeHelper

class ADA_ContractManger(layoutResId: Int) :
    BaseQuickAdapter<CustomerListBean, BaseViewHolder>(layoutResId) {


    /**
     * Defaults to 1. setType only affects rows bound afterwards, so rows already on screen keep
     * their layout until they are rebound.
     */
    private var type: Int = 1
    public fun setType(types: Int) {
        this.type = types
    }

    override fun convert(helper: BaseViewHolder?, item: CustomerListBean?) {
        if (helper != null && item != null) {

            if (type == 1) {
                helper.getView<View>(R.id.rl_sign_success).visibleOrGone(true)
                helper.getView<View>(R.id.rl_sign_successing).visibleOrGone(false)
                helper.getView<View>(R.id.rl_sing_fail).visibleOrGone(false)
                helper.setText(R.id.tv_title_success, item.contractName)
                helper.getView<View>(R.id.tv_time_success).visibleOrGone(false)
            } else if (type == 2) {
                helper.getView<View>(R.id.rl_sign_success).visibleOrGone(false)
                helper.getView<View>(R.id.rl_sign_successing).visibleOrGone(true)
                helper.getView<View>(R.id.rl_sing_fail).visibleOrGone(false)
                helper.setText(R.id.tv_title_successing, item.contractName)
                helper.setText(
                    R.id.tv_time_successing,
                    TimeHelper.transferLongToDateToYMD(item.startTime.toString().toLong()) + "-" + TimeHelper.transferLongToDateToYMD(
                        item.overTime.toString().toLong()
                    )
                )
            } else {
                helper.getView<View>(R.id.rl_sign_success).visibleOrGone(false)
                helper.getView<View>(R.id.rl_sign_successing).visibleOrGone(false)
                helper.getView<View>(R.id.rl_sing_fail).visibleOrGone(true)
                helper.setText(R.id.tv_title_fail, item.contractName)

            }
        }
    }
}
