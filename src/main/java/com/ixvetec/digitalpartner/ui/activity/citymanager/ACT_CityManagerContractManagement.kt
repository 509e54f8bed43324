/*
 * Shows a city manager's contract screen with a search box and three tabs, each a detail fragment
 * for one contract status code ("1", "2", "3") tied to contractShopId. Search text goes out as a
 * sticky EventBus event, so a fragment that subscribes later still gets the latest query. initView
 * builds the adapter with an empty list and binds the tabs to the pager. initData then fills the
 * adapter, so initView must run first because mAdapter is lateinit.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean
import com.ixvetec.digitalpartner.event.CityManagerContractManagerSearchEvent
import com.ixvetec.digitalpartner.presenter.citymanager.CityManagerContractManagementPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerContractManagementContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_CityManagerCustomerViewPage
import com.ixvetec.digitalpartner.ui.widgets.HomeViewPager
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.modulebase.base.MVPActivity
import kotlinx.android.synthetic.main.act_city_manager_contract_management.*
import org.greenrobot.eventbus.EventBus

/**
 * 城市经理--合约管理  页面
 */
class ACT_CityManagerContractManagement :
    MVPActivity<CityManagerContractManagementContract.View, CityManagerContractManagementPresenter>(),
    CityManagerContractManagementContract.View {

    private lateinit var contractTabLayout: TabLayout
    private lateinit var contractViewPager: HomeViewPager
    private lateinit var mAdapter: ADA_CityManagerCustomerViewPage

    /**
     * Filled from the "contractShopId" intent extra by the injector class; it stays empty when the
     * extra is absent.
     */
    @Autowired
    @JvmField
    var contractShopId: String = "" // 店铺ID

    /**
     * Pairs each tab title with its fragment; list order gives tab order, and it stays empty until
     * initData.
     */
    private var customerTabLIst: List<HomeFragmentItemBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): CityManagerContractManagementPresenter {
        return CityManagerContractManagementPresenter()
    }

    override fun initView() {
        titlebar.centerTx!!.text = getString(R.string.str_city_manager_contract_management)
        // The search icon and the keyboard search action post the same event with trimmed text, so
        // "  abc " is sent as "abc".
        iv_search.setOnClickListener {
            hideKeyBoard(this)
            EventBus.getDefault()
                .postSticky(CityManagerContractManagerSearchEvent(et_edit.text?.trim().toString()))
        }
        et_edit.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyBoard(this)
                    EventBus.getDefault().postSticky(
                        CityManagerContractManagerSearchEvent(
                            et_edit.text?.trim().toString()
                        )
                    )
                    // Returning true consumes the search action; any other action returns false,
                    // so default editor handling still runs.
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        //top banner
        contractTabLayout = tl_contract_tab
        contractViewPager = vp_contract_pager
        val mFragmentList = mutableListOf<HomeFragmentItemBean>()
        // Starts with an empty list; the pages arrive later through setDataSource in
        // onContractTopTabs.
        mAdapter = ADA_CityManagerCustomerViewPage(mContext, supportFragmentManager, mFragmentList)
        // Matches the unselected tab color that changeTabView applies.
        mAdapter.textColor = R.color.color_login_privacy_agreement
        contractViewPager.setAdapter(mAdapter)
        contractTabLayout.setupWithViewPager(contractViewPager)
    }

    override fun initData() {
        super.initData()
        // Each fragment gets a status code and the shop ID, so contractShopId must already be
        // injected before this runs.
        customerTabLIst = listOf(
            HomeFragmentItemBean("${getString(R.string.str_contract_manger_success)}", FRA_CityManagerContractManagementDetail.newInstance("1",contractShopId)),
            HomeFragmentItemBean("${getString(R.string.str_contract_manger_successing)}", FRA_CityManagerContractManagementDetail.newInstance("2",contractShopId)),
            HomeFragmentItemBean("${getString(R.string.str_contract_manger_faild)}", FRA_CityManagerContractManagementDetail.newInstance("3",contractShopId))
        )
        onContractTopTabs()
    }

    /**
     * 顶部banner
     */
    private fun onContractTopTabs() {
        // Custom tab views from getTabView replace the default labels; changeTabView later looks
        // up tv_tab_title and iv_tab_bg inside them.
        mAdapter.setDataSource(customerTabLIst)
        for (index in 0..contractTabLayout.getTabCount()) {
            val tab = contractTabLayout.getTabAt(index)
            tab?.customView = mAdapter.getTabView(index)
        }
        contractViewPager.setCurrentItem(0)
        // The listener is added after item 0 is selected, so no callback fires for it; the first
        // tab is styled by hand here.
        changeTabView(contractTabLayout.getTabAt(0), 16f, true)

        contractTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting keeps the current style, so nothing changes.
            override fun onTabReselected(p0: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabView(tab, 14f, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabView(tab, 16f, true)

            }

        })
    }

    /**
     * 改变tab样式
     */
    private fun changeTabView(tab: TabLayout.Tab?, textSize: Float, isSelected: Boolean) {
        // A selected tab gets 16f text and a highlight background; an unselected tab gets 14f text
        // and a white background.
        val view = tab?.customView
        val textView = view?.findViewById<TextView>(R.id.tv_tab_title)
        val tabBgView = view?.findViewById<ImageView>(R.id.iv_tab_bg)
        textView?.setTextSize(textSize)
        if (isSelected) {
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_user_center_text_color))
            // Expects the custom view to contain iv_tab_bg; the non-null assertion throws
            // otherwise.
            tabBgView!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00BDCE))
        } else {
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_privacy_agreement))
            tabBgView!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_city_manager_contract_management
    }

    override fun onDestroy() {
        super.onDestroy()
        // The search is this screen's: the screen opened next starts without it.
        EventBus.getDefault().removeStickyEvent(CityManagerContractManagerSearchEvent::class.java)
    }
}
