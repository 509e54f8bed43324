/*
 * Binds a product cell with its name, a thumbnail rounded to radius 6 over a no-data placeholder,
 * and a price line whose text depends on whether the price may be shown.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius

class ADA_HomeControlGoods(layoutResId: Int) :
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
            // Every branch sets the price text, so a recycled cell never keeps an old price: a
            // shown price of exactly 0.0 reads as not set, any other shown price as ¥ plus the
            // formatted amount, and a hidden price as ¥ ****.
            if (item.show) {
                if (item.templatePrice == 0.0) {
                    setText(R.id.tv_product_price,mContext.getString(R.string.str_not_setting_price))
                }else{
                    setText(R.id.tv_product_price, "¥ " + MoneyHelperUtil.decimal(item.templatePrice))
                }
            } else {
                if (!item.show) {
                    setText(R.id.tv_product_price, "¥ ****")
                }
            }
        }
    }
}
