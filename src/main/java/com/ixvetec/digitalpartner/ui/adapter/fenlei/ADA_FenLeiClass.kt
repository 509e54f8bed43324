/*
 * Binds GoodsClassify items to rows with a title and a logo. Each row's constantId view reports
 * clicks through the adapter's child-click listener.
 */
package com.ixvetec.digitalpartner.ui.adapter.fenlei

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify
import com.ixvetec.digitalpartner.utils.load

//分类1级
class ADA_FenLeiClass(layoutResId: Int) :
    BaseQuickAdapter<GoodsClassify, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: GoodsClassify?) {
        helper?.let {
            item?.let {
                helper.setText(R.id.tv_title, item.name)
                load(item.logoUrl, helper.getView(R.id.iv_img))
            }
            // Here it refers to the holder, so clicks are registered even when the item is null.
            it.addOnClickListener(R.id.constantId)
        }
    }

}
