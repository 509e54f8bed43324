/*
 * Binds one activity product to a new-store gift card: name, spec, claimed count, rounded
 * thumbnail and a single price line. item.show chooses between a masked price and the real one.
 * When show is true, a zero templatePrice switches to the unset-price block. Unlike a discount
 * layout, only one price is ever shown, with no struck-out original.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius

/**
 * 首页新品新店
 */
class ADA_HomeNewStoreGift(@LayoutRes layoutId: Int) :
    BaseQuickAdapter<ActivityProductBean, BaseViewHolder>(layoutId) {


    override fun convert(helper: BaseViewHolder?, item: ActivityProductBean) {

        helper?.let {
            //商品名称
            it.setText(R.id.tv_product_name, item.goodsName)
            //商品规格
            it.setText(R.id.tv_product_spec, item.goodsSpec)
            // count is interpolated directly, so a count of 3 gives "3人已领取".
            it.setText(R.id.tv_product_get_num, "${item.count}人已领取")
            //商品图片
            glideLoadRadius(
                item.thumbnail, it.getView<ImageView>(R.id.iv_product), 6,
                ContextCompat.getDrawable(mContext, R.mipmap.icon_home_no_data_bg)!!
            )

            //商品价格是否可见
            if (item.show) {
                //判断商品价格如果为0显示价格待定
                when {
                    // A zero templatePrice hides the price block whatever activityPrice holds.
                    item.templatePrice == 0.00 -> {
                        it.getView<RelativeLayout>(R.id.rl_new_store_gift_unset_price).visibility =
                            View.VISIBLE
                        it.getView<RelativeLayout>(R.id.rl_product_price).visibility = View.GONE
                    }
                    else -> {
                        it.getView<RelativeLayout>(R.id.rl_new_store_gift_unset_price).visibility =
                            View.GONE
                        it.getView<RelativeLayout>(R.id.rl_product_price).visibility = View.VISIBLE
                        //商品价格 原价
                        //商品价格 折扣价
                        //判断是否折扣价为0 为0的话就显示原价
                        if (item.activityPrice > 0) {
                            //显示折后价的样式
                            helper.setText(
                                R.id.tv_product_price,
                                "¥ ${MoneyHelperUtil.decimal(item.activityPrice)}"
                            )
                        } else {
                            // Only a positive activityPrice counts as a discount; zero or a
                            // negative value falls back to templatePrice. For example,
                            // activityPrice 0 and templatePrice 20 show "¥ " followed by the
                            // decimal of 20.
                            helper.setText(
                                R.id.tv_product_price,
                                "¥ ${MoneyHelperUtil.decimal(item.templatePrice)}"
                            )
                        }
                    }
                }
            } else {
                // Masked price. The unset-price block is hidden and the price block is shown.
                it.getView<RelativeLayout>(R.id.rl_new_store_gift_unset_price).visibility =
                    View.GONE
                it.getView<RelativeLayout>(R.id.rl_product_price).visibility = View.VISIBLE
                // The mask is fixed text, independent of both price values.
                helper.setText(R.id.tv_product_price, "¥ ****")

            }
        }
    }

}
