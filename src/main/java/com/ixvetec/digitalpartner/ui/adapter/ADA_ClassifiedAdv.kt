/*
 * Binds advertised product tiles, setting each row's product name and purchase price and loading
 * its image from the item's url through glideLoadRadius, with the value 6 and the home product
 * icon drawable.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandADVBean
import com.ixvetec.digitalpartner.utils.glideLoadRadius

class ADA_ClassifiedAdv(layoutId: Int) :
    BaseQuickAdapter<ClassifiedOrBrandADVBean, BaseViewHolder>(layoutId){

    override fun convert(helper: BaseViewHolder?, item: ClassifiedOrBrandADVBean) {
        // setText returns the holder, so the price call chains onto the name call.
        helper?.apply {
            setText(R.id.tv_product_name,item.goodsName)
                ?.setText(R.id.tv_product_price,item.purchasePrice)
            val mDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_home_product)
            glideLoadRadius(item.url,getView<ImageView>(R.id.iv_product),6,mDrawable!!)

        }
    }
}
