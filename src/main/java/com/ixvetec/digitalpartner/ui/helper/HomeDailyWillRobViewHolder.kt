/*
 * Binds the daily-rob section of the home list: the "more" icon starts ACT_DailyWillRob, and the
 * section's visibility first follows activityData.show. If activityProductList is non-null it
 * fills a three-column staggered grid whose taps open product detail. If the list is null the
 * section is hidden whatever show says.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.home.ACT_DailyWillRob
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeDailyWillRob
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.utils.visibleOrGone

class HomeDailyWillRobViewHolder (helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?, context: Context?) {
    /**
     * Throws at construction if context is null.
     */
    private val mContext: Context = context!!
    init {
        //---------------------------------------------每日抢  精选---------------------------------------------
        val iv = helper!!.getView<ImageView>(R.id.iv_daily_will_rob_to_view_more)//更多
        iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Starts a single activity by passing startActivities an array with one intent.
                mContext.startActivities(arrayOf(Intent(mContext, ACT_DailyWillRob()::class.java)))
            }
        })
        val data = item!!.activityData
        val rl = helper.getView<RelativeLayout>(R.id.rl_daily_will_rob)
        // Throws if activityData is null; the else-if branch covers only the case where show is
        // false.
        if (data!!.show){
            rl.visibleOrGone(true)
        }else if (!data.show){
            rl.visibleOrGone(false)
        }
        //判断每日抢数据是否显示
        if (data?.activityProductList != null) {
            val rvDailyWillRob = helper.getView<RecyclerView>(R.id.rv_daily_will_rob)
            // Lays the products out in three spans.
            rvDailyWillRob.layoutManager = PersistentStaggeredGridLayoutManager(3)
            val dailyWillRobAdapter = ADA_HomeDailyWillRob(R.layout.item_home_daily_will_rob_item)
            rvDailyWillRob.adapter = dailyWillRobAdapter
            dailyWillRobAdapter.setNewData(data.activityProductList)
            dailyWillRobAdapter.setOnItemClickListener(object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                    // Indexes the list handed to setNewData, so the clicked position maps to that
                    // product's goodsId and providerId; a null route result skips navigation.
                    ArouteHelper.goHomeDetail(data.activityProductList[position].goodsId,
                                              arrayListOf(data.activityProductList[position].providerId)
                    )?.navigation()
                }
            })
        } else {
            rl.visibleOrGone(false)
        }
    }
    //---------------------------------------------每日抢  精选---------------------------------------------
}
