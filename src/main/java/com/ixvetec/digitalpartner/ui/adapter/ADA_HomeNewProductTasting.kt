/*
 * Binds one activity product to a new-product tasting card: a rounded thumbnail, a price area and
 * an optional divider. The price area switches between four states: unset price, single price,
 * discounted and masked. item.show picks masked or real prices. Within real prices, a
 * templatePrice of zero means the price is pending, and an activityPrice of zero means there is no
 * discount. Shown prices are prefixed with "¥ " and formatted by MoneyHelperUtil.decimal.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius

/**
 * 首页新品特价
 */
class ADA_HomeNewProductTasting(@LayoutRes layoutId: Int) :
    BaseQuickAdapter<ActivityProductBean, BaseViewHolder>(layoutId) {


    override fun convert(helper: BaseViewHolder?, item: ActivityProductBean) {

        helper?.let {


            // Loads the thumbnail with corner radius 6 and the no-data background drawable. The
            // thumbnail value is passed as it is, without a null branch.
            glideLoadRadius(
                item.thumbnail, it.getView<ImageView>(R.id.iv_product), 6,
                ContextCompat.getDrawable(mContext, R.mipmap.icon_home_no_data_bg)!!
            )

            //商品价格可见
            if (item.show) {
                //判断商品价格如果为0显示价格待定
                when {
                    // In the pending-price state, the name view becomes INVISIBLE so it keeps its
                    // layout space. Both price views are GONE.
                    item.templatePrice == 0.00 -> {
                        it.getView<AppCompatTextView>(R.id.tv_new_product_tasting_product_unset_price).visibility =
                            View.VISIBLE
                        it.getView<AppCompatTextView>(R.id.tv_product_name).visibility = View.INVISIBLE
                        it.getView<AppCompatTextView>(R.id.tv_product_activity_price).visibility = View.GONE
                        it.getView<AppCompatTextView>(R.id.tv_product_price).visibility = View.GONE
                    }
                    else -> {
                        it.getView<AppCompatTextView>(R.id.tv_new_product_tasting_product_unset_price).visibility =
                            View.GONE
                        it.getView<AppCompatTextView>(R.id.tv_product_name).visibility = View.VISIBLE
                        it.getView<AppCompatTextView>(R.id.tv_product_activity_price).visibility =
                            View.VISIBLE
                        it.getView<AppCompatTextView>(R.id.tv_product_price).visibility = View.VISIBLE
                        //商品价格 原价
                        //商品价格 折扣价
                        //判断是否折扣价为0 为0的话就显示原价
                        if (item.activityPrice == 0.00) {
                            //无折扣价的样式
                            //显示原价的样式
                            helper.setText(
                                R.id.tv_product_activity_price,
                                "¥ ${
                                    MoneyHelperUtil.decimal(item.templatePrice)
                                }"
                            )
                            // Without a discount, the activity-price view carries the original
                            // price and the struck-out view is hidden. For example, templatePrice
                            // 12 with activityPrice 0 shows only "¥ " followed by the decimal of
                            // 12.
                            it.getView<AppCompatTextView>(R.id.tv_product_price).visibility =
                                View.GONE
                        } else {
                            //显示折后价的样式
                            helper.setText(
                                R.id.tv_product_price,
                                "¥ ${
                                    MoneyHelperUtil.decimal(item.templatePrice)
                                }"
                            )
                            // With a discount, the original price goes to tv_product_price with
                            // strike-through and anti-aliasing. The activity price goes to
                            // tv_product_activity_price.
                            it.getView<AppCompatTextView>(R.id.tv_product_price).paint.flags =
                                Paint.STRIKE_THRU_TEXT_FLAG //中划线
                            it.getView<AppCompatTextView>(R.id.tv_product_price).paint.isAntiAlias =
                                true //抗锯齿
                            helper.setText(
                                R.id.tv_product_activity_price,
                                "¥ ${
                                    MoneyHelperUtil.decimal(item.activityPrice)
                                }"
                            )
                        }
                    }
                }
            } else if (!item.show) {
                // In the masked state, tv_product_price is INVISIBLE rather than GONE, so its slot
                // stays in the layout. The activity-price view shows fixed mask text whatever the
                // prices are.
                it.getView<AppCompatTextView>(R.id.tv_product_price).visibility = View.INVISIBLE
                it.getView<AppCompatTextView>(R.id.tv_new_product_tasting_product_unset_price).visibility =
                    View.GONE
                it.getView<AppCompatTextView>(R.id.tv_product_name).visibility = View.VISIBLE
                it.getView<AppCompatTextView>(R.id.tv_product_activity_price).visibility = View.VISIBLE
                helper.setText(R.id.tv_product_activity_price, "¥ ****")

            }

            when {
                // The two branches cover both boolean values, so the divider's visibility is set
                // on every bind.
                item.ifShowLine -> {
                    it.getView<ImageView>(R.id.iv_the_divider_one).visibility = View.VISIBLE
                }
                !item.ifShowLine -> {
                    it.getView<ImageView>(R.id.iv_the_divider_one).visibility = View.GONE
                }
            }
        }
    }

}
