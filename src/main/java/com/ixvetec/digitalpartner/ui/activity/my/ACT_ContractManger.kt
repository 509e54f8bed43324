/*
 * Shows a paged, searchable list of contracts split across three status tabs, and opens a selected
 * contract in WebViewActivity. Tab clicks, pull-to-refresh, load-more and the keyboard search key
 * all ask ContractPresenter for a page through getContractManger(type, keyword, pageNum). The
 * results arrive in getMangerList, failures in onError, and a contract URL in getUrl. The fields
 * type, pageNum, isRefresh, total and list are shared between the triggers and those callbacks.
 * Each trigger sets isRefresh before it sends its request, and that flag later decides whether a
 * response replaces or extends the list and which indicator on smart is finished.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerBean
import com.ixvetec.digitalpartner.bean.CustomerListBean
import com.ixvetec.digitalpartner.bean.SignBean
import com.ixvetec.digitalpartner.presenter.my.ContractMangerContract
import com.ixvetec.digitalpartner.presenter.my.ContractPresenter
import com.ixvetec.digitalpartner.ui.adapter.my.ADA_ContractManger
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import kotlinx.android.synthetic.main.act_contract_manger.*

/***
 *@ClassName: ACT_ContractManger
 *@Description: 合同管理
 ***/
class ACT_ContractManger :
    MVPActivity<ContractMangerContract.ContractMangerListIView, ContractPresenter>(),
    ContractMangerContract.ContractMangerListIView {

    // Assigned in initView, which must run before initEvent because initEvent attaches the item
    // click listener to this adapter.
    private lateinit var adapter: ADA_ContractManger
    // Total record count from the last successful response; load-more compares it with list.size
    // to know when every record is already shown.
    private var total = 0
     // True when the next response should replace the list rather than append to it.
     private var isRefresh = false
     // Currently selected tab (1, 2 or 3); reset stores it and every request sends it.
     private var type = 1
    private var pageNum = 1
     // Accumulates all loaded pages; this same instance is handed to the adapter, so item click
     // positions index into it directly.
     private var list: MutableList<CustomerListBean> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.act_contract_manger
    }

    override fun createPresenter(): ContractPresenter {
        return ContractPresenter()
    }

    override fun initView() {
        adapter = ADA_ContractManger(R.layout.item_contract_manger)
        RecycleViewMangerUtil.setRecycleViewLl(rv_contract_manger, this, 1, adapter)
        initEvent()
    }

    override fun initData() {
        super.initData()
        // The first load goes through reset so the first tab is highlighted and page 1 of type 1
        // is requested.
        reset(type)
    }


    private fun initEvent() {
        smart.setOnRefreshListener {
            isRefresh = true
            pageNum = 1
            showLoadingDialogs()
            presenter.getContractManger(type, edit.text.toString(), pageNum)
        }
        smart.setOnLoadMoreListener {
            // Stops paging without a request once everything is loaded, e.g. total 25 with 25
            // items listed just ends the load-more animation.
            if (total == list.size) {
                smart.finishLoadMore(true)
            } else {
                isRefresh = false
                // Advances to the next page; isRefresh false makes getMangerList append the new
                // items.
                pageNum++
                showLoadingDialogs()
                presenter.getContractManger(type, edit.text.toString(), pageNum)
            }
        }
        ll_sign_success.setOnClickListener {
            reset(1)
        }
        ll_sign_successing.setOnClickListener {
            reset(2)
        }
        ll_sign_fail.setOnClickListener {
            reset(3)
        }
        edit.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(this)
                showLoadingDialogs()
                isRefresh = true
                presenter.getContractManger(type, edit.text.toString(), pageNum)
            }
            return@setOnEditorActionListener true
        }
        // The search key restarts at page 1 for the current tab with the typed keyword; other
        // editor actions return false so they keep their default handling.
        edit.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH){//判断是否是搜索键
                pageNum = 1
                isRefresh = true
                showLoadingDialogs()
                presenter.getContractManger(type, edit.text.toString(), pageNum)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        adapter.setOnItemClickListener { _, _, position ->
            showLoadingDialogs()
            // Contracts with status 1 request the "signing" URL kind; any other status requests
            // "docDetail".
            val url = if (list[position].status == 1) "signing" else "docDetail"
            showLoadingDialogs()
            presenter.getUrl(list[position].contractId,url)
        }
    }

    // Colours the chosen tab's text black and the other two grey, and shows only the chosen tab's
    // indicator view. It then reloads page 1 of that type with the current keyword. A type outside
    // 1–3 skips the styling but still sends the request.
    private fun reset(type: Int) {
        when (type) {
            1 -> {
                tv_sign_success.setTextColor(ContextCompat.getColor(this, R.color.black))
                tv_sign_successing.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
                tv_sign_fail.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
                view_success.visibleOrGone(true)
                view_successing.visibleOrGone(false)
                view_fail.visibleOrGone(false)
            }
            2 -> {
                tv_sign_success.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
                tv_sign_successing.setTextColor(ContextCompat.getColor(this, R.color.black))
                tv_sign_fail.setTextColor(
                    ContextCompat.getColor(this, R.color.color_606666)
                )
                view_success.visibleOrGone(false)
                view_successing.visibleOrGone(true)
                view_fail.visibleOrGone(false)
            }
            3 -> {
                tv_sign_success.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
                tv_sign_successing.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_606666
                    )
                )
                tv_sign_fail.setTextColor(ContextCompat.getColor(this, R.color.black))
                view_success.visibleOrGone(false)

                view_successing.visibleOrGone(false)
                view_fail.visibleOrGone(true)
            }
        }
        this.type = type
        pageNum = 1
        isRefresh = true
        showLoadingDialogs()
        presenter.getContractManger(this.type, edit.text.toString(), pageNum)
    }

    // When data or its list is null, only the loading dialog is dismissed and the list stays as it
    // was.
    override fun getMangerList(type: Int, data: CustomerBean?) {
        dismissLoadingDialogs()
        if (data != null && data.list != null){
            total = data.totalRecord
            // A refresh clears the old items first; a load-more keeps them, so a second page of 10
            // after a first page of 10 leaves 20 items.
            if (isRefresh) {
                list.clear()
                smart.finishRefresh(true)
            } else {
                smart.finishLoadMore(true)
            }
            list.addAll(data.list)
                adapter.setType(type)
                adapter.setNewData(list)
            // An empty result hides the RecyclerView and shows the no-data text instead.
            if (list.isEmpty()){
                rv_contract_manger.visibleOrGone(false)
                tv_no_data.visibleOrGone(true)
            }else{
                rv_contract_manger.visibleOrGone(true)
                tv_no_data.visibleOrGone(false)
            }
        }
    }

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {

    }

    override fun onError(msg: String?) {
        dismissLoadingDialogs()
        // Fails whichever indicator matches the request that was sent, using the same isRefresh
        // flag that getMangerList reads.
        if (isRefresh) {
            smart.finishRefresh(false)
        } else {
            smart.finishLoadMore(false)
        }
    }

    override fun getUrl(data: SignBean) {
        dismissLoadingDialogs()
        // Passes the URL from data.value, the contract-management title and type 1 as extras to
        // WebViewActivity.
        val bundle = Bundle()
        bundle.putString("url", data.value)
        bundle.putString("title", mContext.getString(R.string.str_city_manager_contract_management))
        bundle.putInt("type", 1)
        startActivity(Intent(this, WebViewActivity().javaClass).putExtras(bundle))
    }
}
