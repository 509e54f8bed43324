/*
 * Shows a paged list of customer records for one cid and date range, and opens a detail screen
 * when a row is tapped. newInstance stores the cid and dates as arguments, initData reads them
 * back and asks the presenter for page 1, and onProjectLists receives each page and shows it.
 * Pull-to-refresh, load-more and search events from EventBus all call the same presenter method
 * with the current page counter and shop name. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy, so search events reach it only while it exists.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AllUserCustomerInfoBean
import com.ixvetec.digitalpartner.bean.AllUserCustomerInfoListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.event.CityManagerCustomerManagerSearchEvent
import com.ixvetec.digitalpartner.presenter.citymanager.CityManagerCustomerManagementDetailPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerCustomerManagementDetailContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_CityManagerCustomerManagement
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.modulebase.base.MVPFragment

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FRA_CityManagerCustomerManagementDetail :
        MVPFragment<CityManagerCustomerManagementDetailContract.View,
                CityManagerCustomerManagementDetailPresenter>(),
        CityManagerCustomerManagementDetailContract.View {
    /**
     * These view references stay null until initView finds them in the inflated layout.
     */
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var mAdapter: ADA_CityManagerCustomerManagement
    private var noDataTV: AppCompatTextView? = null

    companion object {
        /**
         * Inside apply the receiver is the new instance, so CID, STARTTIME and ENDTIME are that
         * instance's key properties, which are the same keys initData reads.
         */
        @JvmStatic
        fun newInstance(cid: String, startTime: String, endTime: String) =
                FRA_CityManagerCustomerManagementDetail().apply {
                    val bundle = Bundle()
                    bundle.putString(CID, cid)
                    bundle.putString(STARTTIME, startTime)
                    bundle.putString(ENDTIME, endTime)
                    arguments = bundle
                }
    }

    /**
     * Argument keys "cid", "start" and "end" are shared by newInstance and initData, and each key
     * sits just above the value it fills.
     */
    val CID = "cid"
    private var cid = ""
    val STARTTIME = "start"
    private var startTime = ""
    val ENDTIME = "end"
    private var endTime = ""
    /**
     * Holds the next page to request: load-more sends it as it is, and refresh or a new search
     * sets it back to 1.
     */
    private var mCurPage = 1
    /**
     * Search filter sent with every request; only customerSearchEvent changes it.
     */
    var shopName: String = ""
    /**
     * Holds the rows of every page loaded since the last page-1 response; row clicks index into it
     * by position.
     */
    private var dataList: ArrayList<AllUserCustomerInfoBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets a sticky search event set shopName before initData makes the first
        // request.
        EventBus.getDefault().register(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fra_city_manager_customer_management_detail
    }

    override fun createPresenter(): CityManagerCustomerManagementDetailPresenter {
        return CityManagerCustomerManagementDetailPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        if (rootView != null) {
            recyclerView = rootView.findViewById(R.id.recyclerView)
            refreshLayout = rootView.findViewById(R.id.refreshLayout)
            noDataTV = rootView.findViewById(R.id.title_tv)
        }
        // Draws a 1-unit white divider with 15-unit side margins between rows.
        recyclerView?.addItemDecoration(LinearItemDecoration(mContext)
                .color(ContextCompat.getColor(mContext, R.color.white))
                .height(1.0f)
                .margin(15.0f, 15.0f))
        //设置刷新
        refreshLayout?.setEnableRefresh(true)

        recyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAdapter = ADA_CityManagerCustomerManagement(R.layout.item_city_manager_customer_management)
        recyclerView?.adapter = mAdapter
        // The footer is added once, so it stays below the rows each time setNewData replaces them.
        val footView = layoutInflater.inflate(R.layout.layout_customer_manager_foot_view, null)
        mAdapter.addFooterView(footView)

        setListener()
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            cid = it.getString(CID, "")
            startTime = it.getString(STARTTIME, "")
            endTime = it.getString(ENDTIME, "")
        }
        // mCurPage is still 1 at this point, so the first request always asks for page 1.
        presenter.getProjectLists(mCurPage.toString(), shopName, cid, startTime, endTime)
    }

    /**
     * Sticky, so the last search posted before registration is delivered again when onCreate
     * registers this fragment, before its view and presenter exist: initData then loads with that
     * shop name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun customerSearchEvent(event: CityManagerCustomerManagerSearchEvent) {
        shopName = event.shopName
        mCurPage = 1
        // Without a view the presenter is not ready to be used, and initData makes the first load
        // later anyway.
        if (view != null) presenter.getProjectLists(mCurPage.toString(), shopName, cid, startTime, endTime)
    }

    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener {
            // No reset here: mCurPage already points past the last page that came back with a
            // list.
            this.presenter.getProjectLists(mCurPage.toString(), shopName, cid, startTime, endTime)
        }
        refreshLayout?.setOnRefreshListener {
            mCurPage = 1
            // Asking for page 1 makes onProjectLists clear the old rows before adding the new
            // ones.
            this.presenter.getProjectLists(mCurPage.toString(), shopName, cid, startTime, endTime)
        }
        this.mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position = position)
        }
    }

    /**
     * Stops both indicators and leaves mCurPage as it was, so the next load-more asks for the same
     * page again.
     */
    override fun onProjectListsError() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    override fun onProjectLists(page: Int, response: AllUserCustomerInfoListBean) {
        // Both indicators are stopped, because the same callback answers refresh, load-more and
        // search.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()

        response?.list?.let {
            // Page 1 means a fresh query (first load, refresh or new search), so earlier rows are
            // dropped. The counter follows the page the server answered, only when the response
            // carries a list. For example, after page 1 it is 2, so the next load-more asks for "2".
            if (page == 1) dataList.clear()
            mCurPage = page + 1
            dataList.addAll(it)
        }
        // The adapter is always given the whole accumulated list, not only the page that just
        // arrived.
        mAdapter.setNewData(dataList)
        // With no rows at all, the list area is hidden and the title_tv text is shown instead.
        if (dataList.isEmpty()) {
            noDataTV!!.visibility = View.VISIBLE
            refreshLayout!!.visibility = View.GONE
        } else {
            noDataTV!!.visibility = View.GONE
            refreshLayout!!.visibility = View.VISIBLE
        }
    }

    private fun onItemClick(position: Int) {
        val bean = dataList[position]
        // signStatus is sent as a string together with the row's shopId to the detail route.
        ArouteHelper.goCityManagerCustomerDetails(bean.signStatus.toString(), bean.shopId)?.navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both loading-dialog calls pass straight to the base fragment's plural-named methods.
     */
    override fun showLoadingDialog() {
        super.showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialogs()
    }
}
