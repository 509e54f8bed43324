/*
 * Feeds a ViewPager2 with the fragments held in fragmentItems, one page per entry, and builds a
 * matching custom tab view for each position. createFragment hands back the fragment object
 * already stored in the list, so page count and order follow that list; getTabView inflates
 * without a parent and shows the entry's title in black at 12sp.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean

class ADA_FeedsHomeClassificationInfo(context: Context, fragmentActivity: Fragment,
      var fragmentItems: List<HomeFragmentItemBean>): FragmentStateAdapter(fragmentActivity) {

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
        val v = layoutInflater.inflate(R.layout.layout_home_classification_info_tablayout, null, false)
        val title = v.findViewById<TextView>(R.id.tv_tab_title)
        title.text = fragmentItems[position].title
        title.setTextColor(ContextCompat.getColor(context, R.color.black))
        title.textSize = 12f
        return v;
    }
}
