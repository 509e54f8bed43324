/*
 * Binds the new-user welfare goods rows. The product name is prefixed with badge images, the price
 * pair is shown as a discount or a single price, and the product image is loaded with a color
 * placeholder. Taps on the book-now button go to the adapter's child-click listener.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.NewUserWelfareGoodsBean
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.PictureUtils

import android.widget.ImageView

/**
 * 新人福利适配器
 */
class ADA_NewUserWelfare(layoutId: Int) :  BaseQuickAdapter<NewUserWelfareGoodsBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: NewUserWelfareGoodsBean) {

        helper?.apply {
            // The four leading spaces leave room for badges: character 0 becomes the proprietary
            // or warehouse icon and character 2 becomes the goods-type icon, while the spaces at 1
            // and 3 separate them from the name.
            val drawableImage1 = SpannableString("    " + item.goodsName)
            val isProprietary = item.isProprietary
            // A true isProprietary gives icon_autotrophy, and a false one gives
            // icon_clod_warehouse.
            if (isProprietary) {
                drawableImage1.setSpan(
                    ImageSpan(mContext, R.mipmap.icon_autotrophy),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (!isProprietary) {
                drawableImage1.setSpan(
                    ImageSpan(mContext, R.mipmap.icon_clod_warehouse),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Only goodsType 2 and 4 add a second badge; for any other value, character 2 stays a
            // plain space.
            when (item.goodsType) {
                2 -> drawableImage1.setSpan(
                    ImageSpan(mContext, R.mipmap.icon_home_control_good),
                    2,
                    3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                4 -> drawableImage1.setSpan(
                    ImageSpan(mContext, R.mipmap.icon_home_cross_border),
                    2,
                    3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            getView<AppCompatTextView>(R.id.tv_product).text = drawableImage1

            // This registers btn_book_now with BaseQuickAdapter, so taps reach the item-child
            // click listener instead of being handled here.
            addOnClickListener(R.id.btn_book_now)

            //真实价格
            if (item.activePrice.trim().toDouble() == 0.0) {

                // An activePrice of zero, after trimming, means no active price. The regular price
                // is then shown alone and the original-price view is hidden.
                setText(R.id.tv_product_actual_price, item.price)

                getView<View>(R.id.tv_original_price).visibleOrGone(false)

            } else {
                // Otherwise the active price is shown as the actual price and the regular price as
                // the original price.
                setText(R.id.tv_product_actual_price, item.activePrice)

                setText(R.id.tv_original_price,item.price)

                getView<View>(R.id.tv_original_price).visibleOrGone(true)
            }

            // The same color drawable serves as both the placeholder and the error image.
            val default = PictureUtils.createColorDrawable(mContext)
            Glide.with(mContext)
                .load(item.url)
                .placeholder(default)
                .error(default)
                .into(getView<ImageView>(R.id.iv_product))

        }

    }
}
