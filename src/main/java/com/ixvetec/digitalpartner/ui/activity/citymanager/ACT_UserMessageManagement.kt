/*
 * Lists user messages in a paged, pull-to-refresh RecyclerView. Each page is fetched through
 * UserMessageManagementPresenter, and the result comes back through the contract's success or
 * error callback. mCurPage holds the page to request next: refresh resets it to 1, and each
 * successful non-null page advances it by one. dataList collects the rows that the adapter shows,
 * and when it is empty a no-data text replaces the refresh layout.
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
import com.ixvetec.digitalpartner.bean.UserMessageBean
import com.ixvetec.digitalpartner.bean.UserMessageDetailBean
import com.ixvetec.digitalpartner.presenter.UserMessageManagementPresenter
import com.ixvetec.digitalpartner.presenter.contract.UserMessageManagementContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_UserMessage
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

class ACT_UserMessageManagement :
    MVPActivity<UserMessageManagementContract.View, UserMessageManagementPresenter>(),
    UserMessageManagementContract.View {

    private lateinit var mAdapter: ADA_UserMessage
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Sent as a string; it starts at 1 and grows only after a successful response with a non-null
     * list.
     */
    private var mCurPage = 1
    private val dataList: ArrayList<UserMessageDetailBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): UserMessageManagementPresenter {
        return UserMessageManagementPresenter()
    }

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)

        recyclerView = findViewById(R.id.rv_project)
        // White divider of height 1 with margins of 15 on each side between rows.
        val decoration = LinearItemDecoration(mContext).color(ContextCompat.getColor(mContext, R.color.white)).height(1f)
            .margin(15f, 15f)
        recyclerView?.addItemDecoration(decoration)

        refreshLayout = findViewById(R.id.srl_project)
        refreshLayout?.setEnableRefresh(true)

        recyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        setListener()
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun setListener() {
        // Asks for mCurPage as it stands, which the previous success already advanced; for
        // example, after page 1 loads, mCurPage is 2, so this requests "2".
        refreshLayout?.setOnLoadMoreListener {
            presenter.getUserMessageManager(mCurPage.toString())
        }
        refreshLayout?.setOnRefreshListener {
            // Resetting to 1 makes the next successful response clear dataList instead of
            // appending to it.
            mCurPage = 1
            presenter.getUserMessageManager(mCurPage.toString())
        }
    }

    private fun loadData() {
        presenter.getUserMessageManager(mCurPage.toString())
        mAdapter = ADA_UserMessage(R.layout.item_user_message)
        recyclerView?.adapter = mAdapter
        // pos indexes dataList, the same list handed to the adapter through setNewData, so both
        // refer to the same rows.
        mAdapter.setOnItemClickListener { _, _, pos ->
            onItemClick(pos)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_user_messag_management
    }

    private fun onItemClick(pos: Int) {
        val data = dataList[pos]
        val intent = Intent()
    }

    override fun getUserMessageManagerError() {
        // Both finish calls stop whichever indicator is running, whether the failed request came
        // from refresh or from load more; mCurPage is unchanged, so the next load asks for the
        // same page again.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    override fun getUserMessageManagerSuccessful(data: UserMessageBean) {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()

        if (data.list != null) {
            // Page 1 replaces the list and later pages append to it; a null list leaves both
            // dataList and mCurPage unchanged, so the next load more repeats that page.
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(data.list)
        }
        mAdapter.setNewData(dataList)
        // When no rows have come back at all, tv_no_data is shown and srl_project, which holds the
        // list, is hidden; any rows reverse this.
        if (dataList.isEmpty()) {
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.srl_project).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.srl_project).visibility = View.VISIBLE
        }
    }
}
