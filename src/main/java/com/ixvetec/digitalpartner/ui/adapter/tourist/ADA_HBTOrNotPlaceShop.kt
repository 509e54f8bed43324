/*
 * Fills a four-column row for each HBTBrandStatisticsmountBean in the same layout as the brand
 * statistics adapter, but the type given at construction decides whether the second and fourth
 * columns show. On each bind, convert first sets the visibility of those two columns. It then
 * writes the name using the proprietary suffix rule, followed by the counts and the amount, and
 * gives every cell one text colour.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HBTBrandStatisticsmountBean
import com.ixvetec.digitalpartner.utils.visibleOrGone

/**
 * type is read again on every bind, so changing it affects only rows bound afterwards, and rows
 * already on screen keep their old visibility until they are rebound.
 */
class ADA_HBTOrNotPlaceShop(var type: Int, layoutRes: Int) :
    BaseQuickAdapter<HBTBrandStatisticsmountBean, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder?, item: HBTBrandStatisticsmountBean?) {
        if (helper != null && item != null) {
            // Only 1 and 2 are handled. With no else branch, any other type leaves both cells with
            // whatever visibility the recycled view already had.
            when (type) {
                1 -> {
                    helper.getView<View>(R.id.tv_two).visibleOrGone(true)
                    helper.getView<View>(R.id.tv_four).visibleOrGone(true)
                }
                2 -> {
                    helper.getView<View>(R.id.tv_two).visibleOrGone(false)
                    helper.getView<View>(R.id.tv_four).visibleOrGone(false)
                }

            }
            // This follows the same rule as the other adapter: proprietary 1 shows the plain name,
            // and any other value adds the suffix.
            if (item.proprietary != 1) {
                (helper.getView<View>(R.id.tv_first) as AppCompatTextView).text =
                    item.brandName + "(\u4f9b)"
            } else (helper.getView<View>(R.id.tv_first) as AppCompatTextView).text =
                item.brandName

            (helper.getView<View>(R.id.tv_first) as AppCompatTextView).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_303333
                )
            )
            (helper.getView<View>(R.id.tv_two) as AppCompatTextView).text = item.buyCount.toString()
            (helper.getView<View>(R.id.tv_two) as AppCompatTextView).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_303333
                )
            )
            (helper.getView<View>(R.id.tv_three) as AppCompatTextView).text =
                item.refundCount.toString()
            (helper.getView<View>(R.id.tv_three) as AppCompatTextView).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_303333
                )
            )
            (helper.getView<View>(R.id.tv_four) as AppCompatTextView).text = item.amount.toString()
            (helper.getView<View>(R.id.tv_four) as AppCompatTextView).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_303333
                )
            )
        }

    }
}
