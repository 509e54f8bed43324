/*
 * Returns to ViewPager2 the fragment stored at each position of the given list. The list is read
 * on every call, so its size at that moment sets the page count.
 */
package com.ixvetec.digitalpartner.ui.help.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2: the given fragments, in order.
 */
class MyFragmentPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
