/*
 * Adapts a fixed list of prebuilt fragments to a ViewPager2: the page count is the list size, and
 * each position returns the fragment at that index of the list.
 */
package com.ixvetec.digitalpartner.ui.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Helper(fragmentActivity: FragmentActivity, var list: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
