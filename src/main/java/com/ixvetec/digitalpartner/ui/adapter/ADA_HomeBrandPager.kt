package com.ixvetec.digitalpartner.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixvetec.digitalpartner.bean.fenlei.BrandBean
import com.ixvetec.digitalpartner.ui.fragment.FRA_HomeBrandMenu

class ADA_HomeBrandPager (
    fragmentActivity: Fragment,
    var dataList: List<BrandBean>, var cid: String
) : FragmentStateAdapter(fragmentActivity) {


    /**
     * Each page shows a fragment over the full list; its page index sets where its items start.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = FRA_HomeBrandMenu(dataList, cid)
        fragment.page = position
        return fragment
    }

    /**
     * One page per block of 8, a partial block included; 20 brands give 3 pages and an empty list gives 1.
     */
    override fun getItemCount(): Int = maxOf(1, (dataList.size + 7) / 8)
}
