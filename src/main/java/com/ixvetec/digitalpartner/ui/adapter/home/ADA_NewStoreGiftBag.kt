/*
 * Binds one gift-bag product per row. It builds the product name with leading icon images and
 * picks between a masked price, a shown price and an unset-price view. It also labels the action
 * button from the button status and loads the thumbnail. The adapter base calls convert for each
 * visible row. The action button is registered as a child click target, so taps reach whatever
 * item-child click listener the host sets on this adapter.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.PictureUtils

class ADA_NewStoreGiftBag(layoutResId: Int) : BaseQuickAdapter<ActivityProductBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: ActivityProductBean) {
        helper ?: return
        // The four leading spaces are slots for icons: index 0 gets the origin icon and index 2
        // the goods-type icon, while the spaces at 1 and 3 keep the icons apart from each other
        // and from the name. For goodsName "Tea" the text is "    Tea", and the name starts at
        // index 4.
        val spannableString = SpannableString("    ${item.goodsName}")
        if (item.isProprietary) { //是否自营
            // An ImageSpan over the range 0 to 1 draws the icon in place of the first space.
            spannableString.setSpan(ImageSpan(mContext, R.mipmap.icon_autotrophy), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (!item.isProprietary) {
            spannableString.setSpan(ImageSpan(mContext, R.mipmap.icon_clod_warehouse), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Only goods types 2 and 4 get a second icon; any other type leaves index 2 as a plain
        // space.
        when (item.goodsType) {
            2 -> spannableString.setSpan(ImageSpan(mContext, R.mipmap.icon_home_control_good), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            4 -> spannableString.setSpan(ImageSpan(mContext, R.mipmap.icon_home_cross_border), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            else -> {
            }
        }

        //商品名称
        helper.getView<AppCompatTextView>(R.id.tv_product_name).text = spannableString
        //商品价格
        if (!item.show) {
            helper.setText(R.id.tv_product_price, "¥ *****")
            helper.getView<View>(R.id.rl_price_info).visibleOrGone(true)
            helper.getView<View>(R.id.tv_unset_price).visibleOrGone(false)
        } else {
            // When the price is visible and is exactly 0.0, the unset-price view takes the place
            // of the price block.
            if (item.templatePrice == 0.0) {
                helper.getView<View>(R.id.rl_price_info).visibleOrGone(false)
                helper.getView<View>(R.id.tv_unset_price).visibleOrGone(true)
            } else {
                helper.getView<View>(R.id.rl_price_info).visibleOrGone(true)
                helper.getView<View>(R.id.tv_unset_price).visibleOrGone(false)
            }

        }
        //商品规格
        helper.setText(R.id.tv_product_spec, item.goodsSpec)
        // The activity price replaces the price text only when show is true; otherwise the masked
        // text set above stays.
        if (item.show) {
            helper.setText(R.id.tv_product_price, "¥ ${item.activityPrice}")
        }
        //通过按钮状态判断是下单还是申请代理
        helper.addOnClickListener(R.id.btn_book_now)
        helper.setText(R.id.btn_book_now, mContext.getString(if (item.buttonStatus == 2) R.string.str_apply_agency else R.string.str_book_now))
        //商品已领取数量
        helper.setText(R.id.tv_product_get_num, "${item.count}人已领取")
        //商品图片
        val rocket: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_home_no_data_bg)
        glideLoadRadius(item.thumbnail, helper.getView(R.id.iv_product), 10, rocket!!)

        val colorDrawable = PictureUtils.createColorDrawable(mContext)
        Glide.with(mContext).load(item.thumbnail)
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .into(helper.getView(R.id.iv_product))
    }
}
