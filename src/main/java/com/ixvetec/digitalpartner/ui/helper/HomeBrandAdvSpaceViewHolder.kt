/*
 * Binds the home-feed row for the classified or brand zone. The init block looks up the row's tab
 * strip, pager, title and background views from the holder. It wires only the "view more" label,
 * which opens a search-result screen built from fixed arguments. setTabLayoutViewPage pairs a
 * TabLayout with a ViewPager fed by child fragments of the given fragment. changeTabView gives
 * tabs their selected or unselected look.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.bean.home.HomeSpecialZoneBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeADVViewPage
import com.ixvetec.digitalpartner.ui.widgets.HomeBrandAndClassifiedAdvViewPager

class HomeBrandAdvSpaceViewHolder(
    helper: BaseViewHolder?,
    item: HomeParentRecyclerViewBean?,
    context: Context?,
    private val fragment: Fragment
) {

    private val mContext: Context = context!!


    init {

        val classified_or_brand_Tab =
            helper!!.getView<TabLayout>(R.id.tl_brand_adv_tab)//分类专区或者品牌专区TabLayout
        val classified_or_brand_ViewPager =
            helper.getView<HomeBrandAndClassifiedAdvViewPager>(R.id.vp_brand_adv_pager)//分类专区或者品牌专区ViewPager
        //分类专区或者品牌专区查看更多TV
        val to_view_more_classified_or_brand_title_iv =
            helper.getView<AppCompatTextView>(R.id.tv_brand_adv_to_view_more)

        //分类专区 或者 品牌专区 头部背景图
        val iv_fenlei_or_brand_header_img =
            helper.getView<AppCompatImageView>(R.id.iv_brand_adv_head_bg)
        val iv_fenlei_or_brand_background_img1 =
            helper.getView<ImageView>(R.id.iv_brand_adv_new_product_bg)
        val classifiedOrBrand =
            helper.getView<AppCompatTextView>(R.id.tv_classification_or_brand_adv_title)
        val classifiedOrBrandSubtitle =
            helper.getView<AppCompatTextView>(R.id.tv_classification_or_brand_adv_subtitle)


        // Each argument is a constant, so the screen opened is the same whatever the row item
        // holds; only Constant.SERVICEID is read at tap time.
        to_view_more_classified_or_brand_title_iv.setOnClickListener {
            //去往分类专区 品牌专区搜索结果页面
            val postcard = ArouteHelper.goFenLeiDetail(
                false,
                3,
                1,
                "",
                "",
                "",
                "",
                "",
                Constant.SERVICEID,
                "",
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf()
            )
            postcard?.navigation()

        }
        val arrayList = ArrayList<HomeSpecialZoneBean>()

    }

    private fun setTabLayoutViewPage(
        advTabLayout: TabLayout,
        advViewPager: HomeBrandAndClassifiedAdvViewPager,
        fragmentList: List<HomeFragmentItemBean>,
        position: Int
    ) {
        // Each row position gets its own pager id; for example, position 3 gives 103. Pagers in
        // different rows then never share an id inside the same child fragment manager.
        advViewPager.id = 100 + position
        // Keeps two pages on each side of the current page attached, instead of recreating them
        // while the user swipes.
        advViewPager.offscreenPageLimit = 2
        //品牌专区及分类专区 Fragment列表的设置
        val adapter = ADA_HomeADVViewPage(
            mContext,
            fragment.childFragmentManager,
            fragmentList

        )
        advViewPager?.adapter = adapter //品牌专区ViewPager
        // Tabs are created from the adapter's pages at this point, so the adapter must be set
        // first.
        advTabLayout?.setupWithViewPager(advViewPager) //关联TabLayout和ViewPager

        for (i in 0..advTabLayout.tabCount) {
            val tab = advTabLayout.getTabAt(i)
            // Replaces each tab's default view with one from the adapter; changeTabView relies on
            // it containing tv_tab_title.
            tab?.customView = adapter.getTabView(i)
        }



        //默认设置 默认选中第一项
        advViewPager.currentItem = 0
        // The selection listener is registered only after this call, so the first tab is styled by
        // hand here.
        changeTabView(
            advTabLayout.getTabAt(0),
            16f,
            true
        )


        //主界面分类专区Tab的监听事件
        advTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A selected tab becomes 16 with the pressed color; an unselected tab goes back to 14
            // with the default color.
            override fun onTabSelected(p0: TabLayout.Tab?) {
                changeTabView(
                    p0,
                    16f,
                    true
                )
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                changeTabView(
                    p0,
                    14f,
                    false
                )
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })

    }

    /**
     * A null tab, a missing custom view or a custom view without tv_tab_title turns every step
     * into a no-op through the safe calls. The Float overload of setTextSize reads the size as
     * scaled pixels.
     */
    private fun changeTabView(tab: TabLayout.Tab?, textSize: Float, isSelected: Boolean) {
        val customView = tab?.customView
        val textView = customView?.findViewById<TextView>(R.id.tv_tab_title)
        textView?.setTextSize(textSize)
        if (isSelected) {

            textView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_main_tab_selector_pressed
                )
            )
        } else {
            textView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_main_tab_selector_default
                )
            )
        }
    }
}
