/*
 * Renders member rows of an enterprise shop performance report: brand, time, member name, phone
 * and gender. It also tags each member as a new customer or a repeat buyer. The type field drives
 * the tag's text and background as well as which detail row is visible.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ShopReportDetailListBean
import com.ixvetec.digitalpartner.utils.visibleOrGone

/**
 * 店铺绩效分析--企业
 */
class ADA_ShopPerformanceAnalysisEnterprise(layoutResId: Int) :
    BaseQuickAdapter<ShopReportDetailListBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: ShopReportDetailListBean?) {
        helper ?: return
        item?.let { bean ->
            helper.setText(R.id.tv_brand_name, bean.brandName)
            helper.setText(R.id.tv_time, bean.createTime)
            helper.setText(R.id.tv_user_name, bean.memberName)
            helper.setText(R.id.tv_user_phone, bean.phone)
            // gender 1 gives the first label, and every other value, including unknown codes,
            // shows the second.
            helper.setText(R.id.tv_user_gender, if (bean.gender == 1) "女" else "男")
            helper.setText(
                R.id.tv_new_yorker_or_after_purchase,
                if (bean.type == 1) "新客" else "复购"
            )
            helper.getView<AppCompatTextView>(R.id.tv_new_yorker_or_after_purchase).background =
                if (bean.type == 1) mContext.getDrawable(R.drawable.shape_the_new_yorker_bg) else mContext.getDrawable(
                    R.drawable.shape_after_purchase_bg
                )
            // type 1 shows the activity-title row and hides the purchase-count row, and any other
            // type does the reverse. Both rows are set each time so a recycled view never shows
            // both.
            if (bean.type == 1) {
                helper.getView<View>(R.id.rl_new_guest_activity).visibleOrGone(true)
                helper.getView<View>(R.id.rl_purchase_quantity).visibleOrGone(false)
                helper.setText(R.id.tv_new_guest_activity, bean.activeTitle)
            } else {
                helper.getView<View>(R.id.rl_new_guest_activity).visibleOrGone(false)
                helper.getView<View>(R.id.rl_purchase_quantity).visibleOrGone(true)
                helper.setText(R.id.tv_numbers, bean.buyCount.toString())
            }
        }
    }
}
