/*
 * Turns each BrandStatisticsBean into a four-column list row showing the brand name, buy count,
 * refund count and amount. The library adapter calls convert once for each row it binds, passing
 * the recycled holder, so all four cells are rewritten every time.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.BrandStatisticsBean

class ADA_BrandTourist(layoutRes: Int) :
    BaseQuickAdapter<BrandStatisticsBean, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder?, item: BrandStatisticsBean?) {
        if (helper != null && item != null) {
            // Any proprietary value other than 1, including 0 or an unexpected code, gets the
            // escaped parenthesised suffix after the name, and only 1 shows the bare name.
            if (item.proprietary != 1) {
                (helper.getView<View>(R.id.tv_first) as AppCompatTextView).text =
                    item.brandName + "(\u4f9b)"
            } else (helper.getView<View>(R.id.tv_first) as AppCompatTextView).text =
                item.brandName.toString()

            (helper.getView<View>(R.id.tv_two) as AppCompatTextView).text = item.buyCount.toString()
            (helper.getView<View>(R.id.tv_three) as AppCompatTextView).text =
                item.refundCount.toString()
            (helper.getView<View>(R.id.tv_four) as AppCompatTextView).text = item.amount.toString()
        }
    }
}
