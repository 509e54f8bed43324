/*
 * Shows a city manager's customer list in three tabs, each a detail fragment given a status code
 * plus the startTime and endTime the screen was opened with. initView fills the tab list, wires
 * the search field and the pager, and then onCustomerTopTabs gives the list to the adapter and
 * styles the tab headers. Search text does not go to the fragments directly. The trimmed text of
 * et_edit is posted as a sticky EventBus event from the search icon, from the keyboard search
 * action and on every return through onRestart. Because the event is sticky, a subscriber that
 * registers later still receives the latest query.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean
import com.ixvetec.digitalpartner.event.CityManagerCustomerManagerSearchEvent
import com.ixvetec.digitalpartner.presenter.citymanager.CityManagerCustomerManagementPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerCustomerManagementContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_CityManagerCustomerViewPage
import com.ixvetec.digitalpartner.ui.widgets.EnhanceTabLayout
import com.ixvetec.digitalpartner.ui.widgets.HomeViewPager
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

import kotlinx.android.synthetic.main.act_city_manager_customer_management.*

import org.greenrobot.eventbus.EventBus

//城市经理-客户管理
class ACT_CityManagerCustomerManagement : MVPActivity<CityManagerCustomerManagementContract.View, CityManagerCustomerManagementPresenter>(), CityManagerCustomerManagementContract.View {
    private lateinit var customerTabLayout: TabLayout
    private lateinit var customerTabLayoutOne: EnhanceTabLayout
    private lateinit var customerViewPager: HomeViewPager
    private lateinit var mAdapter: ADA_CityManagerCustomerViewPage
    /**
     * initView passes this to every tab's fragment. It stays empty unless the launching intent
     * supplies it.
     */
    @Autowired
    @JvmField
    var startTime = ""
    @Autowired
    @JvmField
    var endTime = ""

    override fun createPresenter(): CityManagerCustomerManagementPresenter {
        return CityManagerCustomerManagementPresenter()
    }

    /**
     * Tab titles paired with their fragments, in display order. Index 0 is the tab shown as
     * selected first.
     */
    private val customerTabLIst = ArrayList<HomeFragmentItemBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Posts the text still in the field again on return to this screen, so the latest sticky event
     * matches what the user sees.
     */
    override fun onRestart() {
        super.onRestart()
        EventBus.getDefault().postSticky(CityManagerCustomerManagerSearchEvent(et_edit.text?.trim().toString()))
    }

    override fun initView() {
        // Each fragment is built now, so it gets whatever startTime and endTime hold when initView
        // runs.
        customerTabLIst.add(HomeFragmentItemBean("已审核", FRA_CityManagerCustomerManagementDetail.newInstance("7", startTime, endTime)))
        customerTabLIst.add(HomeFragmentItemBean("待审核", FRA_CityManagerCustomerManagementDetail.newInstance("2", startTime, endTime)))
        customerTabLIst.add(HomeFragmentItemBean("认证失败", FRA_CityManagerCustomerManagementDetail.newInstance("3", startTime, endTime)))
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white),0)
        titlebar.centerTx!!.text = "客户管理"
        iv_search.setOnClickListener {
            hideKeyBoard(this)
            EventBus.getDefault().postSticky(CityManagerCustomerManagerSearchEvent(et_edit.text?.trim().toString()))
        }
        et_edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard(this@ACT_CityManagerCustomerManagement)
                    EventBus.getDefault().postSticky(CityManagerCustomerManagerSearchEvent(et_edit.text?.trim().toString()))
                    return true
                }
                return false
            }
        })
        customerTabLayout = tl_customer_tab
        customerViewPager = vp_customer_pager
        // The adapter starts with an empty list. The three tabs are supplied later by
        // onCustomerTopTabs, after setupWithViewPager has linked the pager.
        mAdapter = ADA_CityManagerCustomerViewPage(mContext, supportFragmentManager, arrayListOf())
        mAdapter.textColor = R.color.color_login_privacy_agreement
        customerViewPager.adapter = mAdapter
        // This has to come after the adapter is assigned, because TabLayout builds its tabs from
        // the pager's adapter.
        customerTabLayout.setupWithViewPager(customerViewPager)
        onCustomerTopTabs()
    }

    override fun initData() {
        super.initData()
    }


    /**
     * Sets the data source first, so the tabs that the loop reads come from the three-item list
     * rather than the empty one.
     */
    private fun onCustomerTopTabs() {
        mAdapter.setDataSource(customerTabLIst)
        //加载xml布局，自定义tab布局
        for (i in 0..customerTabLayout.tabCount) {
            val tabAt = customerTabLayout.getTabAt(i)
            tabAt?.customView = mAdapter.getTabView(i)
        }
        customerViewPager.currentItem = 0
        // The listener is added after this call, so tab 0 is styled by hand to start as selected
        // at 16sp.
        changeTabView(customerTabLayout.getTabAt(0), 16f, true)
        customerTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabView(tab, 14f, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabView(tab, 16f, true)
            }
        })
    }

    //自定义toptab，切换tab的选中效果
    private fun changeTabView(tab: TabLayout.Tab?, textSize: Float, isSelected: Boolean) {
        // Looks up the title and background views inside the tab's custom view. A selected tab
        // gets 16sp text with the highlight background, and an unselected tab gets 14sp text with
        // a white background.
        var nameTv = tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
        var textBg = tab?.customView?.findViewById<ImageView>(R.id.iv_tab_bg)
        nameTv?.textSize = textSize
        if (isSelected) {
            nameTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_user_center_text_color))
            textBg!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00BDCE))
        } else {
            nameTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_privacy_agreement))
            textBg!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_city_manager_customer_management
    }

    override fun onDestroy() {
        super.onDestroy()
        // The search is this screen's: the screen opened next starts without it.
        EventBus.getDefault().removeStickyEvent(CityManagerCustomerManagerSearchEvent::class.java)
    }
}
