/*
 * Binds CustomActivityGoodsBean rows for a custom activity list. convert builds the product title
 * with inline icons, styles the booking button from buttonStatus, and decides how prices appear
 * from show, templatePrice and activityPrice. Last, it loads the product image with a colored
 * placeholder. Taps on the booking button reach the adapter's child-click listener, which is
 * registered on every bind. Row views are recycled, so each price branch sets the visibility of
 * all three price labels.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.CustomActivityGoodsBean
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.PictureUtils

class ADA_CustomActivity(layoutId: Int) : BaseQuickAdapter<CustomActivityGoodsBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: CustomActivityGoodsBean) {
        helper?.run {
            addOnClickListener(R.id.btn_book_now)
            item.run {
                // The four leading spaces are slots for icons. ImageSpan replaces index 0 with the
                // proprietary or cold-warehouse icon and index 2 with the goods-type icon, leaving
                // indexes 1 and 3 as gaps. So "    Tea" renders as icon, space, icon, space, Tea.
                val text: Spannable = SpannableString( "    ${this.goodsName}")

                if(this.isProprietary == true)
                    text.setSpan(ImageSpan(mContext, R.mipmap.icon_autotrophy), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                else if (this.isProprietary == false)
                    text.setSpan(ImageSpan(mContext, R.mipmap.icon_clod_warehouse), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Only goods types 2 and 4 get an icon; for any other type, index 2 stays a plain
                // space.
                when(this.goodsType){
                    2 ->{//控货
                        text.setSpan(ImageSpan(mContext, R.mipmap.icon_home_control_good), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    4 ->{//跨境商品
                        text.setSpan(ImageSpan(mContext, R.mipmap.icon_home_cross_border), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                helper.getView<AppCompatTextView>(R.id.tv_product).text = text

                // Statuses 1 and 3 both show the book-now text and differ only in whether the
                // button is enabled. Status 2 switches to the apply-agency text and background.
                // Any other value runs no branch, so the button keeps whatever a recycled row last
                // set. Inside apply, setText with a view id resolves to the holder's method, not
                // Button's.
                when(buttonStatus){
                    3 ->{
                        setEnabled(R.id.btn_book_now,false)
                        getView<Button>(R.id.btn_book_now).apply {
                            background = mContext.getDrawable(R.drawable.selector_order_immediately)
                            setText(R.id.btn_book_now,mContext.getString(R.string.str_book_now))
                        }
                    }
                    1 ->{
                        setEnabled(R.id.btn_book_now,true)
                        getView<Button>(R.id.btn_book_now).apply {
                            background = mContext.getDrawable(R.drawable.selector_order_immediately)
                            setText(R.id.btn_book_now,mContext.getString(R.string.str_book_now))
                        }
                    }
                    2 ->{//申请代理
                        setEnabled(R.id.btn_book_now,true)
                        getView<Button>(R.id.btn_book_now).apply {
                            background = mContext.getDrawable(R.drawable.selector_signing_or_buy)
                            setText(R.id.btn_book_now,mContext.getString(R.string.str_apply_agency))
                        }
                    }
                }

                // When show is false, the amount is masked and only the masked label is visible,
                // whatever prices are stored.
                if(!this.show){
                    setText(R.id.tv_product_actual_price,"¥ *****")
                    getView<TextView>(R.id.tv_unset_price).visibleOrGone(false)
                    getView<TextView>(R.id.tv_product_actual_price).visibleOrGone(true)
                    getView<TextView>(R.id.tv_original_price).apply {
                        this.visibleOrGone(false)
                    }
                }else{
                    // A templatePrice of exactly 0.0 counts as no price set, so only the
                    // unset-price label is shown.
                    if(this.templatePrice == 0.0){
                        //模板设价  未设置

                        getView<TextView>(R.id.tv_unset_price).apply {
                            this.visibleOrGone(true)
                        }

                        getView<TextView>(R.id.tv_product_actual_price).apply {
                            this.visibleOrGone(false)
                        }

                        getView<TextView>(R.id.tv_original_price).apply {
                            this.visibleOrGone(false)
                        }

                    }else{
                        getView<TextView>(R.id.tv_unset_price).apply {
                            this.visibleOrGone(false)
                        }

                        getView<TextView>(R.id.tv_product_actual_price).apply {
                            this.visibleOrGone(true)
                        }

                        getView<TextView>(R.id.tv_original_price).apply {
                            this.visibleOrGone(true)
                        }

                        //模板设价  已设价
                        if(this.activityPrice.toString().isEmpty() || this.activityPrice == 0.0){//无活动价
                            setText(R.id.tv_product_actual_price,"¥ ${MoneyHelperUtil.decimal(this.templatePrice)}")
                            getView<TextView>(R.id.tv_original_price).apply {
                                this.visibleOrGone(false)
                            }
                        }else{
                            setText(R.id.tv_product_actual_price,"¥ ${MoneyHelperUtil.decimal(this.activityPrice)}")
                            setText(R.id.tv_original_price,"¥ ${MoneyHelperUtil.decimal(this.templatePrice)}")
                            // Assigning flags replaces every paint flag, so anti-aliasing is
                            // turned back on in the next statement.
                            getView<TextView>(R.id.tv_original_price).paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG //设置中划线
                            getView<TextView>(R.id.tv_original_price).paint.isAntiAlias = true

                            getView<TextView>(R.id.tv_original_price).apply {
                                this.visibleOrGone(true)
                            }
                        }
                    }
                }

                val defaultDrawable: Drawable = PictureUtils.createColorDrawable(mContext)
                Glide.with(mContext)
                    .load(this.url)
                    .placeholder(defaultDrawable) // 设置占位符图片
                    .error(defaultDrawable) // 设置加载失败时显示的图片
                    .into(getView<ImageView>(R.id.iv_product))
            }
        }
    }
}
