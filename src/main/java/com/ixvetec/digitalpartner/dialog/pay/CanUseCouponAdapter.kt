/*
 * Binds available coupons into list rows, filling the scope labels, validity range, amount and
 * threshold, and drawing a single-choice check icon. Whether a row is chosen depends on positions
 * together with each ticket's isClick flag. Clicks on the row container and on the check button
 * are reported through the adapter's child click listeners.
 */
package com.ixvetec.digitalpartner.dialog.pay

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.coupon.AvailableTicket

class CanUseCouponAdapter(layoutRes: Int) :
    BaseQuickAdapter<AvailableTicket, BaseViewHolder>(layoutRes) {

    /**
     * Index of the only row allowed to show as chosen; it defaults to 0, the first row.
     */
    var positions: Int = 0

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: AvailableTicket?) {
        helper?.run {
            item?.run {
                // A joinType other than 0 or 1 leaves both labels as they were in the reused view.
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
                setText(
                    R.id.tv_expires,
                    "有效期：${this.startTime}-${item.endTime}"
                )
                setText(R.id.tv_price, amount)
                setText(R.id.tv_full_can, limitValue)
                val ibChoose = getView<AppCompatImageButton>(R.id.ib_choose)
                // With positions = 2, row 2 shows the chosen icon only when its isClick is true.
                // Rows 0, 1 and 3 show the unchosen icon and have isClick cleared when they are
                // bound, so at most one bound ticket stays clicked.
                if (layoutPosition == positions) {
                    if (item.isClick) {
                        ibChoose.setImageResource(R.mipmap.icon_shopping_choice)
                    } else {
                        ibChoose.setImageResource(R.mipmap.icon_shopping_unchoice)
                    }
                } else {
                    ibChoose.setImageResource(R.mipmap.icon_shopping_unchoice)
                    item.isClick = false
                }
            }

            this.addOnClickListener(R.id.constantId)
                .addOnClickListener(R.id.ib_choose)

        }
    }
}
