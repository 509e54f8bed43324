/*
 * Lists gift goods by name, one GoodsSendInfo per row, writing goodsName into the same tv_discount
 * view id the discount rows use; null holders or items are skipped.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.GoodsSendInfo

class HomeDetailGifAdapter(layoutId: Int) : BaseQuickAdapter<GoodsSendInfo, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: GoodsSendInfo?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_discount, item.goodsName)
    }
}
