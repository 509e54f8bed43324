/*
 * Drives the home page's multi-type list. The init block maps each HomeParentRecyclerViewBean view
 * type to a layout. convert then dispatches each bound row by its view type to a matching helper
 * class, built with the holder, the item and the adapter's mContext. The constructor's fragment is
 * kept for the brand-ad and feeds helpers, and the CountDownTimer is stored for the daily seckill
 * row. A view type that no branch matches, or a null holder, binds nothing.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.ui.helper.HomeAdvSpaceViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeBrandAdvSpaceViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeControlGoodsViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeDailySecKillViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeDailyWillRobViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeDoubleColumnAdvSpaceViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeFeedsViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeNewProductTastingViewHolder
import com.ixvetec.digitalpartner.ui.helper.HomeNewStoreGiftBagViewHolder

/**
 * 主页粘贴头部 adapter
 */
class ADA_HomeRecycler(
    private val context: Context,
    fra: Fragment,
    data: MutableList<HomeParentRecyclerViewBean>,
    timer: CountDownTimer
) : BaseMultiItemQuickAdapter<HomeParentRecyclerViewBean, BaseViewHolder>(data) {

    /**
     * Held for the adapter's lifetime and passed only to the brand-ad and feeds helpers.
     */
    private val fragment: Fragment = fra

    //倒计时
    private var mTimer: CountDownTimer? = null


    /**
     * Each bind builds a new helper instance and keeps no reference to it. helper?.itemViewType is
     * null for a null holder, so no branch runs.
     */
    override fun convert(helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?) {
        when (helper?.itemViewType) {
            //每日秒杀
            HomeParentRecyclerViewBean.VIEW_TYPE_DAILY_SEC_KILL -> {
                //倒计时
                mTimer?.let {
                    // Built only when mTimer is non-null. The same timer instance is handed to
                    // every seckill row that gets bound.
                    HomeDailySecKillViewHolder(helper, item, mContext, it)
                }
            }
            //广告空间1行5个
            HomeParentRecyclerViewBean.VIEW_TYPE_ADV_SPACE -> {
                HomeAdvSpaceViewHolder(helper, item, mContext)
            }
            //广告空间1行2个
            HomeParentRecyclerViewBean.VIEW_TYPE_DOUBLE_COLUMN_ADV_SPACE -> {
                HomeDoubleColumnAdvSpaceViewHolder(helper, item, mContext)
            }
            //品牌广告
            HomeParentRecyclerViewBean.VIEW_TYPE_BRAND_ADV_SPACE -> {
                HomeBrandAdvSpaceViewHolder(helper, item, mContext, fragment)
            }
            //瀑布流商品
            HomeParentRecyclerViewBean.VIEW_TYPE_FEEDS -> {
                HomeFeedsViewHolder(helper, item, mContext, fragment)
            }
            //保控货盘商品
            HomeParentRecyclerViewBean.VIEW_TYPE_CONTROL_GOODS -> {
                HomeControlGoodsViewHolder(helper, item, mContext)
            }
            //新店专享/新品礼包
            HomeParentRecyclerViewBean.VIEW_TYPE_NEW_STORE_GIFT_BAG -> {
                HomeNewStoreGiftBagViewHolder(helper, item, mContext)
            }
            //新品免费试吃
            HomeParentRecyclerViewBean.VIEW_TYPE_NEW_PRODUCT_TASTING -> {
                HomeNewProductTastingViewHolder(helper, item, mContext)
            }
            //每日必抢
            HomeParentRecyclerViewBean.VIEW_TYPE_DAILY_WILL_ROB -> {
                HomeDailyWillRobViewHolder(helper, item, mContext)
            }
        }
    }


    /**
     * Each view type that convert handles is registered here with its own layout.
     */
    init {
        //绑定多种布局
        addItemType(HomeParentRecyclerViewBean.VIEW_TYPE_DAILY_SEC_KILL, R.layout.item_home_daily_sec_kill)
        addItemType(HomeParentRecyclerViewBean.VIEW_TYPE_ADV_SPACE, R.layout.item_home_adv_space)
        addItemType(HomeParentRecyclerViewBean.VIEW_TYPE_DOUBLE_COLUMN_ADV_SPACE, R.layout.item_home_double_column_adv_space)
        addItemType(HomeParentRecyclerViewBean.VIEW_TYPE_BRAND_ADV_SPACE, R.layout.item_home_brand_adv_space)
        addItemType(HomeParentRecyclerViewBean.VIEW_TYPE_FEEDS, R.layout.item_home_feeds)
        addItemType(HomeParentRecyclerViewBean.VIEW_TYPE_CONTROL_GOODS, R.layout.item_home_control_goods)
        addItemType(
            HomeParentRecyclerViewBean.VIEW_TYPE_NEW_STORE_GIFT_BAG, R.layout.item_home_new_store_gift_bag
        )
        addItemType(
            HomeParentRecyclerViewBean.VIEW_TYPE_NEW_PRODUCT_TASTING, R.layout.item_home_new_product_tasting
        )
        addItemType(
            HomeParentRecyclerViewBean.VIEW_TYPE_DAILY_WILL_ROB, R.layout.item_home_daily_will_rob
        )

        // mTimer's null initializer runs before this init block, so the timer passed to the
        // constructor is what convert sees.
        mTimer = timer
    }


}
