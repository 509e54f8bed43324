/*
 * Binds one GoodListBean per row. The top shows the brand logo and name, a brand image that falls
 * back to a bundled icon, and the goods thumbnail and name sit below. buttonShow chooses the
 * signing label and the action button text, and the price can be masked. The four click listeners
 * are registered even when item is null, so taps on the title area, goods name, action button and
 * brand image reach the adapter's child-click listener for every row.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.MyApplication
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.GoodListBean
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.load

class ADA_ControlGood (layoutResId: Int) : BaseQuickAdapter<GoodListBean, BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder?,  item: GoodListBean?) {
        if (helper != null) {
            if (item != null) {
                load(item.logoUrl,helper.getView<ImageView>(R.id.iv_top_img))
                helper.setText(R.id.tv_top_title, item.brandName)
                // A null or empty brandThumbnail loads the bundled empty icon instead of a URL.
                // Both branches use the same placeholder, the same error image and 11-pixel
                // rounded corners, and both requests are bound to the application context rather
                // than to a screen.
                if(item?.brandThumbnail==null||item?.brandThumbnail==""){
                    Glide.with(MyApplication.context).load(R.mipmap.icon_control_empty)
                        .centerCrop().placeholder(R.mipmap.icon_control_empty)
                        .error(R.mipmap.icon_control_empty)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(11)))
                        .into(helper.getView<ImageView>(R.id.round_view))
                }else{
                    Glide.with(MyApplication.context).load(item?.brandThumbnail)
                        .centerCrop().placeholder(R.mipmap.icon_control_empty)
                        .error(R.mipmap.icon_control_empty)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(11)))
                        .into(helper.getView<ImageView>(R.id.round_view))
                }


                val getCoverErrorImg = ContextCompat.getDrawable(mContext, R.mipmap.icon_load_default)
                // The bottom thumbnail is loaded only when the default image resolves, so a
                // missing resource skips the load instead of throwing.
                if (getCoverErrorImg!=null){
                    val home_recommend_icon = item.thumbnail
                    glideLoadRadius(
                        home_recommend_icon,helper.getView<ImageView>(R.id.iv_bottom_img), 11,
                        getCoverErrorImg!!
                    )
                }
                if (item.buttonShow) {
                    helper.setText(R.id.tv_sign,mContext.getString(R.string.str_has_sign))
                    helper.setText(R.id.rt_view,mContext.getString(R.string.str_once_rush))
                } else {
                    helper.setText(R.id.tv_sign,mContext.getString(R.string.str_unsign))
                    helper.setText(R.id.rt_view,mContext.getString(R.string.str_apply_agency))
                }
                // The price is appended as the raw Double, so 12.0 shows as the currency prefix
                // followed by "12.0". Zero counts as unset, and a hidden price always gets the
                // prefix plus asterisks.
                if (item.show) {
                    if(item.templatePrice==0.0){
                        helper.setText(R.id.tv_money, mContext.getString(R.string.str_not_setting_price))
                    }else{
                        helper.setText(R.id.tv_money, mContext.getString(R.string.str_cart_money) + item.templatePrice + "")
                    }
                } else {
                    helper.setText(
                        R.id.tv_money,
                        mContext.getString(R.string.str_cart_money) + "*****"
                    )
                }
                helper.setText(R.id.tv_bottom_title,item.goodsName)
            }
            helper.addOnClickListener(R.id.ll_title)
            helper.addOnClickListener(R.id.tv_bottom_title)
            helper.addOnClickListener(R.id.rt_view)
            helper.addOnClickListener(R.id.round_view)
        }
    }
}
