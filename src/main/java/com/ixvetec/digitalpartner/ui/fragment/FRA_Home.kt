/*
 * Builds the home screen: a search bar padded below the status bar, a message icon, and a tab
 * strip linked to a view pager. initView binds the views and an empty pager adapter, and initData
 * asks the presenter for the top tabs. The presenter answers through onHomeTopTabs, which fills
 * the pager with a fixed first page plus one page per category and styles the tabs. On failure it
 * answers through onHomeTopTabsFaild, which shows an empty view; tapping that view repeats the
 * same request. Tab selection changes the title size and colour through each tab's custom view.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.presenter.contract.home.HomeContract
import com.ixvetec.digitalpartner.presenter.home.HomePresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeViewPage
import com.ixvetec.digitalpartner.ui.widgets.HomeViewPager
import com.ixvetec.digitalpartner.ui.widgets.MinSpacingTabLayout
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPFragment
import com.ixvetec.modulebase.utils.StatusBarUtils

/**
 * 首页
 */

class FRA_Home : MVPFragment<HomeContract.View, HomePresenter>(), HomeContract.View,
    View.OnClickListener {

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var mainSearch: RelativeLayout
    private lateinit var mainMessage: ImageView
    private lateinit var mainTabLayout: MinSpacingTabLayout
    private lateinit var mainViewPager: HomeViewPager
    private lateinit var emptyView: RelativeLayout
    private lateinit var mAdapter: ADA_HomeViewPage

    override fun createPresenter(): HomePresenter = HomePresenter()

    override fun getLayoutResId(): Int = R.layout.fra_home

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {

        // The !! throws if rootView is null or the id is missing; every lateinit view must be
        // bound here before onClick or the presenter callbacks touch it.
        mainSearch = rootView?.findViewById(R.id.rl_search)!!
        tvTitle = rootView?.findViewById(R.id.tv_title)!!
        context?.let {
            val statusHeight = StatusBarUtils.getStatusBarHeight(it)
            // For example, a status bar height of 24 gives a top padding of 34, with 10 at the
            // sides and 0 at the bottom.
            mainSearch.setPadding(10, statusHeight + 10, 10, 0)
        }

        mainMessage = rootView?.findViewById(R.id.iv_message)!!
        mainTabLayout = rootView?.findViewById(R.id.tl_home_tab)!!
        mainViewPager = rootView?.findViewById(R.id.vp_main_pager)!!
        emptyView = rootView?.findViewById(R.id.ll_empty)!!

        tvTitle.setOnClickListener(this)
        emptyView.setOnClickListener(this)
        mainMessage.setOnClickListener(this)

        // The adapter starts with no pages; onHomeTopTabs supplies them later through
        // setDataSource.
        mAdapter = ADA_HomeViewPage(mContext, childFragmentManager, arrayListOf())
        mAdapter.type = 1
        mAdapter.textColor = R.color.color_FFFFFF
        mainViewPager.adapter = mAdapter
        // Links the tab strip to the pager, so the tabs follow the pager's pages.
        mainTabLayout.setupWithViewPager(mainViewPager)
    }

    override fun initData() {
        super.initData()
        // The result comes back through onHomeTopTabs or onHomeTopTabsFaild.
        presenter.getHomeTopTabs()
    }

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_title -> {
                // Navigation runs only when goSearch returns a non-null route.
                ArouteHelper.goSearch()?.navigation()
            }
            R.id.iv_message -> {
                gotoMessageActivity()
            }
            R.id.ll_empty -> {

                // Retries the same request that initData makes.
                presenter.getHomeTopTabs()
            }
        }
    }

    private fun gotoMessageActivity() {
        ArouteHelper.goMessage()?.navigation()

    }

    override fun onHomeTopTabs(homeTopTabBean: List<FenLeiFirstBean>) {
        emptyView.visibleOrGone(false)

        //此处增加精选
        val fragmentItems = getFragmentItems(homeTopTabBean)
        // Replaces all pages, so tab positions now follow the list from getFragmentItems.
        mAdapter.setDataSource(fragmentItems)

        val tabCount = mainTabLayout.tabCount
        //设置tab页 自定义view
        for (index in 0..tabCount) {
            // Each tab gets the adapter's view for its index; getTabAt returns null when no tab is
            // at that index, and the ?. then skips the assignment.
            mainTabLayout.getTabAt(index)?.customView = mAdapter.getTabView(index)
        }
        mainViewPager.currentItem = 0

        // The first tab is styled here, because the listener below is added only after the pager
        // is set to page 0.
        changeTabView(mainTabLayout.getTabAt(0), 16F, true)
        mainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                changeTabView(tab, 16F, true)//选中条件下text大小
            }

            override fun onTabUnselected(tab: Tab?) {
                // An unselected tab uses 14sp and the lighter colour, against 16sp and white when
                // selected.
                changeTabView(tab, 14F, false)
            }

            override fun onTabReselected(tab: Tab?) {

            }
        })
    }

    override fun onHomeTopTabsFaild() {
        // The empty view stays visible until a later success hides it.
        emptyView.visibleOrGone(true)
    }

    /**
     * A null list gives an empty result with no featured page. Otherwise the featured page comes
     * first, so a category at index i sits at page i + 1. For example, three categories give four
     * pages.
     */
    private fun getFragmentItems(projectTabs: List<FenLeiFirstBean>?): List<HomeFragmentItemBean> {
        val menuItemBeanList = mutableListOf<HomeFragmentItemBean>()
        //第一页为精选
        if (projectTabs != null) {
            menuItemBeanList.add(
                HomeFragmentItemBean(
                    "精选",
                    FRA_HomeCarefullyChosen()
                )
            )
            for (i in projectTabs.indices) {
                menuItemBeanList.add(
                    HomeFragmentItemBean(
                        projectTabs[i].name,
                        FRA_HomeBesidesCarefullyChosen.newInstance(projectTabs[i].id)
                    )
                )
            }
        }
        return menuItemBeanList
    }

    private fun changeTabView(tab: Tab?, textSize: Float, isSelected: Boolean) {
        // If the tab is null, or it has no custom view containing tv_tab_title, tabTitle is null
        // and nothing below changes.
        val tabTitle: TextView? = tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
        tabTitle?.textSize = textSize

        if (isSelected) {
            tabTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))

            tabTitle?.measuredWidth
        } else {
            tabTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFEDEE))

        }
    }
}
