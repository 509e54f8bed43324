/*
 * Supplies fragments and titles from fragmentItems to a classic ViewPager through
 * FragmentStatePagerAdapter, and builds a custom tab view for each position. The list can be
 * swapped later through setDataSource.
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
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean

class ADA_HomeADVViewPage(context: Context, fm: FragmentManager,
      var fragmentItems: List<HomeFragmentItemBean>): FragmentStatePagerAdapter(fm) {

    var context : Context = context

    //创建布局填充器来合成tab视图
    private val layoutInflater : LayoutInflater = LayoutInflater.from(context)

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
     * Without the superclass call, a page that scrolls out of range is neither removed nor has its
     * state saved, so its fragment stays attached to the FragmentManager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // 不调用父类实现，页面不会被销毁
    }

    fun setDataSource(list: List<HomeFragmentItemBean>) {
        this.fragmentItems = list
        // The list reference is replaced, not copied, then the pager is told to recount and rebind
        // its pages.
        notifyDataSetChanged()
    }

    fun getTabView(position: Int): View {
        val v = layoutInflater.inflate(R.layout.layout_home_tablayout, null, false)
        val title = v.findViewById<TextView>(R.id.tv_tab_title)
        // The tab text comes from getPageTitle, so the tab and the pager title always show the
        // same string.
        title.text = getPageTitle(position)
        title.setTextColor(ContextCompat.getColor(context, R.color.color_main_tab_selector_default))
        title.textSize = 14f
        return v
    }
}
