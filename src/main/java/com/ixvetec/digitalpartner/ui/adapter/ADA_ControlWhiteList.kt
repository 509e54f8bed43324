/*
 * Binds ListBean supplier entries in one of two modes chosen by the mutable type field. In mode 1
 * the row shows the applicant's shop, name and phone plus a divider, and its action button shows
 * whether the supplier has joined. Any other type hides those views and turns the button into a
 * remove action. Brand and provider names are written in both modes.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ListBean
import com.ixvetec.digitalpartner.utils.visibleOrGone

class ADA_ControlWhiteList(layoutRes: Int) : BaseQuickAdapter<ListBean, BaseViewHolder>(layoutRes) {

    /**
     * convert reads this field on every bind, so rows already on screen keep their old mode until
     * the adapter rebinds them. Only 1 is tested, so every other value behaves like 2.
     */
    var type = 1//1显示 2移除

    override fun convert(helper: BaseViewHolder?, item: ListBean?) {
        helper?.run {
            item?.run {
                // Rows are recycled, so both branches set the visibility of the shop name, the
                // name and the divider explicitly.
                if (type == 1) {
                    getView<AppCompatTextView>(R.id.tv_shop_name).apply {
                        this.visibleOrGone(true)
                    }
                    getView<AppCompatTextView>(R.id.tv_name).apply {
                        this.visibleOrGone(true)
                    }
                    getView<View>(R.id.view).apply {
                        this.visibleOrGone(true)
                    }

                    // str_supplier_name is a format string filled with the applicant's name and
                    // phone, in that order.
                    var data = mContext.getString(R.string.str_supplier_name, applyUserName, applyUserPhone)
                    setText(R.id.tv_name, data)

                    setText(R.id.tv_shop_name, applyShopName)
                } else {
                    getView<AppCompatTextView>(R.id.tv_shop_name).apply {
                        this.visibleOrGone(false)
                    }
                    getView<AppCompatTextView>(R.id.tv_name).apply {
                        this.visibleOrGone(false)
                    }
                    getView<View>(R.id.view).apply {
                        this.visibleOrGone(false)
                    }
                }
                setText(R.id.tv_good_info, brandName)
                setText(R.id.tv_supplier_company, providerName)

//                status  1未加入 2已加入 表示供货商的加入状态
                if (type == 1) {
                    // Only status 2 counts as joined; 1 or any other value shows the add styling.
                    // Text, color, background and start icon are all reset in every branch, so a
                    // recycled button never mixes two styles.
                    if (status == 2) {
                        setText(R.id.tv_confirm, mContext.getString(R.string.str_has_add))
                        setTextColor(R.id.tv_confirm, ContextCompat.getColor(mContext, R.color.color_909999))
                        getView<AppCompatTextView>(R.id.tv_confirm).background = mContext.getDrawable(R.drawable.shape_supplier_has_add_bg)
                        getView<AppCompatTextView>(R.id.tv_confirm).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_supplier_has_add, 0, 0, 0)
                    } else {
                        setText(R.id.tv_confirm, mContext.getString(R.string.str_add))
                        setTextColor(R.id.tv_confirm, ContextCompat.getColor(mContext, R.color.color_00B2B3))
                        getView<AppCompatTextView>(R.id.tv_confirm).background = mContext.getDrawable(R.drawable.shape_supplier_add_bg)
                        getView<AppCompatTextView>(R.id.tv_confirm).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_supplier_add, 0, 0, 0)
                    }
                } else {
                    setText(R.id.tv_confirm, mContext.getString(R.string.str_remove))
                    setTextColor(R.id.tv_confirm, ContextCompat.getColor(mContext, R.color.color_00B2B3))
                    getView<AppCompatTextView>(R.id.tv_confirm).background = mContext.getDrawable(R.drawable.shape_supplier_add_bg)
                    getView<AppCompatTextView>(R.id.tv_confirm).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_supplier_remove, 0, 0, 0)
                }
            }
        }
    }
}
