/*
 * Fills one row per shop performance record in a BaseQuickAdapter list. Name and contact fields
 * are copied straight into text views, and the new-customer, rebuy-member and rebuy counts are
 * converted to strings.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TouristPerformanceShopListBean

class ADA_ShopPerformance(layoutRes: Int) :
    BaseQuickAdapter<TouristPerformanceShopListBean,
            BaseViewHolder>(layoutRes){
    override fun convert(helper: BaseViewHolder?, item: TouristPerformanceShopListBean?) {
        // If helper or item is null, nothing is set and the row keeps whatever it showed before.
        if (helper!=null&&item!=null){
            helper.getView<AppCompatTextView>(R.id.tv_shop_name).text = item.name
            helper.getView<AppCompatTextView>(R.id.tv_shop_author).text = item.linkName
            helper.getView<AppCompatTextView>(R.id.tv_shop_phone).text = item.linkPhone
            // Counts are turned into text, so a count of 3 shows as "3".
            helper.getView<AppCompatTextView>(R.id.tv_customer).text = item.newCustomerCount.toString()
            helper.getView<AppCompatTextView>(R.id.tv_purchasing_number).text = item.rebuyMemberCount.toString()
            helper.getView<AppCompatTextView>(R.id.tv_purchasing_order).text = item.rebuyCount.toString()
        }
    }
}
