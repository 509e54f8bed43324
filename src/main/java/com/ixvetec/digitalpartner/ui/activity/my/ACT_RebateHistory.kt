/*
 * Pages through rebate history under three filter tabs (all, income, pay), which map to type null,
 * 1 and -1. The tabs, pull-to-refresh and load-more each set pageNum, type and isRefresh before
 * they call presenter.getRebateHistory. The getRebateHistory callback reads isRefresh to choose
 * between replacing and appending the shared list. It also stores totalRecord so load-more can
 * stop, and onError rolls the page counter back when a later page fails.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HistoryBean
import com.ixvetec.digitalpartner.bean.RebateHistoryBean
import com.ixvetec.digitalpartner.presenter.my.RebateHistoryIView
import com.ixvetec.digitalpartner.presenter.my.RebateHistoryPresenter
import com.ixvetec.digitalpartner.ui.adapter.my.ADA_RebateHistory
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import kotlinx.android.synthetic.main.act_rebate_history.*

class ACT_RebateHistory : MVPActivity<RebateHistoryIView, RebateHistoryPresenter>(),
    RebateHistoryIView {

    private lateinit var adapter: ADA_RebateHistory
    // The page that was last requested. It starts at 1, load-more raises it, and a failed
    // load-more lowers it again.
    private var pageNum = 1
    // totalRecord from the last response. reset sets it to 0 so that a count from another tab is
    // not reused.
    private var total = 0
    // True when the pending response should replace the list rather than append to it. It is set
    // before every request.
    private var isRefresh = false
    // Rows gathered across pages. This same instance is handed to adapter.setNewData after each
    // response.
    private var list = mutableListOf<HistoryBean>()
    private var type: Number? = null

    override fun createPresenter(): RebateHistoryPresenter {
        return RebateHistoryPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_rebate_history
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF)
        adapter = ADA_RebateHistory(R.layout.item_rebate_history)
        RecycleViewMangerUtil.setRecycleViewLl(rv_rebate_history,this,RecyclerView.VERTICAL ,adapter)
        initEvent()
    }

    override fun initData() {
        super.initData()
        reset(0)
    }

    private fun initEvent() {
        // A refresh always drops back to the "all" filter and its tab indicator, whichever tab was
        // selected before.
        smart.setOnRefreshListener {
            pageNum = 1
            isRefresh = true
            type = null
            view_all.visibleOrGone(true)
            view_income.visibleOrGone(false)
            view_pay.visibleOrGone(false)
            showLoadingDialogs()
            presenter.getRebateHistory(pageNum, type)
        }

        smart.setOnLoadMoreListener {
            // When the list already holds totalRecord rows, the gesture ends with no request. For
            // example, with total 20 and 20 rows loaded, nothing is fetched.
            if (total == list.size) {
                smart?.finishLoadMore(true)
                return@setOnLoadMoreListener
            }
            isRefresh = false
            pageNum++
            showLoadingDialogs()
            presenter.getRebateHistory(pageNum, type)
        }

        ll_all.setOnClickListener {
            reset(0)
        }

        ll_income.setOnClickListener {
            reset(1)
        }

        ll_pay.setOnClickListener {
            reset(2)
        }
    }

    // Tab 0 selects all (type null), tab 1 selects income (type 1), and any other value selects
    // pay (type -1). Each tab restarts at page 1 in replace mode.
    fun reset(tab: Int) {
        if (tab == 0) {
            view_all.visibleOrGone(true)
            view_income.visibleOrGone(false)
            view_pay.visibleOrGone(false)
            type = null
        } else if (tab == 1) {
            view_all.visibleOrGone(false)
            view_income.visibleOrGone(true)
            view_pay.visibleOrGone(false)
            type = 1
        } else {
            view_all.visibleOrGone(false)
            view_income.visibleOrGone(false)
            view_pay.visibleOrGone(true)
            type = -1
        }
            isRefresh = true
            total =0
            pageNum = 1
            showLoadingDialogs()
            presenter.getRebateHistory(pageNum, type)
    }

    override fun showLoadingDialog() {

    }

    override fun dismissLoadingDialog() {

    }

    override fun getRebateHistory(data: RebateHistoryBean?) {
        dismissLoadingDialogs()


        if (data!=null){
            // A null list finishes the gesture, drops the old list on refresh, shows the empty state
            // and returns.
            if (data?.list == null) {
                if (isRefresh) {
                    list.clear()
                    adapter.setNewData(list)
                    smart?.finishRefresh(true)
                } else {
                    smart?.finishLoadMore(true)
                }
                rv_rebate_history.visibleOrGone(false)
                tv_no_data.visibleOrGone(true)
                return
            }
            // A response that has a non-null list must also carry totalRecord, because the !!
            // throws NullPointerException otherwise.
            total = data?.totalRecord!!
            // For example, a refresh clears the old rows and then adds page 1. A load-more of page
            // 2 keeps page 1 and appends page 2 after it.
            if (isRefresh) {
                list.clear()
                smart?.finishRefresh(true)
            } else {
                smart?.finishLoadMore(true)
            }
            list.addAll(data?.list!!)
            adapter.setNewData(list)

            // The list can still be empty here when a refresh returns an empty page.
            if (list.isEmpty()){
                rv_rebate_history.visibleOrGone(false)
                tv_no_data.visibleOrGone(true)
            }else{
                rv_rebate_history.visibleOrGone(true)
                tv_no_data.visibleOrGone(false)
            }
        }else{
            rv_rebate_history.visibleOrGone(false)
            tv_no_data.visibleOrGone(true)
        }

    }

    override fun onError(msg: String) {
        dismissLoadingDialogs()
        // For example, if a load-more for page 3 fails, pageNum drops back to 2 so the next
        // load-more asks for page 3 again. A refresh failure leaves pageNum at 1.
        if (!isRefresh && pageNum > 1) {
            pageNum--
        }
        // Both gestures are failed because the callback does not know which one was pending.
        smart?.finishRefresh(false)
        smart?.finishLoadMore(false)
    }
}
