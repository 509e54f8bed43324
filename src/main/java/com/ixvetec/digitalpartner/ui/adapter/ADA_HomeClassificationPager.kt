/*
 * Creates one category-grid fragment per ViewPager2 page; each fragment shares the full list and
 * cid and is given its page index so it can pick its own 8-item window.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify
import com.ixvetec.digitalpartner.ui.fragment.FRA_HomeClassificationMenu

class ADA_HomeClassificationPager (
    fragmentActivity: Fragment,
    var dataList: List<GoodsClassify>, var cid: String
) : FragmentStateAdapter(fragmentActivity) {


    override fun createFragment(position: Int): Fragment {
        val fragment = FRA_HomeClassificationMenu(dataList, cid)
        // The page decides which block of 8 the fragment shows.
        fragment.page = position
        return fragment
    }

    /**
     * Blocks of 8, rounding up; 20 categories give 3 pages and an empty list still gives 1.
     */
    override fun getItemCount(): Int = maxOf((dataList.size + 7) / 8, 1)
}
