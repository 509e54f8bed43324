/*
 * Shows one image URL per row, handing each string and the row's image view to loadLongImg.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.loadLongImg

class HomeDetailAdapter(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        loadLongImg(item, helper.getView(R.id.iv_img))
    }
}
