/*
 * Fills one row per BrandCount with its brand name and count, shown in tv_name and tv_num of the
 * layout given to the constructor.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.BrandCount

class ADA_ItemTouristPerformance (layoutRes: Int) : BaseQuickAdapter<BrandCount, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder?, item: BrandCount?) {
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) return

        val view: AppCompatTextView = helper.getView(R.id.tv_name)
        view.text = item.brandName

        val viewCounts: AppCompatTextView = helper.getView(R.id.tv_num)
        viewCounts.text = item.count.toString()
    }
}
