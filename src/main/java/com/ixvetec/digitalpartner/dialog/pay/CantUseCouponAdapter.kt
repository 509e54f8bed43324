/*
 * Binds unavailable coupons into list rows with the same scope, validity, amount and threshold
 * fields as the available list, plus a label for why the coupon cannot be used. It keeps no
 * selection state and registers no click listeners.
 */
package com.ixvetec.digitalpartner.dialog.pay

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.coupon.UnavailableTicket

/**
 * Description: 不能使用的优惠券
 */
class CantUseCouponAdapter(layoutRes: Int) :
    BaseQuickAdapter<UnavailableTicket, BaseViewHolder>(layoutRes) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: UnavailableTicket?) {
        helper?.run {
            item?.run {
                when (joinType) {
                    0 -> {
                        setText(R.id.tv_bg, "全场通用")
                        setText(R.id.tv_which_can_use, "全部商品可使用")
                    }
                    1 -> {
                        setText(R.id.tv_bg, "部分商品可用")
                        setText(R.id.tv_which_can_use, "指定商品可使用")
                    }
                }
                // Only states 3, 4 and 6 set the reason text, each with its own label; any other
                // state leaves whatever a reused row showed before.
                when (state) {
                    3 -> {
                        setText(R.id.tv_cant_use, "已失效")
                    }
                    4 -> {
                        setText(R.id.tv_cant_use, "已使用")
                    }
                    6 -> {
                        setText(R.id.tv_cant_use, "不可用")
                    }
                }
                // Shows the start time, a hyphen, then the end time, both inserted as they are.
                setText(
                    R.id.tv_expires,
                    "有效期：${this.startTime}-${item.endTime}"
                )
                setText(R.id.tv_price, amount)
                setText(R.id.tv_full_can, limitValue)
            }
        }
    }
}
