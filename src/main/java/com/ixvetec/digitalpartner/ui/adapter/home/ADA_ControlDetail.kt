/*
 * Binds one RecommendRes per row of a BaseQuickAdapter list. Each convert call loads the item's
 * thumbnail with rounded corners, builds a title whose leading spaces are replaced by icon spans
 * for origin and goods type, and fills the price field. The adapter keeps no state of its own.
 * Each price branch sets tv_hao's visibility, so a recycled row does not keep the setting of the
 * item it showed before.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.graphics.drawable.Drawable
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
import com.ixvetec.digitalpartner.bean.home.RecommendRes
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.visibleOrGone

class ADA_ControlDetail(layoutResId: Int) : BaseQuickAdapter<RecommendRes, BaseViewHolder>(layoutResId)  {

    override fun convert(helper: BaseViewHolder?, item: RecommendRes?) {
        if (helper != null&&item != null) {
            // The !! below throws if this fallback drawable cannot be resolved; it is passed to
            // glideLoadRadius together with radius 10.
            val coverErrorImg: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_home_no_data_bg)
            var home_title_icon = item.thumbnail
            val iv_img = helper.getView<ImageView>(R.id.iv_img)
            glideLoadRadius(home_title_icon,iv_img, 10, coverErrorImg!!)
            val s = item.goodsName
            // The three leading spaces act as icon slots. For goodsName "Tea" the text is "   Tea
            // ": index 0 gets the origin icon, index 2 the goods-type icon, and indexes 1 and 3
            // stay blank as gaps.
            val mSpan = SpannableString("   $s  ")
            if (item.isProprietary) {
                //记得放到   前，不然叠层
                val imageSpan =
                    ImageSpan(mContext, R.mipmap.icon_autotrophy)
                mSpan.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //记得放到   前，不然叠层
                val imageSpan =ImageSpan(mContext, R.mipmap.icon_clod_warehouse)
                mSpan.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Only types 2 and 4 add a second icon. Types 1 and 3 clear tv_title's compound
            // drawables, and any other value leaves index 2 as a plain space.
            when (item.goodsType) {
                1 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_title).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
                2 -> {
                    //记得放到   前，不然叠层
                    val imageSpan = ImageSpan(mContext, R.mipmap.icon_control_good)
                    mSpan.setSpan(imageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                3 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_title).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
                4 -> {//跨
                    //记得放到   前，不然叠层
                    val imageSpan = ImageSpan(mContext, R.mipmap.icon_home_cross_border)
                    mSpan.setSpan(imageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            (helper.getView(R.id.tv_title) as AppCompatTextView).text = mSpan
            // A zero templatePrice counts as unset, so the label replaces the number and tv_hao is
            // hidden; a hidden price shows asterisks with tv_hao visible.
            if (item.show) {
                if(item.templatePrice==0.0){
                    helper.setText(R.id.tv_money, "未设定价格")
                    helper.getView<View>(R.id.tv_hao).visibleOrGone(false)
                }else{
                    helper.getView<View>(R.id.tv_hao).visibleOrGone(true)
                    helper.setText(R.id.tv_money, MoneyHelperUtil.decimal(item.templatePrice).toString() + "")
                }
            } else {
                helper.getView<View>(R.id.tv_hao).visibleOrGone(true)
                helper.setText(R.id.tv_money, "******")
            }
        }
    }
}
