/*
 * Shows each promotion Active in a list row by putting its activityName into tv_title, skipping
 * null holders or items.
 */
package com.ixvetec.digitalpartner.ui.adapter.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.Active

class OrderPromotionMoneyAdapter(layout: Int) : BaseQuickAdapter<Active, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder?, item: Active?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_title,item.activityName)
        }
    }

}
