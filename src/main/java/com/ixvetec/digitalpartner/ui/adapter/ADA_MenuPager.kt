/*
 * Splits the menu list into ten-entry pages for a ViewPager2. Each page is an FRA_MenuGrid that
 * gets the whole list, and the page property set right after construction selects its slice.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixvetec.digitalpartner.bean.home.HomeBannerAndMenuBean
import com.ixvetec.digitalpartner.ui.fragment.FRA_MenuGrid

class ADA_MenuPager(fragmentActivity: Fragment, var dataList :  List<HomeBannerAndMenuBean>) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Division rounded up: 23 entries give 3 pages, and 20 entries give 2.
     */
    override fun getItemCount(): Int = (dataList.size + 9) / 10


    override fun createFragment(position: Int): Fragment {
        return FRA_MenuGrid(dataList).apply { page = position }
    }
}
