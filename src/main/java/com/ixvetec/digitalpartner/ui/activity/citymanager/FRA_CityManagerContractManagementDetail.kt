/*
 * A fragment that shows a paged list of contracts for one cid and shop id, narrowed by a shop name
 * taken from a search event. newInstance stores both ids as arguments, and initData reads them
 * back and asks the presenter for the current page. The presenter answers through onProjectLists
 * or getProjectListsError, which keep mCurPage and dataList in step. Pull-to-refresh and load-more
 * send the request again with the shared paging state. Tapping an item asks the presenter for a
 * URL, and openWeb opens it in WebViewActivity. The EventBus registration made in onCreate is
 * removed in onDestroy.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AllUserContractInfoBean
import com.ixvetec.digitalpartner.bean.AllUserContractInfoListBean
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.event.CityManagerContractManagerSearchEvent
import com.ixvetec.digitalpartner.presenter.citymanager.CityManagerContractManagementDetailPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerContractManagementDetailContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_CityManagerContractManagement
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.modulebase.base.MVPFragment

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FRA_CityManagerContractManagementDetail :
    MVPFragment<CityManagerContractManagementDetailContract.View, CityManagerContractManagementDetailPresenter>(),
    CityManagerContractManagementDetailContract.View {

    override fun getLayoutResId(): Int = R.layout.fra_city_manager_contract_management_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(cid: String, shopId: String): FRA_CityManagerContractManagementDetail {
            val fragment = FRA_CityManagerContractManagementDetail()
            val arguments = Bundle()
            // The keys come from the instance's own CID and SHOPID values, so they match the ones
            // initData reads back.
            arguments.putString(fragment.CID, cid)
            arguments.putString(fragment.SHOPID, shopId)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    override fun createPresenter(): CityManagerContractManagementDetailPresenter {
        return CityManagerContractManagementDetailPresenter()
    }

    private var noDataTV: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var mAdapter: ADA_CityManagerContractManagement


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only binds views and sets the layout manager. The adapter and the listeners are attached
     * later in initData, because they need cid, which comes from the arguments.
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {

        rootView?.let {
            recyclerView = it.findViewById(R.id.recyclerView)
            refreshLayout = it.findViewById(R.id.refreshLayout)
            noDataTV = it.findViewById(R.id.noDataTV)
        }

        val decoration = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.white))
            .height(11f)
            .margin(15f, 15f)

        refreshLayout?.setEnableRefresh(true)
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    }

    private var cid = ""
    private var shopId = ""
    val CID = "cid"
    val SHOPID = "shopId"

    override fun initData() {
        super.initData()
        arguments?.let {
            // A missing key yields an empty string. If there are no arguments at all, both fields
            // keep their empty defaults, and the request goes out with empty ids.
            cid = it.getString(CID, "")
            shopId = it.getString(SHOPID, "")
        }

        // The page goes out as text, so the first load sends "1" along with whatever shopName a
        // sticky search event has already set.
        presenter.getProjectLists("$mCurPage", shopId, shopName, cid)
        mAdapter = ADA_CityManagerContractManagement(R.layout.item_city_manager_contract_management, cid)
        recyclerView?.adapter = mAdapter
        // The footer layout is inflated with no parent, so it is not attached until the adapter
        // adds it.
        mAdapter.addFooterView(layoutInflater.inflate(R.layout.layout_customer_manager_foot_view, null))
        setListener()
    }

    private var dataList: ArrayList<AllUserContractInfoBean> = ArrayList()
    var shopName = ""
    private var mCurPage = 1

    /**
     * Sticky, so the last posted search is also delivered when the fragment registers in onCreate,
     * before its view and presenter exist: initData then loads with that shop name. A new shop
     * name restarts paging from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun contractSearchEvent(event: CityManagerContractManagerSearchEvent) {
        shopName = event.shopName
        mCurPage = 1
        if (view != null) presenter.getProjectLists("$mCurPage", shopId, shopName, cid)
    }

    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener {
            presenter.getProjectLists("$mCurPage", shopId, shopName, cid)
        }
        refreshLayout?.setOnRefreshListener {
            // Resetting to 1 means the answer comes back as page 1, and onProjectLists then clears
            // the old rows instead of appending to them.
            mCurPage = 1
            presenter.getProjectLists("$mCurPage", shopId, shopName, cid)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(position)
        }
    }

    override fun getProjectListsError() {
        // Both indicators are stopped because either one may have started the request. mCurPage is
        // left as it was, so the next load-more asks for the same page again.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }


    override fun onProjectLists(page: Int, response: AllUserContractInfoListBean) {
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()

        response?.list?.let { it ->
            if (page == 1) {
                // A page-1 answer replaces the whole list. For example, a page-2 answer appends
                // its rows and sets mCurPage to 3.
                dataList.clear()
            }
            // The page follows the one the server answered, and only when a list arrives. After a
            // null response or a null list, the next load-more asks for the same page again.
            mCurPage = page + 1
            dataList.addAll(it)
        }
        // The adapter gets the same dataList instance every time, so onItemClick can index into
        // dataList with the adapter's position.
        mAdapter.setNewData(dataList)
        // When the list is empty, the whole refresh layout is hidden and only the no-data text is
        // shown.
        if (dataList.isEmpty()) {
            noDataTV!!.visibility = View.VISIBLE
            refreshLayout!!.visibility = View.GONE
        } else {
            noDataTV!!.visibility = View.GONE
            refreshLayout!!.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate, so no events reach the fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private fun onItemClick(position: Int) {
        val item = dataList[position]
        // The presenter's reply arrives through openWeb on success or openWebError on failure.
        presenter.getSkipUrl("docDetail", item.contractId)
    }

    override fun openWebError() {
    }

    override fun openWeb(data: GetUrlBean) {
        val bundle = Bundle()
        // WebViewActivity receives the address under the "url" extra.
        bundle.putString("url", data.value)
        val intent = Intent(mContext, WebViewActivity().javaClass)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
