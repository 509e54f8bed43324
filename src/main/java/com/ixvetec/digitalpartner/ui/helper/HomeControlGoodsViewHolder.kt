/*
 * Binds the marketing-activity section of the home list: the "view more" icon always navigates
 * through ArouteHelper.goControlGood. The section is shown, with its products in a three-column
 * staggered grid, only when activityProductList is non-null and show is true, and is hidden
 * otherwise. Tapping a product opens its detail page with that product's goodsId and providerId.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeControlGoods
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.utils.visibleOrGone

class HomeControlGoodsViewHolder (helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?, context: Context?) {
    //---------------------------------------------营销活动 会商---------------------------------------------
    init {
        // Throws if item is null; activityData itself may be null and is then handled by the
        // hidden branch.
        val data = item!!.activityData
        val rlControlGood = helper!!.getView<RelativeLayout>(R.id.rl_control_good)
        val ivControlGoodToViewMore = helper.getView<ImageView>(R.id.iv_control_good_to_view_more)
        ivControlGoodToViewMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // navigation() runs only when goControlGood returns a non-null value.
                ArouteHelper.goControlGood()?.navigation()
            }
        })
        //判断营销活动数据是否显示
        if (data?.activityProductList != null && data.show) {
            rlControlGood.visibleOrGone(true)
            val rvControlGood = helper.getView<RecyclerView>(R.id.rv_control_good)
            // Lays the products out in three spans.
            rvControlGood.layoutManager = PersistentStaggeredGridLayoutManager(3)
            val controlGoodsAdapter = ADA_HomeControlGoods(R.layout.item_home_control_goods_item)
            rvControlGood.adapter = controlGoodsAdapter
            controlGoodsAdapter.setNewData(data.activityProductList)
            controlGoodsAdapter.setOnItemClickListener(object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                    // The position indexes the same list passed to setNewData, so the clicked cell
                    // and the product looked up here line up; a null result skips navigation.
                    ArouteHelper.goHomeDetail(data.activityProductList[position].goodsId,
                                              arrayListOf(data.activityProductList[position].providerId)
                    )?.navigation()
                }
            })
        } else {
            rlControlGood.visibleOrGone(false)
        }
    }
    //---------------------------------------------营销活动 会商---------------------------------------------
}
