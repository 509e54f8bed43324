/*
 * Binds coupon-center rows. The join type picks the scope labels, and the state picks the action
 * text, button background, text color and card image. The remaining fields fill in the validity,
 * amount and threshold. Both the card and the action button are registered as child click targets,
 * so the host's item-child click listener receives taps on either and tells them apart by view id.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.Data

class CouponCenterAdapter(layout: Int) : BaseQuickAdapter<Data, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder?, item: Data?) {
        if (helper == null || item == null) {
            return
        }
        // Join type 0 sets the store-wide labels and 1 the selected-goods labels; any other value
        // sets neither.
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
        // States 1 and 2 share the available card image and white text, and differ in button text
        // and in yellow versus red button shape. States 3 and 4 share the faded shape, grey text
        // and unavailable card image, and differ only in text. Any other state changes none of
        // these views.
        when (item.state) {
            1 -> {
                helper.setText(R.id.tv_get, "立即领券")
                helper.getView<AppCompatTextView>(R.id.tv_get).background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_detail_get_coupon_yellow)
                helper.getView<AppCompatTextView>(R.id.tv_get).setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                helper.getView<RelativeLayout>(R.id.rl_bg).background = ContextCompat.getDrawable(mContext, R.mipmap.icon_center_coupon_start_can)
            }
            2 -> {
                helper.setText(R.id.tv_get, "立即使用")
                helper.getView<AppCompatTextView>(R.id.tv_get).setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                helper.getView<AppCompatTextView>(R.id.tv_get).background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_detail_get_coupon_red)
                helper.getView<RelativeLayout>(R.id.rl_bg).background = ContextCompat.getDrawable(mContext, R.mipmap.icon_center_coupon_start_can)
            }
            3 -> {

                helper.getView<AppCompatTextView>(R.id.tv_get).background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_detail_get_coupon_suntan)
                helper.setText(R.id.tv_get, "已失效")
                helper.getView<AppCompatTextView>(R.id.tv_get).setTextColor(ContextCompat.getColor(mContext, R.color.color_909999))
                helper.getView<RelativeLayout>(R.id.rl_bg).background = ContextCompat.getDrawable(mContext, R.mipmap.icon_center_coupon_start_cant)
            }
            4 -> {
                helper.getView<AppCompatTextView>(R.id.tv_get).background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_detail_get_coupon_suntan)
                helper.setText(R.id.tv_get, "已经使用")
                helper.getView<AppCompatTextView>(R.id.tv_get).setTextColor(ContextCompat.getColor(mContext, R.color.color_909999))
                helper.getView<RelativeLayout>(R.id.rl_bg).background = ContextCompat.getDrawable(mContext, R.mipmap.icon_center_coupon_start_cant)
            }
        }
        // Inside apply, limitValue resolves to item.limitValue through the receiver.
        item.apply {

            // The label is followed by startTime, a hyphen and endTime, exactly as they come from
            // the item.
            helper.setText(R.id.tv_period_of_validity, "有效期：${item.startTime}-${item.endTime}")
            helper.setText(R.id.tv_price, item.amount)
            helper.setText(R.id.tv_full_can, limitValue)
        }
        helper.addOnClickListener(R.id.rl_bg, R.id.tv_get)
    }
}
