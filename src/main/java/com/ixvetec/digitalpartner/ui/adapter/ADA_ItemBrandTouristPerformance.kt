/*
 * Fills one row per RebuyCount with the brand name, the rebuying member count and the rebuy count,
 * each as text in the layout passed to the constructor.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.RebuyCount

class ADA_ItemBrandTouristPerformance(layoutRes: Int) : BaseQuickAdapter<RebuyCount, BaseViewHolder>(layoutRes){

    override fun convert(helper: BaseViewHolder?, item: RebuyCount?) {
        // A null holder or item skips binding. The layout must contain tv_brand, tv_buy_numbers
        // and tv_buy_count.
        if (helper == null || item == null) return

        val view: AppCompatTextView = helper.getView(R.id.tv_brand)
        view.text = item.brandName

        val viewNums: AppCompatTextView = helper.getView(R.id.tv_buy_numbers)
        viewNums.text = item.rebuyMemberCount.toString()

        val viewCounts: AppCompatTextView = helper.getView(R.id.tv_buy_count)
        viewCounts.text = item.rebuyCount.toString()
    }
}
