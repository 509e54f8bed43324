/*
 * Binds order summaries into list rows: order code, formatted creation time, a status label, up to
 * three product thumbnails, item count and three money amounts. convert runs for each visible row
 * and rewrites every field, so a recycled view carries nothing over from the previous order. Taps
 * on rl_end are sent to the adapter's item-child click listener, which the hosting screen
 * registers to react to them.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.OrderMessage
import com.ixvetec.digitalpartner.utils.loadRadius
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.TimeHelper

/**
 * 店铺名称适配器
 */
class ADA_ShopName(layoutResId: Int) :
    BaseQuickAdapter<OrderMessage, BaseViewHolder>(layoutResId) {
    override fun convert(
        helper: BaseViewHolder?,
        item: OrderMessage?
    ) {
        helper ?: return
        item?.let { bean ->
            helper.getView<AppCompatTextView>(R.id.tv_order_number).text = bean.orderCode
            // createTime is passed to TimeHelper as a timestamp and shown after a fixed order-time
            // prefix.
            helper.getView<AppCompatTextView>(R.id.tv_time).text =
                "下单时间:${TimeHelper.transferLongToDateYMDHMPoint(bean.createTime)}"
            // Status codes 1 through 8 each map to their own fixed label. Any other value,
            // including 0 or a negative code, falls into else and shows the last label.
            when (bean.status) {
                1 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "待支付"
                }
                2 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "待发货"
                }
                3 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "待收货"
                }
                4 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "已完成"
                }
                5 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "已取消"
                }
                6 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "售后中"
                }
                7 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "待城市经理审核"
                }
                8 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "待财务审核"
                }
                else -> {
                    helper.getView<AppCompatTextView>(R.id.tv_check).text = "已拒绝"
                }
            }
            // Only the first three images are shown. Each entry is cast to String, so a non-String
            // element throws ClassCastException. With zero images, all slots are hidden.
            when (bean.imgs.size) {
                // Each branch sets the visibility of all three slots so that a recycled row is
                // fully reset. For example, binding a 1-image order into a row that last showed 3
                // images hides rl_two and rl_three.
                1 -> {
                    helper.getView<View>(R.id.rl_first).visibleOrGone(true)
                    loadRadius(bean.imgs[0] as String, helper.getView<ImageView>(R.id.iv_img_one), 5)
                    helper.getView<View>(R.id.rl_two).visibleOrGone(false)
                    helper.getView<View>(R.id.rl_three).visibleOrGone(false)
                }
                2 -> {
                    helper.getView<View>(R.id.rl_first).visibleOrGone(true)
                    loadRadius(bean.imgs[0] as String, helper.getView<ImageView>(R.id.iv_img_one), 5)
                    helper.getView<View>(R.id.rl_two).visibleOrGone(true)
                    loadRadius(
                        bean.imgs[1] as String,
                        helper.getView<ImageView>(R.id.iv_img_tow),
                        5
                    )
                    helper.getView<View>(R.id.rl_three).visibleOrGone(false)
                }
                // This branch catches three or more images. For example, an order with 5 images
                // fills slots one to three and leaves entries 3 and 4 unshown. A list size is
                // never negative, so only size 0 reaches else.
                !in 0..2 -> {
                    helper.getView<View>(R.id.rl_first).visibleOrGone(true)
                    loadRadius(bean.imgs[0] as String, helper.getView<ImageView>(R.id.iv_img_one), 5)
                    helper.getView<View>(R.id.rl_two).visibleOrGone(true)
                    loadRadius(
                        bean.imgs[1] as String,
                        helper.getView<ImageView>(R.id.iv_img_tow),
                        5
                    )
                    helper.getView<View>(R.id.rl_three).visibleOrGone(true)
                    loadRadius(
                        bean.imgs[2] as String,
                        helper.getView<ImageView>(R.id.iv_img_three),
                        5
                    )
                }
                else -> {
                    helper.getView<View>(R.id.rl_first).visibleOrGone(false)
                    helper.getView<View>(R.id.rl_two).visibleOrGone(false)
                    helper.getView<View>(R.id.rl_three).visibleOrGone(false)
                }
            }
            // count is shown as its plain toString value, with no unit or formatting.
            helper.getView<AppCompatTextView>(R.id.tv_count).text =
                bean.count.toString()
            // amount, payAmount and discountAmount are appended after the currency string exactly
            // as their toString renders them, so decimal places depend on the bean's field types.
            helper.getView<AppCompatTextView>(R.id.tv_total).text =
                "${mContext.getString(R.string.str_cart_money)}${bean.amount}"
            helper.getView<AppCompatTextView>(R.id.tv_pay).text =
                "${mContext.getString(R.string.str_cart_money)}${bean.payAmount}"
            helper.addOnClickListener(R.id.rl_end)
            helper.getView<AppCompatTextView>(R.id.tv_coupon).text =
                "${mContext.getString(R.string.str_cart_money)}${bean.discountAmount}"
            helper.addOnClickListener(R.id.rl_end)
        }
    }
}
