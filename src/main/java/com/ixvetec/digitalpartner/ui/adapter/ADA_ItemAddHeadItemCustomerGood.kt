/*
 * Fills one row per CustomerActivityBatch with its batch number, its activity price after a
 * currency sign and its limit count. ADA_ItemAddHeadCustomerGood uses it for the nested batch list
 * in type 5.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityBatch

class ADA_ItemAddHeadItemCustomerGood(layoutRes: Int) : BaseQuickAdapter<CustomerActivityBatch, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder?, item: CustomerActivityBatch?) {
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) return

        val view: AppCompatTextView = helper.getView(R.id.tv_left_name)
        view.text = item.batchNo

        val centerView: AppCompatTextView = helper.getView(R.id.tv_center_name)
        centerView.text = "\u00A5" + item.activityPrice


        val rightView: AppCompatTextView = helper.getView(R.id.tv_right_name)
        rightView.text = item.limitNum.toString()
    }


}
