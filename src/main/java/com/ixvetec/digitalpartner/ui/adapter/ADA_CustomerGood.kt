/*
 * Binds each GoodList item into a product row. Per row, the adapter-wide type flag shows or hides
 * the cart button and scheme views, item.isSetting together with schemeName picks one of three
 * price layouts, and appType decides which price fields fill that layout. The mutable type,
 * visable and appType fields are read fresh on every convert call, so setTypes and setVisible only
 * affect rows bound after the change. Tapping any of four views opens a tip popup chosen by the
 * same isSetting rules, while four other child ids are routed to the adapter's item-child click
 * callback.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.GoodList
import com.ixvetec.digitalpartner.ui.widgets.PositionPopup
import com.ixvetec.digitalpartner.utils.loadRadius
import com.ixvetec.digitalpartner.utils.visibleOrGone

class ADA_CustomerGood(layoutResId: Int, var type: Int, var visable: Boolean, var appType: Int) : BaseQuickAdapter<GoodList, BaseViewHolder>(layoutResId) {

    /**
     * Stores the new mode only; rows already on screen keep their old look until they are bound
     * again.
     */
    fun setTypes(types: Int) {
        this.type = types
    }

    /**
     * Like setTypes, this takes effect on the next convert of each row, where it controls the
     * set-price and change-price texts.
     */
    fun setVisible(visible: Boolean) {
        this.visable = visible
    }

    override fun convert(helper: BaseViewHolder?, item: GoodList?) {

        // BaseQuickAdapter passes nullable arguments here, so a missing holder or item leaves the
        // row unbound instead of throwing.
        if(helper == null || item == null)
            return
        // Only mode 1 shows the cart button and scheme views; any other type value hides all four.
        if (type == 1) {
            helper.getView<View>(R.id.rl_button).visibleOrGone(true)
            helper.getView<View>(R.id.view_no_supply_scheme).visibleOrGone(true)
           helper.getView<View>(R.id.view_supply_scheme).visibleOrGone(true)
            helper.getView<View>(R.id.view_price_scheme).visibleOrGone(true)
            // An item.types value other than 0 or 1 sets no drawable, so a recycled row keeps
            // whatever cart icon it last showed.
            when (item.types) {
                0 -> {
                    helper.setImageDrawable(R.id.img_shopping, mContext.getDrawable(R.mipmap.icon_shopping_unchoice))
                }
                1 -> {
                    helper.setImageDrawable(R.id.img_shopping, mContext.getDrawable(R.mipmap.icon_shopping_choice))
                }
            }
        } else {
            helper.getView<View>(R.id.rl_button).visibleOrGone(false)
            helper.getView<View>(R.id.view_no_supply_scheme).visibleOrGone(false)
            helper.getView<View>(R.id.view_supply_scheme).visibleOrGone(false)
            helper.getView<View>(R.id.view_price_scheme).visibleOrGone(false)
        }

        val thumbnail = item.thumbnail
        loadRadius(thumbnail, helper.getView<ImageView>(R.id.img), 4)
        helper.getView<AppCompatTextView>(R.id.tv_name).setText(item.goodsName)
       helper.getView<AppCompatTextView>(R.id.tv_describe).setText(item.goodsSpec)
        // Each branch sets every layout it touches, because recycled rows carry the previous
        // item's visibility; an isSetting outside 0..2 changes none of them.
        when(item.isSetting){
            0 -> {
                //没有供货方案
                helper.getView<View>(R.id.rl_setting_price).visibleOrGone(false)
                helper.getView<View>(R.id.rl_no_setting_price).visibleOrGone(false)
                helper.getView<View>(R.id.rl_no_setting_supply_scheme).visibleOrGone(true)
            }
            1 -> {
                //有供货方案,没有价格方案
                helper.getView<View>(R.id.rl_no_setting_supply_scheme).visibleOrGone(false)
                // A null or empty schemeName both count as "no price scheme", matching the test in
                // the tip popup below.
                if ("" == item.schemeName || null == item.schemeName) {
                    helper.getView<View>(R.id.rl_setting_price).visibleOrGone(false)
                    helper.getView<View>(R.id.rl_no_setting_price).visibleOrGone(true)

                    if (visable) {
                        helper.getView<View>(R.id.tv_setting_price_scheme).visibleOrGone(visable)
                       helper.getView<AppCompatTextView>(R.id.tv_setting_price_scheme).setText(mContext.getString(R.string.str_setting_product_scheme))
                    } else
                        helper.getView<View>(R.id.tv_setting_price_scheme).visibleOrGone(visable)
                } else {
                    helper.getView<View>(R.id.rl_setting_price).visibleOrGone(true)
                    helper.getView<View>(R.id.rl_no_setting_price).visibleOrGone(false)
                    // This layout never shows the batch icon, even if a recycled row had it
                    // visible from case 2.
                    helper.getView<View>(R.id.iv_batch).visibleOrGone(false)
                    // With appType 2, intervalPrice and providerName are shown and change-price is
                    // always hidden. With appType 1, priceRange and schemeName are shown and
                    // change-price follows visable. Any other appType leaves the texts from an
                    // earlier bind.
                    when(appType){
                        2 -> {
                            helper.getView<AppCompatTextView>(R.id.tv_price).setText(item.intervalPrice)
                            helper.getView<AppCompatTextView>(R.id.tv_price_area).setText(item.providerName)
                            helper.getView<AppCompatTextView>(R.id.tv_price_scheme).setText(mContext.getString(R.string.str_supply_text))
                            helper.getView<View>(R.id.tv_change_price).visibleOrGone(false)
                        }
                        1 -> {
                            helper.getView<AppCompatTextView>(R.id.tv_price).setText(item.priceRange)
                            helper.getView<AppCompatTextView>(R.id.tv_price_scheme).setText(mContext.getString(R.string.str_price_scheme))
                            helper.getView<AppCompatTextView>(R.id.tv_price_area).setText(item.schemeName)
                            if (visable) {
                                helper.getView<View>(R.id.tv_change_price).visibleOrGone(visable)
                                helper.getView<AppCompatTextView>(R.id.tv_change_price).setText(mContext.getString(R.string.str_change_price_scheme))
                            } else
                                helper.getView<View>(R.id.tv_change_price).visibleOrGone(visable)
                        }
                    }
                }
            }
            2 -> {
                //有供货方案,有价格方案
                helper.getView<View>(R.id.rl_setting_price).visibleOrGone(true)
                helper.getView<View>(R.id.rl_no_setting_price).visibleOrGone(false)
                helper.getView<View>(R.id.rl_no_setting_supply_scheme).visibleOrGone(false)
                helper.getView<AppCompatTextView>(R.id.tv_price_area).setText(item.schemeName)
                //设置 更改价格方案 设置时可见
                if (visable) {
                    helper.getView<View>(R.id.tv_change_price).visibleOrGone(visable)
                    helper.getView<AppCompatTextView>(R.id.tv_change_price).setText(mContext.getString(R.string.str_change_price_scheme))
                } else
                    helper.getView<View>(R.id.tv_change_price).visibleOrGone(visable)
                // Only an exactly empty priceRange gets the dash placeholder and the batch icon;
                // for example, "" shows "—", while "10-20" is shown as is.
                if ("" == item.priceRange) {
                    helper.getView<AppCompatTextView>(R.id.tv_price).setText("—")
                    helper.getView<View>(R.id.iv_batch).visibleOrGone(true)
                } else {
                    helper.getView<View>(R.id.iv_batch).visibleOrGone(false)
                    helper.getView<AppCompatTextView>(R.id.tv_price).setText(item.priceRange)
                }
            }
        }

        // Listeners are replaced on every bind, and each one keeps this item's isSetting and
        // schemeName, so the tip always matches the row currently shown.
        helper.getView<View>(R.id.iv_batch).onClickListener(item.isSetting, item.schemeName)
        helper.getView<View>(R.id.iv_supply_no_setting).onClickListener(item.isSetting, item.schemeName)
        helper.getView<View>(R.id.tv_tip).onClickListener(item.isSetting, item.schemeName)
        helper.getView<View>(R.id.tv_price).onClickListener(item.isSetting, item.schemeName)

        // These ids are not handled here; clicks on them go to the adapter's item-child click
        // listener with the row position.
        helper.addOnClickListener(R.id.rl_button)
        helper.addOnClickListener(R.id.img_shopping)
        helper.addOnClickListener(R.id.tv_setting_price_scheme)//填写价格方案
        helper.addOnClickListener(R.id.tv_change_price)
    }

    // Shows a tip popup anchored at this view, describing the item's scheme state
    private fun View.onClickListener(isSetting: Int, schemeName : String?) {

        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // If isSetting is 1 with a non-empty schemeName, or has any other unmatched value,
                // mstr stays empty and offsetx stays 0, yet the popup below still opens.
                var mstr = ""

                // The horizontal shift depends on the case: 0 for case 0, -50 for case 1 without a
                // scheme, and -55 for case 2.
                var offsetx = 0
                when (isSetting) {
                    0 -> {
                        //没有供货方案
                        mstr = mContext.getString(R.string.str_no_setting_price_scheme_tip_all)
                    }
                    1 -> {
                        //有供货方案,没有价格方案
                        if ("" == schemeName || null == schemeName) {
                            mstr = mContext.getString(R.string.str_no_setting_price_tip_cant_buy)
                            offsetx = -50
                        }
                    }
                    2 -> {
                        //有供货方案,有价格方案
                        mstr = mContext.getString(R.string.str_no_setting_price_tip_all)
                        offsetx = -55
                    }
                }

                // The popup is anchored to the tapped view itself, referenced through the
                // extension receiver rather than the click argument v.
                XPopup.Builder(mContext)
                        .atView(this@onClickListener).offsetX(offsetx)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(PositionPopup(mContext, mstr))
                        .show()
            }
        })
    }


}
