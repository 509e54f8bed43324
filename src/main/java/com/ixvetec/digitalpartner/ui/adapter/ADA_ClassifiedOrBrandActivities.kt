/*
 * Binds one ClassifiedOrBrandActivitiesGoodsBean to each list row. convert enables or disables the
 * booking button from canBuy, writes the goods name, picks which price to show, and loads the
 * product image, using the same colored drawable while it loads and if loading fails.
 * BaseQuickAdapter reuses row views, so each branch sets the visibility of the original-price
 * label itself.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandActivitiesGoodsBean
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.PictureUtils

class ADA_ClassifiedOrBrandActivities(layoutId: Int) : BaseQuickAdapter<ClassifiedOrBrandActivitiesGoodsBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: ClassifiedOrBrandActivitiesGoodsBean) {
        helper?.run {
            item.run {
                setEnabled(R.id.btn_book_now,this.canBuy)
                setText(R.id.tv_product, this.goodsName)
                if(this.activePrice.trim().toDouble() == 0.0){
                    setText(R.id.tv_product_actual_price, this.price)

                    getView<AppCompatTextView>(R.id.tv_original_price).apply {
                        this.visibleOrGone(false)
                    }
                }else{
                    setText(R.id.tv_product_actual_price, this.activePrice)
                    setText(R.id.tv_original_price, this.price)
                    getView<AppCompatTextView>(R.id.tv_original_price).apply {
                        this.visibleOrGone(true)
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
