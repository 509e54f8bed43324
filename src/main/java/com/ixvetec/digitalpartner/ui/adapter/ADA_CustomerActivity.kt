/*
 * Binds each ActivityList item to one list row. The action button's label comes from the joinType
 * fixed at construction, and both buttons get outlined rounded backgrounds. The activity type
 * picks a discount label, and the name and times are copied from the item. Taps on the two buttons
 * go to the adapter's child-click listener.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ActivityList

/**
 * 活动列表适配器
 * @param layoutRes 布局资源文件
 */
class ADA_CustomerActivity(layoutRes: Int, val joinType: Int) :
    BaseQuickAdapter<ActivityList, BaseViewHolder>(layoutRes) {

    /**
     * BaseQuickAdapter calls this for each row it shows; if either argument is null, the row is
     * left untouched.
     */
    override fun convert(helper: BaseViewHolder?, item: ActivityList?) {
        if (helper != null && item != null) {
            // joinType is the same for every row, so one adapter shows only one label kind: 1
            // picks str_remove_activity and any other value picks str_add_activity.
            if (joinType == 1) {
                helper.getView<AppCompatTextView>(R.id.tv_activity).text =
                    mContext.getString(R.string.str_remove_activity)
            } else {
                helper.getView<AppCompatTextView>(R.id.tv_activity).text =
                    mContext.getString(R.string.str_add_activity)
            }
            //创建一个空心圆角
            helper.getView<AppCompatTextView>(R.id.tv_activity).background =
                ShapeBuilder().apply {
                    shape(Shape.RECTANGLE)
                    // A new drawable is built on every bind rather than shared, with corner 17 and
                    // stroke 0.5 passed to ShapeBuilder as given.
                    corner(17f)
                    stroke(R.color.color_00B2B3, 0.5f)
                }.build()

            //创建一个空心圆角
            helper.getView<AppCompatTextView>(R.id.tv_activity_detail).background =
                ShapeBuilder().apply {
                    shape(Shape.RECTANGLE)
                    corner(17f)
                    // The detail button uses the same shape as the action button, with only the
                    // stroke color changed.
                    stroke(R.color.color_606666, 0.5f)
                }.build()

            // Values 1 to 7 each set a fixed label; any other value sets no text, so the view
            // keeps what it held before.
            when (item.activityType) {
                1 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_discount).text = "满赠"
                }
                2 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_discount).text = "折扣"
                }
                3 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_discount).text = "每日必抢"
                }
                4 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_discount).text = "特价专区"
                }
                5 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_discount).text = "新人优惠"
                }
                6 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_discount).text = "单个返利活动"
                }
                7 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_discount).text = "混合返利活动"
                }
            }
            // Both times are shown exactly as the item's strings, with no formatting.
            helper.getView<AppCompatTextView>(R.id.tv_start_time).text = item.startTime
            helper.getView<AppCompatTextView>(R.id.tv_end_time).text = item.endTime
            helper.getView<AppCompatTextView>(R.id.tv_activity_name).text = item.activityName
            // Registering these IDs routes taps on the buttons to the item-child click listener
            // instead of the row click.
            helper.addOnClickListener(R.id.tv_activity)
            helper.addOnClickListener(R.id.tv_activity_detail)
        }
    }
}
