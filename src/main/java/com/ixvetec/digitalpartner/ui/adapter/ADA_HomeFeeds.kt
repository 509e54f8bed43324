/*
 * Binds one recommended-goods record to a waterfall-feed card inside a BaseQuickAdapter list.
 * convert first loads the thumbnail. It then builds the title as a spannable string with up to two
 * inline icons. Last, it sets the price rows from templatePrice, activityPrice and the show flag.
 * The price logic runs in two passes: the discount row is set from activityPrice alone, and then
 * the show/templatePrice branch may hide it again. The adapter reuses views, so a visibility or
 * paint flag set here stays on the view until a later bind changes it.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.RecommendGoods
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.loadImg
import com.ixvetec.digitalpartner.utils.setTextSize
import com.ixvetec.digitalpartner.utils.visibleOrGone

/**
 * 主页瀑布流商品
 */
class ADA_HomeFeeds(@LayoutRes layoutId: Int) : BaseQuickAdapter<RecommendGoods, BaseViewHolder>(layoutId) {


    /**
     * Called for each bound position with the holder to fill. A null holder skips the whole bind,
     * leaving the reused views as they were.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: RecommendGoods) {
        helper?.let {
            //商品图片
            if (item.thumbnail == null) {
                // Without a thumbnail URL, the image view goes to loadImg with no source.
                // Otherwise glideLoadRadius gets the URL, a corner radius of 10 and the default
                // load drawable, and the !! throws if that drawable resolves to null.
                loadImg(it.getView<AppCompatImageView>(R.id.iv_img))
            } else {
                glideLoadRadius(
                    item.thumbnail,
                    it.getView<ImageView>(R.id.iv_img),
                    10,
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_load_default)!!
                )
            }

            //添加商品一图标
            val nameBuffer = SpannableString("    ${item.goodsName}")

            //商品标识
            if (item.isProprietary) {
                // The four leading spaces are placeholders. Index 0 gets the source icon and index
                // 2 the type icon, leaving 1 and 3 as gaps. For example, goodsName "Tea" gives "
                // Tea", which renders as icon, space, icon, space, Tea.
                nameBuffer.setSpan(
                    ImageSpan(mContext, R.mipmap.icon_autotrophy),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (!item.isProprietary) {
                // Any item that is not proprietary gets the other icon, so index 0 carries one of
                // the two icons on every bind.
                nameBuffer.setSpan(
                    ImageSpan(mContext, R.mipmap.icon_clod_warehouse),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            //商品类型(2:保控；4跨境)
            when (item.goodsType) {
                // Only types 2 and 4 place an icon. For any other goodsType, index 2 stays a plain
                // space.
                2 -> {
                    nameBuffer.setSpan(
                        ImageSpan(mContext, R.mipmap.icon_home_control_good),
                        2,
                        3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                4 -> {
                    nameBuffer.setSpan(
                        ImageSpan(mContext, R.mipmap.icon_home_cross_border),
                        2,
                        3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            //商品名称
            it.getView<AppCompatTextView>(R.id.tv_title).text = nameBuffer


            val activityOldPrice: Double = item.activityPrice
            val activityNewPrice: Double = item.activityPrice
            val templateOldPrice: Double = item.templatePrice
            val templateNewPrice: Double = item.templatePrice

            //有没有折后价
            if (item.activityPrice == 0.00) {
                // activityPrice is compared exactly with 0.00 to decide the discount row. The
                // templatePrice branch below can still hide the row again.
                it.getView<View>(R.id.rl_discount).visibleOrGone(false)
            } else {
                //有折后价
                //折后价的样式
                it.getView<View>(R.id.rl_discount).visibleOrGone(true)
            }
            // When show is false, both prices are masked with asterisks and the discount-row
            // visibility set above is left as is.
            item.show.let { show ->
                if (show) {
                    //判断商品价格如果为0显示价格待定
                    when {
                        // A zero templatePrice wins over the earlier discount decision. For
                        // example, templatePrice 0 with activityPrice 5 first shows rl_discount,
                        // then hides it here and shows only the unset-price block.
                        item.templatePrice == 0.00 -> {
                            it.getView<View>(R.id.rl_unset_price).visibleOrGone(true)
                            it.getView<View>(R.id.rl_money).visibleOrGone(false)
                            it.getView<View>(R.id.rl_discount).visibleOrGone(false)
                        }
                        else -> {
                            it.getView<View>(R.id.rl_unset_price).visibleOrGone(false)
                            it.getView<View>(R.id.rl_money).visibleOrGone(true)
                            //商品价格 原价
                            //商品价格 折扣价
                            //判断是否折扣价为0 为0的话就显示原价
                            if (item.activityPrice == 0.00) {
                                //无折扣价的样式
                                //显示原价的样式
                                helper.setText(
                                    R.id.tv_price,
                                    MoneyHelperUtil.decimal(item.templatePrice).setTextSize()
                                )
                                // Setting flags to 0 clears a strike-through left from an earlier
                                // discounted bind of this reused view. The tv_discount text is not
                                // reset, but its row was already hidden above.
                                it.getView<AppCompatTextView>(R.id.tv_discount).paint.flags = 0
                                it.getView<AppCompatTextView>(R.id.tv_discount).paint.isAntiAlias =
                                    false
                            } else {
                                //显示折后价的样式
                                helper.setText(
                                    R.id.tv_price,
                                    MoneyHelperUtil.decimal(item.activityPrice).setTextSize()
                                )
                                helper.setText(
                                    R.id.tv_discount,
                                    MoneyHelperUtil.decimal(item.templatePrice).setTextSize()
                                )
                                // The original price is struck through beside the active one. For
                                // example, activityPrice 8.5 goes to tv_price and templatePrice 10
                                // is shown crossed out on tv_discount.
                                it.getView<AppCompatTextView>(R.id.tv_discount).paint.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG //中划线
                                it.getView<AppCompatTextView>(R.id.tv_discount).paint.isAntiAlias =
                                    true //抗锯齿
                            }
                        }
                    }
                } else {
                    // The masked state shows the money block and hides the unset-price block, even
                    // when templatePrice is 0.
                    it.getView<View>(R.id.rl_unset_price).visibleOrGone(false)
                    it.getView<View>(R.id.rl_money).visibleOrGone(true)
                    helper.setText(R.id.tv_price, "*****".setTextSize())
                    helper.setText(R.id.tv_discount, "*****".setTextSize())
                }
            }

        }
    }
}
