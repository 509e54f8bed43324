/*
 * Binds each AllUserCustomerInfoBean to a customer row showing shop name, contact, address and
 * last update time. The row also gets a status label and colour chosen from signStatus. Codes 1 to
 * 7 each map to a label, with 5 and 6 sharing one.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AllUserCustomerInfoBean

class ADA_CityManagerCustomerManagement(layoutResId: Int) : BaseQuickAdapter<AllUserCustomerInfoBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: AllUserCustomerInfoBean) {
        helper?.setText(R.id.tv_store_name, item.shopName)
        helper?.setText(R.id.tv_contacts, item.linkName)
        helper?.setText(R.id.tv_address, item.address)
        helper?.setText(R.id.tv_follow_up_time, item.updateTime)
        // Codes 2 to 6 share the green colour, 1 is orange and 7 uses the default colour.
        when (item.signStatus.toString()) {
            "1" -> {
                helper?.setText(R.id.tv_status, "待上门")
                helper?.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, R.color.color_default_orange))
            }
            "2" -> {
                helper?.setText(R.id.tv_status, "待签约")
                helper?.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, R.color.color_default_green))
            }
            "3" ->
            {
                helper?.setText(R.id.tv_status, "等待实名认证结果")
                helper?.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, R.color.color_default_green))
            }
            "4" ->
            {
                helper?.setText(R.id.tv_status, "实名认证未通过")
                helper?.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, R.color.color_default_green))
            }
            "5", "6" ->
            {
                helper?.setText(R.id.tv_status, "签约中")
                helper?.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, R.color.color_default_green))
            }
            "7" ->
            {
                helper?.setText(R.id.tv_status, "已入驻")
                helper?.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, R.color.color_default))
            }
            else ->{
                // Unknown codes set an empty label, so a recycled row does not keep the status
                // text of the item it showed before.
                helper?.setText(R.id.tv_status, "")
                helper?.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, R.color.color_default))
            }

        }

    }
}
