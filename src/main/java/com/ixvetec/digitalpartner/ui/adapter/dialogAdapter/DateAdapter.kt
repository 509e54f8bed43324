/*
 * Binds Batche items to date rows and styles each row in one of three ways: selected, selectable
 * but not selected, or disabled. The selected row is the single index kept in position, which the
 * caller sets with setPosition and reads back with getPositions. convert compares that index with
 * each row's layout position as the row is bound. A separate activity marker is shown or hidden
 * from the item's active flag.
 */
package com.ixvetec.digitalpartner.ui.adapter.dialogAdapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.Batche
import com.ixvetec.digitalpartner.utils.visibleOrGone

class DateAdapter(layoutRes: Int) :
    BaseQuickAdapter<Batche, BaseViewHolder>(layoutRes) {
    /**
     * -1 matches no row, so nothing is highlighted until setPosition is called. A new value only
     * restyles rows that are bound again afterwards.
     */
    private var position: Int = -1
    var first: Boolean = false

    fun setPosition(positions: Int) {
        position = positions
    }

    fun getPositions(): Int = position

    override fun convert(helper: BaseViewHolder?, item: Batche?) {
        if (helper != null && item != null) {
            val viewById = helper.getView<View>(R.id.tv_activity)
            viewById.visibleOrGone(false) // 默认不显示活动logo
            helper.setText(R.id.tv_text, item.produceDate)
            //根据是否禁用变色
            if (!item.disable) {//可点击
                // The disabled check is outer, so it wins over selection. For example, with
                // position 2, a selectable row 2 gets the chosen drawable and white text, while a
                // disabled row 2 gets the cant_choice drawable.
                if (position == helper.layoutPosition) {
                    (helper.getView<View>(R.id.tv_text) as AppCompatTextView).background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_date_or_tank_choice
                        )
                    helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.white))
                } else {
                    (helper.getView<View>(R.id.tv_text) as AppCompatTextView).background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_date_or_tank_unchoice
                        )
                    helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_606666))
                }
            } else {//禁用点击
                (helper.getView<View>(R.id.tv_text) as AppCompatTextView).background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_date_or_tank_cant_choice
                    )
                helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_606666))
            }
            //判断活动显示
            val realViewById = helper.getView<View>(R.id.tv_activity)
            // Visibility is set from active on every bind, so a recycled row never keeps the
            // previous item's marker state.
            realViewById.visibleOrGone(item.active)
        }
    }
}
