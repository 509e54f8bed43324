/*
 * Feeds a pager the fragment and title of each HomeFragmentItemBean in list order and builds a
 * custom tab view per page. type picks the tab layout and textColor sets its text color, so both
 * are set before getTabView is called.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean

class ADA_HomeViewPage(
        var context: Context, fm: FragmentManager, var fragmentItems: List<HomeFragmentItemBean>) : FragmentPagerAdapter(fm) {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * 0 picks layout_home_tablayout in getTabView; any other value picks
     * layout_home_control_goodtablayout.
     */
    var type = 0

    /**
     * A color resource id, not a color value, because getTabView resolves it through
     * ContextCompat.getColor.
     */
    var textColor :Int = 0
        set(value) {
            field = value
        }

    override fun getItem(position: Int): Fragment {
        return fragmentItems[position].fragment
    }

    override fun getCount(): Int {
        return fragmentItems.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentItems[position].title
    }

    /**
     * The body is empty, so the default FragmentPagerAdapter detach of a page's fragment never
     * runs.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    fun setDataSource(list: List<HomeFragmentItemBean>) {
        fragmentItems = list
        notifyDataSetChanged()
    }

    fun getTabView(position: Int): View {
        // The view is inflated without a parent, and both layouts must contain tv_tab_title.
        val view = layoutInflater.inflate(if (type == 0) R.layout.layout_home_tablayout else R.layout.layout_home_control_goodtablayout, null, false)
        val textView = view.findViewById<TextView>(R.id.tv_tab_title)
        textView.text = getPageTitle(position)
        textView.setTextColor(ContextCompat.getColor(context,textColor))
        textView.setTextSize(14f)
        return view
    }

}
