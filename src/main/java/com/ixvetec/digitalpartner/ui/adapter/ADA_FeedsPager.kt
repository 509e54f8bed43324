/*
 * Sets up a ViewPager2 like the classification pager, but over recommend entries whose tabs carry
 * a title, a subtitle and a background image. Pages are the fragment objects stored in
 * fragmentItems, so page count and order follow that list.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeRecommendFragmentItemBean

class ADA_FeedsPager(context: Context, fragmentActivity: Fragment,
      var fragmentItems: List<HomeRecommendFragmentItemBean>): FragmentStateAdapter(fragmentActivity) {

    var context : Context = context

    //创建布局填充器来合成tab视图
    private val layoutInflater : LayoutInflater = LayoutInflater.from(context)

    override fun createFragment(position: Int): Fragment {
        return fragmentItems.get(position).fragment
    }

    override fun getItemCount(): Int {
        return fragmentItems.size
    }

    fun getTabView(position : Int): View {
        // A null parent with attachToRoot false returns the inflated root unattached, leaving the
        // tab host to attach it.
        val v = layoutInflater.inflate(R.layout.layout_home_recommend_tablayout, null, false)
        val title = v.findViewById<TextView>(R.id.tv_tab_title)
        title.text = fragmentItems[position].title
        title.setTextColor(ContextCompat.getColor(context, R.color.black))
        title.textSize = 12f

        val subTitle = v.findViewById<TextView>(R.id.tv_tab_subtitle)
        subTitle.text = fragmentItems[position].subTitle
        subTitle.setTextColor(ContextCompat.getColor(context, R.color.color_main_tab_selector_default))
        subTitle.textSize = 10f

        val bg = v.findViewById<ImageView>(R.id.iv_tab_title_bg)
        // Only the tab built for position 0 starts with its background image visible; the others
        // start with it gone, and nothing in this adapter changes that when another tab is
        // selected.
        if (position == 0) {
            bg.visibility = View.VISIBLE
        } else {
            bg.visibility = View.GONE
        }
        return v;
    }
}
