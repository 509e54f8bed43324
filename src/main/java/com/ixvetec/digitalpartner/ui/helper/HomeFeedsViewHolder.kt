/*
 * Does all its work in init when constructed. It maps the row's feedsData to tab items, each with
 * a new FRA_HomeFeeds for its id, and gives them to ADA_FeedsPager. TabLayoutMediator then links
 * that pager to the tab row. The tab views come from the adapter, and a selection listener shows
 * the title background only on the selected tab. Each construction builds new fragments and a new
 * adapter.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.bean.home.HomeRecommendFragmentItemBean
import com.ixvetec.digitalpartner.ui.adapter.ADA_FeedsPager
import com.ixvetec.digitalpartner.ui.fragment.FRA_HomeFeeds

/**
 * 瀑布流商品Holder: one tab per recommendation of the row, each page a FRA_HomeFeeds of that
 * recommendation's id, hosted by the fragment's child fragment manager.
 */
class HomeFeedsViewHolder(helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?, context: Context?, fragment: Fragment) {

    init {
        // helper and context must be non-null, or the !! throws. A null item or null feedsData
        // only yields zero tabs.
        val tabLayout = helper!!.getView<TabLayout>(R.id.tl_home_feeds_tab)
        val viewPager = helper.getView<ViewPager2>(R.id.vp_home_feeds_pager)
        val items = item?.feedsData.orEmpty().map {
            HomeRecommendFragmentItemBean(it.title, it.subTitle, FRA_HomeFeeds.newInstance(it.id))
        }
        val adapter = ADA_FeedsPager(context!!, fragment, items)
        viewPager.adapter = adapter
        // attach() creates one tab per adapter position and calls this lambda for each, so every
        // tab uses the adapter's custom view.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.customView = adapter.getTabView(position)
        }.attach()
        // This listener is added after attach. The tab selected during attach therefore gets no
        // onTabSelected from it and keeps the background state getTabView gave it.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<View>(R.id.iv_tab_title_bg)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<View>(R.id.iv_tab_title_bg)?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
