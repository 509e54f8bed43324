/*
 * Pager adapter that takes each page's fragment and title from a list of HomeFragmentItemBean. It
 * also inflates custom tab views that show those titles. setDataSource swaps the whole list and
 * asks the pager to refresh.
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

class ADA_CityManagerCustomerViewPage(var context: Context, fm: FragmentManager, var fragmentItems: List<HomeFragmentItemBean>) : FragmentPagerAdapter(fm) {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This must hold a valid colour resource id before getTabView runs, because the default of 0
     * is passed directly to ContextCompat.getColor.
     */
    var textColor: Int = 0

    override fun getItem(position: Int): Fragment {
        return fragmentItems[position].fragment
    }

    override fun getCount(): Int {
        return fragmentItems.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentItems[position].title
    }

    fun setDataSource(list: List<HomeFragmentItemBean>) {
        fragmentItems = list
        notifyDataSetChanged()
    }

    /**
     * Inflates a new tab view on each call, with the page title, textColor and a text size of
     * 16sp.
     */
    fun getTabView(position: Int): View? {
        val view = layoutInflater.inflate(R.layout.layout_home_tablayout, null, false)
        val itemText = view.findViewById<View>(R.id.tv_tab_title) as TextView
        itemText.setText(getPageTitle(position))
        itemText.setTextColor(ContextCompat.getColor(context, textColor))
        itemText.setTextSize(16f)
        return view
    }

    // Pages are kept alive; nothing is destroyed here
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }




}
