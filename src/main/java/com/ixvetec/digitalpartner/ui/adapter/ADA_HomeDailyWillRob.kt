/*
 * Binds a daily sale product cell with its name, a thumbnail rounded to radius 6 over a no-data
 * placeholder, a price area and a sales progress bar. The price area switches between a not-set
 * layout and a price layout. The price layout shows the activity price when it is positive,
 * otherwise the template price, or a masked value when prices are hidden. The bar shows the sold
 * share of the total stock as a whole percent.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class ADA_HomeDailyWillRob(layoutResId: Int) :
    BaseQuickAdapter<ActivityProductBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: ActivityProductBean) {
        helper?.apply {
            setText(R.id.tv_product_name, item.goodsName)
            val ivDefault: Drawable? =
                ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.icon_home_no_data_bg
                )
            glideLoadRadius(item.thumbnail, getView(R.id.iv_product), 6, ivDefault!!)
            if (item.show) {
                // A template price of 0.0 marks the price as not set, even when an activity price
                // exists.
                if (item.templatePrice == 0.0) {
                    getView<RelativeLayout>(R.id.rl_unset_price).visibility = View.VISIBLE
                    getView<RelativeLayout>(R.id.rl_price).visibility = View.GONE
                } else {
                    getView<RelativeLayout>(R.id.rl_unset_price).visibility = View.GONE
                    getView<RelativeLayout>(R.id.rl_price).visibility = View.VISIBLE
                    if (item.activityPrice > 0) {
                        setText(
                            R.id.tv_product_price,
                            "¥ " + MoneyHelperUtil.decimal(item.activityPrice)
                        )
                    } else {
                        setText(
                            R.id.tv_product_price,
                            "¥ " + MoneyHelperUtil.decimal(item.templatePrice)
                        )
                    }
                }
            } else {
                if (!item.show) {
                    // Every branch sets both layouts' visibility, so a recycled cell shows the
                    // right one.
                    getView<RelativeLayout>(R.id.rl_unset_price).visibility = View.GONE
                    getView<RelativeLayout>(R.id.rl_price).visibility = View.VISIBLE
                    setText(R.id.tv_product_price, "¥ ****")
                }
            }

            // Sold share in percent, shown on the progress bar
            var decimalFormat = NumberFormat.getInstance(Locale.ROOT)
            decimalFormat.minimumFractionDigits = 0

            // 30 sold of 80 gives 37.5, which is formatted as 37.5 and truncated to 37; a total of
            // zero gives NaN or Infinity, which becomes 0.
            var constlequal = decimalFormat.format(
                (item.salesVolume.toFloat() / item.totalCommodity
                        * 100).let { if (it.isFinite()) it else 0f }
            ).toString()


            // Locale.ROOT gives a dot decimal separator, which BigDecimal parses, and toInt drops
            // the fraction.
            var hoew = BigDecimal(constlequal).toInt()
            getView<ProgressBar>(R.id.progress_bar).progress = hoew

        }
    }
}
