/*
 * Binds one ActivityProductBean per row of a product list. Each row shows a title prefixed with
 * origin and goods-type icon spans, a price area in one of three states, a buy button whose look
 * depends on buttonStatus, and a rounded thumbnail. The price logic picks a masked, unset or
 * priced layout and sets the visibility of all three price views on every path, so recycled rows
 * don't keep an earlier item's layout. Taps on tv_buy_now are forwarded to the adapter's
 * child-click listener.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.visibleOrGone

class ADA_NewProductTasting(layoutId: Int) : BaseQuickAdapter<ActivityProductBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: ActivityProductBean) {
        if (helper != null) {
            val name = item.goodsName
            // The four leading spaces give icon slots. For "Tea" the text is "    Tea": the origin
            // icon covers index 0, a type-2 or type-4 icon covers index 2, and indexes 1 and 3
            // remain gaps before the name.
            val mSpan = SpannableString("    $name")
            if (item.isProprietary) {
                //记得放到   前，不然叠层
                val imageSpan = ImageSpan(mContext, R.mipmap.icon_autotrophy)
                mSpan.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                //记得放到   前，不然叠层
                val imageSpan = ImageSpan(mContext, R.mipmap.icon_clod_warehouse)
                mSpan.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Types other than 2 and 4 get no second icon, which leaves index 2 as a space.
            when (item.goodsType) {
                2 -> {
                    //记得放到   前，不然叠层
                    val imageSpan = ImageSpan(mContext, R.mipmap.icon_home_control_good)
                    mSpan.setSpan(imageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                4 -> {//跨
                    //记得放到   前，不然叠层
                    val imageSpan = ImageSpan(mContext, R.mipmap.icon_home_cross_border)
                    mSpan.setSpan(imageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            helper.getView<AppCompatTextView>(R.id.tv_product_name).text = mSpan
            // 价格不显示
            if (!item.show) {
                helper.getView<AppCompatTextView>(R.id.tv_product_activity_price).text = "¥ *****"
                helper.getView<View>(R.id.tv_product_price).visibleOrGone(false)
                helper.getView<AppCompatTextView>(R.id.tv_unset_price).visibleOrGone(false)
                helper.getView<View>(R.id.tv_product_activity_price).visibleOrGone(true)
                // 商品无价格
            } else if (item.templatePrice == 0.0) {
                // A zero templatePrice means no price is set, so only the unset label is shown.
                helper.getView<AppCompatTextView>(R.id.tv_unset_price).visibleOrGone(true)
                helper.getView<View>(R.id.tv_product_activity_price).visibleOrGone(false)
                helper.getView<View>(R.id.tv_product_price).visibleOrGone(false)
            } else {
                helper.getView<View>(R.id.tv_unset_price).visibleOrGone(false)
                helper.getView<View>(R.id.tv_product_activity_price).visibleOrGone(true)
                helper.getView<View>(R.id.tv_product_price).visibleOrGone(true)
                // A zero activityPrice means there is no promotion: the template price goes into
                // the main field and the struck-through field is hidden again. Otherwise, with
                // templatePrice 99.0 and activityPrice 79.0, the main field shows the formatted
                // 79.0 and the struck field shows the formatted 99.0.
                if (item.activityPrice == 0.0) {
                    helper.getView<AppCompatTextView>(R.id.tv_product_activity_price).text =
                        "¥ " + MoneyHelperUtil.decimal(item.templatePrice)
                    helper.getView<View>(R.id.tv_product_price).visibleOrGone(false)
                } else {
                    helper.getView<AppCompatTextView>(R.id.tv_product_activity_price).text =
                        "¥ " + MoneyHelperUtil.decimal(item.activityPrice)
                    // The setFlags call below replaces every paint flag with the strike-through
                    // flag alone, which is why anti-aliasing is switched back on right after it.
                    helper.getView<AppCompatTextView>(R.id.tv_product_price).text =
                        "¥ " + MoneyHelperUtil.decimal(item.templatePrice)
                    //物理中划线
                    helper.getView<AppCompatTextView>(R.id.tv_product_price).paint.setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG
                    )
                    //抗锯齿
                    helper.getView<AppCompatTextView>(R.id.tv_product_price).paint.setAntiAlias(true)
                    helper.getView<View>(R.id.tv_product_price).visibleOrGone(true)
                }
            }
            //通过按钮状态判断是下单还是立即申购
            helper.addOnClickListener(R.id.tv_buy_now)
            // Statuses 1 and 3 share the order-now background and label, and status 2 shows the
            // apply-for-agency label. Any other value leaves the background and text from the
            // row's earlier binding.
            when (item.buttonStatus) {
                1 -> {
                    helper.getView<ImageView>(R.id.iv_new_product_tasting_btn_bg).background = mContext.getDrawable(R.drawable.selector_order_immediately);
                    helper.setText(R.id.tv_buy_now, mContext.getString(R.string.str_book_now))
                }
                2 -> {
                    helper.getView<ImageView>(R.id.iv_new_product_tasting_btn_bg).background = mContext.getDrawable(R.drawable.selector_signing_or_buy);
                    helper.setText(R.id.tv_buy_now, mContext.getString(R.string.str_apply_agency))
                }
                3 -> {
                    helper.getView<ImageView>(R.id.iv_new_product_tasting_btn_bg).background = mContext.getDrawable(R.drawable.selector_order_immediately);
                    helper.setText(R.id.tv_buy_now, mContext.getString(R.string.str_book_now))
                }
            }
            // The !! throws if this fallback drawable cannot be resolved; the thumbnail is drawn
            // with radius 10.
            val getCoverErrorImg =
                ContextCompat.getDrawable(mContext, R.mipmap.icon_home_no_data_bg)
            var home_title_icon = item.thumbnail
            glideLoadRadius(home_title_icon,  helper.getView<ImageView>(R.id.iv_product), 10, getCoverErrorImg!!)
        }
    }
}
