/*
 * Binds one daily flash-sale goods row in a BaseQuickAdapter list: a sold-percentage progress bar
 * and label, a purchase button styled by status, a title prefixed with icon spans, a price block
 * and a product image. All of it runs in convert, which the adapter calls for each position as row
 * views are recycled, so a view left unset in some branch keeps whatever an earlier item put
 * there.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.DailySecKillBean
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.PictureUtils
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class ADA_DayliWillRob(layoutId:Int):
    BaseQuickAdapter<DailySecKillBean, BaseViewHolder>(layoutId){

    override fun convert(helper: BaseViewHolder?, item: DailySecKillBean) {
        helper ?: return

        // Locale.US makes the decimal separator a dot, which the BigDecimal parse below expects;
        // minimumFractionDigits 0 drops trailing zeros, so 40.0 formats as "40".
        val instance = NumberFormat.getInstance(Locale.US)
        instance.minimumFractionDigits = 0
        val ratio = item.salesVolume.toFloat() / item.totalCommodity * 100
        // Example: 3 sold of 8 gives 37.5, formatted "37.5"; a totalCommodity of 0 makes the float
        // division yield infinity or NaN, which falls back to "0".
        val progress = if (ratio.isFinite()) instance.format(ratio) else "0"
        val bigDecimal = BigDecimal(progress)

        // toInt truncates, so 37.5 becomes 37 both on the bar and in the sold label further down.
        helper.setProgress(R.id.progress_bar, bigDecimal.toInt())

        // 抢购状态：1.可以抢购 2.可以代理 3.不可以抢购
        when(item.buttonStatus){
            1 -> {
                helper.setEnabled(R.id.btn_book_now, true)
                helper.setText(R.id.btn_book_now, mContext.getString(R.string.str_book_now))
                helper.setBackgroundRes(R.id.btn_book_now, R.drawable.selector_order_immediately)
            }
            2 -> {
                helper.setEnabled(R.id.btn_book_now, true)
                helper.setText(R.id.btn_book_now, mContext.getString(R.string.str_apply_agency))
                helper.setBackgroundRes(R.id.btn_book_now, R.drawable.selector_sign_up_immediately)
            }
            // State 3 disables the button but sets no background, so it keeps the background last
            // set on this recycled view; a status outside 1 to 3 leaves the button untouched.
            3 -> {
                helper.setEnabled(R.id.btn_book_now, false)
                helper.setText(R.id.btn_book_now, mContext.getString(R.string.str_can_not_buy))
            }
        }

        // Taps on the button go to the adapter's item-child click listener, not to a listener set
        // here.
        helper.addOnClickListener(R.id.btn_book_now)

        // 设置商品标题和icon
        val sbTitle = SpannableString("    ${item.goodsName}")
        // 2控货，4跨境
        val span1 = if (item.isProprietary){
            ImageSpan(mContext, R.mipmap.icon_autotrophy)
        }else{
            ImageSpan(mContext, R.mipmap.icon_clod_warehouse)
        }

        // The title starts with four spaces: index 0 becomes the ownership icon and index 2 the
        // optional type icon, so indices 1 and 3 stay as gaps before the name.
        sbTitle.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val span2 = when(item.goodsType){
            2 -> ImageSpan(mContext, R.mipmap.icon_home_control_good)
            4 -> ImageSpan(mContext, R.mipmap.icon_home_cross_border)
            else -> null
        }

        span2?.let {
            // Goods types other than 2 or 4 get no second icon, and index 2 stays a plain space.
            sbTitle.setSpan(it, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        helper.getView<AppCompatTextView>(R.id.tv_product).text = sbTitle

        helper.setText(R.id.tv_selling, "已售 ${bigDecimal.toInt()}%")

        if (!item.show) {
            // 显示隐藏的价格
            helper.getView<AppCompatTextView>(R.id.tv_product_actual_price).text =  "¥ ******"
            helper.getView<View>(R.id.tv_original_price).visibleOrGone(false)
            helper.getView<View>(R.id.tv_unset_price).visibleOrGone(false)
            helper.getView<View>(R.id.tv_product_actual_price).visibleOrGone(true)
        } else {
            // A zero template price counts as no price set, so only the unset-price view is shown.
            if (item.templatePrice.toDouble() == 0.0) {
                helper.getView<View>(R.id.tv_unset_price).visibleOrGone(true)
                helper.getView<View>(R.id.tv_product_actual_price).visibleOrGone(false)
                helper.getView<View>(R.id.tv_original_price).visibleOrGone(false)
            } else {
                helper.getView<View>(R.id.tv_unset_price).visibleOrGone(false)
                helper.getView<View>(R.id.tv_product_actual_price).visibleOrGone(true)
                helper.getView<View>(R.id.tv_original_price).visibleOrGone(true)

                val activityPrice = item.activityPrice
                // A null or zero activity price both fall back to showing the template price, with
                // no struck-through original.
                if (activityPrice != null) {
                    if (activityPrice.toDouble() == 0.0) {
                        helper.getView<AppCompatTextView>(R.id.tv_product_actual_price).text = "¥ ${item.templatePrice}"
                        helper.getView<View>(R.id.tv_original_price).visibleOrGone(false)
                    } else {
                        helper.getView<AppCompatTextView>(R.id.tv_product_actual_price).text = "¥ ${activityPrice}"
                        helper.getView<AppCompatTextView>(R.id.tv_original_price).text = "¥ ${item.templatePrice}"
                        // Assigning flags replaces every paint flag, anti-aliasing included, which
                        // is why the next line turns it back on.
                        helper.getView<AppCompatTextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        helper.getView<AppCompatTextView>(R.id.tv_original_price).paint.isAntiAlias = true//抗锯齿
                        helper.getView<View>(R.id.tv_original_price).visibleOrGone(true)
                    }
                } else {
                    helper.getView<AppCompatTextView>(R.id.tv_product_actual_price).text = "¥ ${item.templatePrice}"
                    helper.getView<View>(R.id.tv_original_price).visibleOrGone(false)
                }
            }
        }

        val transparentColorDrawable = PictureUtils.createColorDrawable(mContext)

        // The same transparent drawable serves while loading and on failure, so a recycled row
        // does not show the previous item's image.
        Glide.with(mContext)
            .load(item.url)
            .placeholder(transparentColorDrawable)
            .error(transparentColorDrawable)
            .into(helper.getView<ImageView>(R.id.iv_product))
    }

}
