/*
 * Shows the city manager menu entries, each with its text and its image set as a top drawable. The
 * row background is chosen from the row's position rather than from the item, so reordering the
 * list changes which colour each entry gets.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CityMangerListBean

class ADA_CityMangerMain(layoutResId: Int) : BaseQuickAdapter<CityMangerListBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: CityMangerListBean) {
        // The holder is nullable in this base adapter's signature, so a null holder returns early.
        if (helper == null) return
        val tvTextCityCenter = helper.getView<AppCompatTextView>(R.id.tv_text)
        tvTextCityCenter.text = item.text
        helper.getView<AppCompatTextView>(R.id.tv_text)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.img, 0, 0)

        // Only positions 0 to 5 receive a background, with 0 and 3 sharing the same shape. Any
        // later position keeps whatever background its view already had.
        when (helper.layoutPosition) {
            0 -> {
                val rlTextCityCenter = helper.getView<RelativeLayout>(R.id.rl_background)
                rlTextCityCenter.background = mContext.getDrawable(R.drawable.shape_information_management)
            }
            1 -> {
                val rlTextCityCenter = helper.getView<RelativeLayout>(R.id.rl_background)
                rlTextCityCenter.background = mContext.getDrawable(R.drawable.shape_customer_management)
            }
            2 -> {
                val rlTextCityCenter = helper.getView<RelativeLayout>(R.id.rl_background)
                rlTextCityCenter.background = mContext.getDrawable(R.drawable.shape_order_management)
            }
            3 -> {
                val rlTextCityCenter = helper.getView<RelativeLayout>(R.id.rl_background)
                rlTextCityCenter.background = mContext.getDrawable(R.drawable.shape_information_management)
            }
            4 -> {
                val rlTextCityCenter = helper.getView<RelativeLayout>(R.id.rl_background)
                rlTextCityCenter.background = mContext.getDrawable(R.drawable.shape_except_handle_management)
            }
            5 -> {
                val rlTextCityCenter = helper.getView<RelativeLayout>(R.id.rl_background)
                rlTextCityCenter.background = mContext.getDrawable(R.drawable.shape_contract_management)
            }
        }
    }
}
