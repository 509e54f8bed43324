/*
 * Binds search results into rows, showing each result's shop name, link name and link phone on one
 * line separated by vertical bars.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TouristPerformanceSearchListBean

class ADA_TouristPerformanceSearch(layoutRes: Int) :
    BaseQuickAdapter<TouristPerformanceSearchListBean, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder?, item: TouristPerformanceSearchListBean?) {
        // If the helper or item is null, binding is skipped, so a recycled row keeps its previous
        // text.
        if (helper != null) {
            if (item != null) {
                helper.getView<AppCompatTextView>(R.id.tv_name).text =
                    "${item.shopName} | ${item.linkName} | ${item.linkPhone}"
            }
        }
    }
}
