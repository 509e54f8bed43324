/*
 * Shows goods in a tabbed pager whose pages come from a title list fetched by the presenter, with
 * a toggleable grid of the same titles as a second way to pick a page. initView wires an empty
 * pager, the tab strip and the grid adapter, and initData asks the presenter for the titles.
 * getGoodList then fills the grid and pager, each with an extra leading "全部" entry, so grid index,
 * tab index and page index stay equal. The isClick flag records whether the grid panel is open,
 * and setRightStatus redraws the panel and the screen button from it. Tab selection and grid taps
 * keep each other's highlight in step.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ControlGoodBean
import com.ixvetec.digitalpartner.bean.home.ControlTitleBean
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean
import com.ixvetec.digitalpartner.presenter.contract.home.ControlGoodContractView
import com.ixvetec.digitalpartner.presenter.home.ControlGoodPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeViewPage
import com.ixvetec.digitalpartner.ui.adapter.home.ADA_ControlTitle
import com.ixvetec.digitalpartner.ui.fragment.FRA_ControlGood
import com.ixvetec.digitalpartner.ui.widgets.HomeViewPager
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

class ACT_ControlGood : MVPActivity<ControlGoodContractView, ControlGoodPresenter>(), ControlGoodContractView {
    private lateinit var mAdapter: ADA_HomeViewPage
    private var titleList: MutableList<ControlTitleBean> = mutableListOf()
    /**
     * True while the title grid panel is shown; every toggle flips it and then calls
     * setRightStatus.
     */
    private var isClick = false
    private lateinit var listAdapter: ADA_ControlTitle

    override fun createPresenter(): ControlGoodPresenter {
        return ControlGoodPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_control_good
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        val list = ArrayList<HomeFragmentItemBean>()
        listAdapter = ADA_ControlTitle(R.layout.item_control_title)
        RecycleViewMangerUtil.setRecycleViewGrid(findViewById(R.id.rv_control_title), this, 4, listAdapter)
        // The pager starts with no pages; getGoodList supplies them through setDataSource.
        mAdapter = ADA_HomeViewPage(this, supportFragmentManager, list)
        mAdapter.type = 1
        mAdapter.textColor = R.color.color_606666
        findViewById<HomeViewPager>(R.id.view_pager).adapter = mAdapter
        // Tabs are built from the pager adapter's pages, which is why getGoodList installs the
        // custom tab views only after setting the data source.
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById<HomeViewPager>(R.id.view_pager))
        // initEvent needs listAdapter to be assigned above, since it attaches listAdapter's child
        // click listener.
        initEvent()
    }

    private fun initEvent() {
        findViewById<RelativeLayout>(R.id.rl_left).setOnClickListener {
            this.finish()
        }
        findViewById<AppCompatTextView>(R.id.tv_screen).setOnClickListener {
            if (isClick) {
                isClick = false
                setRightStatus(isClick)
            } else {
                isClick = true
                setRightStatus(isClick)
            }
        }
        findViewById<LinearLayout>(R.id.ll_control_title).setOnClickListener {
            isClick = !isClick
            setRightStatus(isClick)
        }

        listAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_title) {
                // A grid tap selects the page and tab at the same index, then flips isClick; the
                // grid can only be tapped while it is open, so this closes it.
                listAdapter.setPosition(position)
                listAdapter.notifyDataSetChanged()
                findViewById<HomeViewPager>(R.id.view_pager).currentItem = position
                changeTabView(findViewById<TabLayout>(R.id.tablayout).getTabAt(position), 16f, true)
                isClick = !isClick
                setRightStatus(isClick)
            }
        }

        findViewById<TabLayout>(R.id.tablayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // A deselected tab keeps size 16 but switches to the lighter colour.
                changeTabView(tab, 16f, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabView(tab, 16f, true)
                tab?.let {
                    // titleList holds the "全部" entry at index 0, so a tab's position is also its
                    // grid position.
                    if (tab.position <= titleList.size) {
                        listAdapter.setPosition(it.position)
                        listAdapter.notifyDataSetChanged()
                    }

                }
            }

        })
    }

    private fun setRightStatus(isClick: Boolean) {
        // When open, the panel is shown and the screen button takes the highlighted icon and
        // colour; when closed, the panel is hidden and the plain icon and colour return.
        if (isClick) {
            findViewById<LinearLayout>(R.id.ll_control_title).visibleOrGone(true)
            findViewById<AppCompatTextView>(R.id.tv_screen).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen_choice, 0)
            findViewById<AppCompatTextView>(R.id.tv_screen).setTextColor(ContextCompat.getColor(this, R.color.color_00B2B3))
        } else {
            findViewById<LinearLayout>(R.id.ll_control_title).visibleOrGone(false)
            findViewById<AppCompatTextView>(R.id.tv_screen).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen, 0)
            findViewById<AppCompatTextView>(R.id.tv_screen).setTextColor(ContextCompat.getColor(this, R.color.color_303333))
        }
    }

    override fun initData() {
        super.initData()
        presenter.getControlTitleList()
    }

    private fun getFragmentItems(projectTabs: MutableList<ControlTitleBean>?): MutableList<HomeFragmentItemBean> {
        val items = mutableListOf<HomeFragmentItemBean>()
        // A null title list yields no pages. Otherwise the first page uses an empty id, and each
        // later page uses its title's id, in list order.
        projectTabs?.let {
            items.add(HomeFragmentItemBean("全部", FRA_ControlGood.newInstance("")))
            for (i in 0 until it.size) {
                items.add(HomeFragmentItemBean(it[i].name, FRA_ControlGood.newInstance(it[i].id)))
            }
        }
        return items
    }

    override fun getGoodList(data: MutableList<ControlTitleBean>?) {
        dismissLoadingDialog()
        data?.let {
            // Prepends a placeholder entry so the grid lines up with the leading page built by
            // getFragmentItems; titleList is appended to on each call, not cleared.
            titleList.add(ControlTitleBean("", 0, "", "", "", "全部", "", "", "", 0))
            titleList.addAll(it)
            listAdapter.setNewData(titleList)
            mAdapter.setDataSource(getFragmentItems(data))
            val tabCount = findViewById<TabLayout>(R.id.tablayout).tabCount
            // Each tab receives the adapter's custom view for its index; the safe call skips any
            // index for which getTabAt returns null.
            for (i in 0..tabCount) {
                val tab = findViewById<TabLayout>(R.id.tablayout).getTabAt(i)
                tab?.customView = mAdapter.getTabView(i)
            }
            // Starts on the leading page and styles its tab as selected.
            findViewById<HomeViewPager>(R.id.view_pager).currentItem = 0
            changeTabView(findViewById<TabLayout>(R.id.tablayout).getTabAt(0), 16f, true)
        }
    }

    override fun getControlGoodList(data: ControlGoodBean?) {

    }

    private fun changeTabView(tab: TabLayout.Tab?, textSize: Float, isSelected: Boolean) {
        // A tab without a custom view, or whose custom view lacks tv_tab_title, is left unchanged.
        val tabView = tab?.customView
        val title = tabView?.findViewById<TextView>(R.id.tv_tab_title)
        title?.textSize = textSize
        if (isSelected) {
            title?.setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
            val width = title?.measuredWidth
        } else {
            title?.setTextColor(ContextCompat.getColor(mContext, R.color.color_606666))
        }
    }


    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }

    override fun onError(msg: String) {

    }
}
