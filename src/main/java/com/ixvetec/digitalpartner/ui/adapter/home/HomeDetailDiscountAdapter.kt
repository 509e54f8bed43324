/*
 * Shows each discount description string as the text of one row, skipping rows whose holder or
 * string is null.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R

class HomeDetailDiscountAdapter(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_discount, item)
    }
}
