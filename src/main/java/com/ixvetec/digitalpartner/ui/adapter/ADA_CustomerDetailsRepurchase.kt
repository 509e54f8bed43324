/*
 * Binds member order goods to rows, writing each item's name, activeGoodsCode and count into three
 * text views; a null item leaves the row untouched.
 */
package com.ixvetec.digitalpartner.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.MemberOrderDetailGoodsInfoBean

/**
 * 会员商品复购
 */
class ADA_CustomerDetailsRepurchase(layoutRes: Int) :
    BaseQuickAdapter<MemberOrderDetailGoodsInfoBean, BaseViewHolder>(layoutRes) {


    override fun convert(helper: BaseViewHolder?, item: MemberOrderDetailGoodsInfoBean?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_goods_name, item.goodsName)
            helper.setText(R.id.tv_goods_barcode, item.activeGoodsCode)
            // The count is prefixed with "x ", so a count of 3 shows as "x 3".
            helper.setText(R.id.tv_goods_count, "x ${item.count}")
        }
    }

}
