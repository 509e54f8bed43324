/*
 * Binds coupon rows on the product detail screen in one of two modes fixed at construction. Type 1
 * shows only claim-related button text, while any other type shows the use, expired or used states
 * with matching button and card backgrounds. Scope labels, validity, amount and threshold are
 * filled the same way in both modes, and the card and button are registered for child clicks.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.GoodsTicket

class HomeDetailCouponAdapter(layout: Int, type: Int) : BaseQuickAdapter<GoodsTicket, BaseViewHolder>(layout) {
    /**
     * Set from the constructor parameter in init; convert reads it on every bind, so changing it
     * later affects only rows bound afterwards.
     */
    var type = 0//1是领取

    init {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder?, item: GoodsTicket?) {
        if (helper == null || item == null) {
            return
        }
        // Join type 0 or 1 picks the scope labels; other values set neither.
        when (item.joinType) {
            0 -> {
                helper.setText(R.id.tv_bg, "全场通用")
                helper.setText(R.id.tv_which_can_use, "全部商品可使用")
            }

            1 -> {
                helper.setText(R.id.tv_bg, "部分商品可用")
                helper.setText(R.id.tv_which_can_use, "指定商品可使用")
            }
        }
        // In type 1, only states 1 and 5 set text, and no backgrounds change. Outside type 1, only
        // states 2, 3 and 4 change the row, and unlike the coupon center no text color is set.
        when (type) {
            1 -> {
                when (item.state) {
                    1 -> helper.setText(R.id.tv_get, "立即领券")
                    5 -> helper.setText(R.id.tv_get, "已领卷")
                }

            }
            else -> {
                when (item.state) {
                    2 -> {
                        helper.setText(R.id.tv_get, "立即使用")
                        helper.getView<AppCompatTextView>(R.id.tv_get).background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_detail_get_coupon_yellow)
                        helper.getView<RelativeLayout>(R.id.rl_bg).background = ContextCompat.getDrawable(mContext, R.mipmap.icon_center_coupon_start_can)
                    }
                    3 -> {
                        helper.getView<AppCompatTextView>(R.id.tv_get).background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_detail_get_coupon_suntan)
                        helper.setText(R.id.tv_get, "已失效")
                        helper.getView<RelativeLayout>(R.id.rl_bg).background = ContextCompat.getDrawable(mContext, R.mipmap.icon_center_coupon_start_cant)
                    }
                    4 -> {
                        helper.setText(R.id.tv_get, "已经使用")
                        helper.getView<AppCompatTextView>(R.id.tv_get).background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_detail_get_coupon_suntan)
                        helper.getView<RelativeLayout>(R.id.rl_bg).background = ContextCompat.getDrawable(mContext, R.mipmap.icon_center_coupon_start_cant)
                    }
                }
            }
        }
        item.apply {
            helper.setText(R.id.tv_period_of_validity, "有效期：${item.startTime}-${item.endTime}")
            helper.setText(R.id.tv_price, item.amount)
            // limitValue is the item's own field, reached through the apply receiver.
            helper.setText(R.id.tv_full_can, limitValue)
        }
        helper.addOnClickListener(R.id.rl_bg, R.id.tv_get)
    }
}
