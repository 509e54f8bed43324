/*
 * Shows a paged list of performance-target records, filtered by a search keyword, a start and end
 * date, and an all/standard/unstandard type. The filter panel, the search box and the refresh
 * layout `smart` each set `pageNum`, `isRefresh` and the filter fields, show the loading dialog,
 * then request a page through the presenter. Results come back through the view callbacks
 * `getRebatePerformanceTarget` and `onError`, which read `isRefresh` to decide whether to replace
 * or extend `list` and which finish call to make on `smart`. Because the callbacks read that
 * shared state later, each request must set `pageNum` and `isRefresh` before it is sent.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import android.app.DatePickerDialog
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.PerformanceTargetBean
import com.ixvetec.digitalpartner.bean.RebatePerformanceTargetBean
import com.ixvetec.digitalpartner.presenter.my.RebatePerformanceTargetIView
import com.ixvetec.digitalpartner.presenter.my.RebatePerformanceTargetPresenter
import com.ixvetec.digitalpartner.ui.adapter.my.ADA_RebatePerformanceTarget
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.TimeHelper
import com.ixvetec.modulebase.utils.ToastKit
import kotlinx.android.synthetic.main.act_rebate_performance_target.*

class ACT_PerformanceTarget : MVPActivity<RebatePerformanceTargetIView, RebatePerformanceTargetPresenter>(),
    RebatePerformanceTargetIView {
    override fun getLayoutId(): Int {
        return R.layout.act_rebate_performance_target
    }

    override fun createPresenter(): RebatePerformanceTargetPresenter {
        return RebatePerformanceTargetPresenter()
    }

    // Tracks whether the filter panel `cl_visiable` is open: `tv_choice` toggles it, and reset,
    // `ll` and confirm flip it after hiding the panel.
    private var isClick = false
    // null = all, 1 = standard, 0 = unstandard
    private var type: Number? = null
    // Formatted dates set by `showTime`; an empty string means no bound, and the value is passed
    // to the presenter as it is.
    private var startTime: String = ""
    private var endTime: String = ""
    // One-based page index: load-more raises it before a request, and `onError` lowers it again.
    private var pageNum = 1
    // Count of all matching rows from the last response; load-more stops once `list.size` equals
    // it.
    private var total: Int = 0
    private var list: MutableList<PerformanceTargetBean> = mutableListOf()
    // Read when a response arrives: true replaces `list`, false appends to it.
    private var isRefresh = false
    private lateinit var adapter: ADA_RebatePerformanceTarget

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        adapter = ADA_RebatePerformanceTarget(R.layout.item_rebate_performance_target)
        RecycleViewMangerUtil.setRecycleViewLl(rv_rebate_performance_target, this, 1, adapter)
        initEvent()
    }

    private fun initEvent() {
        tv_choice.setOnClickListener {
            if (isClick) {
                isClick = false
                cl_visiable.visibleOrGone(false)
            } else {
                isClick = true
                cl_visiable.visibleOrGone(true)
            }
        }
        tv_all.setOnClickListener {
            // `resetData` codes differ from the `type` values: 0 sets null, 1 sets 1, and 2
            // (unstandard) sets 0.
            resetData(0)
        }
        tv_standard.setOnClickListener {
            resetData(1)
        }
        tv_unstandard.setOnClickListener {
            resetData(2)
        }
        tv_start_time.setOnClickListener {
            showTime(1)
        }
        tv_end_time.setOnClickListener {
            showTime(2)
        }
        tv_reset.setOnClickListener {
            // Clears every filter, including `startYear` and `endYear`, so a later end date is
            // compared against 0 again, then fetches page 1 with no filters.
            resetData(0)
            hiden()
            isClick = !isClick
            type = null
            startTime = ""
            endTime = ""
            startYear = 0
            endYear = 0
            // Emptied, the date fields show their hints again.
            tv_start_time.text = ""
            tv_end_time.text = ""
            isRefresh = true
            pageNum = 1
            total = 0
            // The keyword is emptied before the request so that `edit.text.toString()` sends an
            // empty keyword.
            edit.setText("")
            showLoadingDialogs()
            presenter.getRebatePerformanceTarget(
                edit.text.toString(),
                startTime, endTime,
                pageNum, type
            )
        }
        // Closes the panel and sets the type back to all without sending a request; the dates and
        // keyword stay as they are.
        ll.setOnClickListener {
            resetData(0)
            hiden()
            isClick = !isClick
        }
        // Keeps the chosen type and dates and fetches page 1; `total` is not cleared here because
        // the response overwrites it.
        tv_confirm.setOnClickListener {
            hiden()
            isClick = !isClick
            showLoadingDialogs()
            isRefresh = true
            pageNum = 1
            presenter.getRebatePerformanceTarget(
                edit.text.toString(),
                startTime, endTime,
                pageNum, type
            )

        }
        smart.setOnLoadMoreListener {
            // With `total` 25 and 25 rows already loaded, no request is sent;
            // `finishLoadMore(true)` only stops the spinner.
            if (total == list.size) {
                smart.finishLoadMore(true)
                return@setOnLoadMoreListener
            }
            isRefresh = false
            pageNum++
            showLoadingDialogs()
            presenter.getRebatePerformanceTarget(
                edit.text.toString(),
                startTime, endTime,
                pageNum, type
            )
        }
        smart.setOnRefreshListener {
            isRefresh = true
            pageNum = 1
            showLoadingDialogs()
            presenter.getRebatePerformanceTarget(
                edit.text.toString(),
                startTime, endTime,
                pageNum, type
            )
        }
        // Only the keyboard's search action sends a request, and returning true consumes it; other
        // actions return false and are left to default handling.
        edit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoadingDialogs()
                pageNum = 1
                isRefresh = true
                presenter.getRebatePerformanceTarget(
                    edit.text.toString(),
                    startTime, endTime,
                    pageNum, type
                )
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initData() {
        super.initData()
        showLoadingDialogs()
        // The first load uses the initial state: page 1, no dates and a null type.
        presenter.getRebatePerformanceTarget(edit.text.toString(), startTime, endTime, pageNum, type)
    }

    // These hold the `Long` that `TimeHelper.transDateToLong` gives for the chosen dates and are
    // used only to compare the end date against the start date.
    private var startYear: Long = 0
    private var endYear: Long = 0
    // `kind` 1 sets the start date; any other value sets the end date.
    private fun showTime(kind: Int) {
        DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                when (kind) {
                    1 -> {
                        startTime = TimeHelper.getFormatDate(year, monthOfYear, dayOfMonth).toString()
                        tv_start_time.text = TimeHelper.getFormatDate(year, monthOfYear, dayOfMonth).toString()
                        startYear = TimeHelper.transDateToLong(TimeHelper.getFormatDate(year, monthOfYear, dayOfMonth).toString())
                    }
                    else -> {
                        endYear = TimeHelper.transDateToLong(TimeHelper.getFormatDate(year, monthOfYear, dayOfMonth).toString())
                        // An end date earlier than the start date is rejected with a toast, and
                        // `endTime` keeps its old value; while no start date is chosen,
                        // `startYear` is 0, so any end date passes.
                        if (endYear < startYear) {
                            ToastKit.showShort(this, "结束日期不能小于开始日期")
                            return@OnDateSetListener
                        }
                        endTime = TimeHelper.getFormatDate(year, monthOfYear, dayOfMonth).toString()
                        tv_end_time.text = TimeHelper.getFormatDate(year, monthOfYear, dayOfMonth).toString()
                    }
                }
                Log.e("TAG", "showTime:${year}   ${monthOfYear}   ${dayOfMonth} ")
            }, TimeHelper.getYear(), TimeHelper.getMonthOfYear(),
            TimeHelper.getDayOfMonth()
        ).run {
            // Dates after today cannot be picked.
            this.datePicker.maxDate = System.currentTimeMillis()
            show()
        }
    }

    private fun hiden() {
        cl_visiable.visibleOrGone(false)
    }

    // Highlights the chosen option with a teal background and white text, greys out the other two,
    // and sets `type` for the next request.
    private fun resetData(int: Int) {
        when (int) {
            0 -> {
                tv_all.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00B2B3))
                tv_standard.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F7F8FA))
                tv_unstandard.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F7F8FA))
                tv_all.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                tv_standard.setTextColor(ContextCompat.getColor(this, R.color.color_323233))
                tv_unstandard.setTextColor(ContextCompat.getColor(this, R.color.color_323233))
                type = null
            }
            1 -> {
                tv_all.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F7F8FA))
                tv_standard.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00B2B3))
                tv_unstandard.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F7F8FA))
                tv_all.setTextColor(ContextCompat.getColor(this, R.color.color_323233))
                tv_standard.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                tv_unstandard.setTextColor(ContextCompat.getColor(this, R.color.color_323233))
                type = 1
            }
            2 -> {
                tv_all.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F7F8FA))
                tv_standard.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F7F8FA))
                tv_unstandard.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00B2B3))
                tv_all.setTextColor(ContextCompat.getColor(this, R.color.color_323233))
                tv_standard.setTextColor(ContextCompat.getColor(this, R.color.color_323233))
                tv_unstandard.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                type = 0
            }
        }
    }

    override fun getRebatePerformanceTarget(data: RebatePerformanceTargetBean?) {
        dismissLoadingDialogs()
        // A null response or a null list is ignored apart from closing the loading dialog.
        if (data != null && data.list != null) {
            total = data.total
            if (isRefresh) {
                // Clearing before `addAll` makes a refresh replace the rows; load-more keeps them
                // and appends.
                list.clear()
                smart.finishRefresh(true)
            } else {
                smart.finishLoadMore(true)
            }
            list.addAll(data.list)
            // The same `list` instance is handed to the adapter after each response.
            adapter.setNewData(list)
            // Checked after merging, so the no-data view appears only when no rows are loaded at
            // all.
            if (list.isEmpty()) {
                rv_rebate_performance_target.visibleOrGone(false)
                tv_no_data.visibleOrGone(true)
            } else {
                rv_rebate_performance_target.visibleOrGone(true)
                tv_no_data.visibleOrGone(false)
            }
        }
    }

    override fun onError(msg: String) {
        dismissLoadingDialogs()
        // The list is hidden and the no-data view shown on any error, including a failed load-more
        // after earlier pages loaded.
        rv_rebate_performance_target.visibleOrGone(false)
        tv_no_data.visibleOrGone(true)
        if (isRefresh) {
            smart.finishRefresh(false)
        } else {
            smart.finishLoadMore(false)
            // Undoes the `pageNum++` from load-more, so the next attempt asks for the same page;
            // on refresh `pageNum` is already 1.
            if (pageNum > 1) pageNum--
        }
    }

    // Left empty; this class calls `showLoadingDialogs` and `dismissLoadingDialogs`, which are a
    // different pair.
    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }
}
