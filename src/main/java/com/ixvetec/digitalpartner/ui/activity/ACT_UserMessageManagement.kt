/*
 * Shows the current user's messages as a paged list with pull-to-refresh and load-more, fetching
 * each page through the presenter and receiving the outcome in the two getUserMessageManager
 * callbacks. The page counter mCurPage and the accumulated dataList are shared between the
 * listeners that start requests and the success callback that fills the list. The success callback
 * advances the page, so each load-more asks for the page after the last one received. The screen
 * hides the whole refresh layout and shows a no-data view whenever dataList ends up empty.
 */
package com.ixvetec.digitalpartner.ui.activity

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

class ACT_UserMessageManagement : MVPActivity<UserMessageManagementContract.View, UserMessageManagementPresenter>(), UserMessageManagementContract.View {

    private lateinit var mAdapter: ADA_UserMessage
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh, and grows by one after each
     * success whose list is non-null.
     */
    private var mCurPage = 1
    /**
     * Holds every page received so far; the adapter is handed this same list, so click positions
     * index it directly.
     */
    private var dataList = ArrayList<UserMessageDetailBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_user_messag_management ;
    }

    override  fun createPresenter(): UserMessageManagementPresenter {
        return UserMessageManagementPresenter()
    }

    override fun initView() {

        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF,)
        recyclerView =  findViewById(R.id.rv_project)
        val decoration = LinearItemDecoration(mContext)
                .color(ContextCompat.getColor(mContext, R.color.white))
                .height(1f)
                .margin(15f, 15f)
        recyclerView?.addItemDecoration(decoration)
       refreshLayout = findViewById(R.id.srl_project)
       refreshLayout?.setEnableRefresh(true)
        recyclerView?.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        setListener()
    }

    override fun initData() {
        super.initData()
        loadData()
    }



    private fun setListener() {

        // No increment here, because the success callback already advanced mCurPage; after page 1
        // loads, mCurPage is 2, so pulling up requests "2".
        refreshLayout?.setOnLoadMoreListener {  presenter.getUserMessageManager(mCurPage.toString()) }
        refreshLayout?.setOnRefreshListener {
            // Resetting to 1 makes the next success clear dataList before adding, so a refresh
            // replaces the contents rather than appending.
            mCurPage = 1
            presenter.getUserMessageManager(mCurPage.toString())
        }

    }

    private fun loadData() {
        presenter.getUserMessageManager(mCurPage.toString())
        //设置数据
        mAdapter = ADA_UserMessage(R.layout.item_user_message)
        recyclerView?.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(position) }

    }
    private fun onItemClick(position: Int) {
        val bean = dataList[position]

        val intent = Intent()
    }

    /**
     * Only stops whichever indicator was running; mCurPage and dataList stay unchanged, so the
     * next pull asks for the same page again.
     */
    override fun getUserMessageManagerError() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    override fun getUserMessageManagerSuccessful(data: UserMessageBean) {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()

        // A null list leaves dataList and mCurPage untouched, but the adapter and empty-state
        // views below are still refreshed.
        data.list?.let{
            // Page 1 replaces the contents and later pages append; 10 items on page 1 and then 10
            // on page 2 give 20 rows.
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(it)

        }
        mAdapter.setNewData(dataList)
        // When empty, the whole refresh layout is hidden, not just the list, so no pull gesture is
        // available until the view is shown again.
        if (dataList.isEmpty()) {
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.srl_project).visibility= View.GONE

        } else {
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.srl_project).visibility= View.VISIBLE

        }
    }

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }
}
