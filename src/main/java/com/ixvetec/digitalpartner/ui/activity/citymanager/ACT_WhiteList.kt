/*
 * Shows a paged, pull-to-refresh list of white-list entries fetched for Constant.USERID, and lets
 * a tap on an entry send a request built from that entry's ids. initView sets up the binding and
 * adapter, and initEvent attaches the listeners, before initData asks for the first page. getData
 * and the click handler share pageNum and list: getData fills list, and the click handler removes
 * an entry once the request succeeds.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddWhiteListParmasBean
import com.ixvetec.digitalpartner.bean.ListBean
import com.ixvetec.digitalpartner.bean.WhiteListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActWhiteListBinding
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.ADA_ControlWhiteList
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity

/**
 *描述：白名单
 */
class ACT_WhiteList : BaseActivity() {
    lateinit var adapter: ADA_ControlWhiteList
    private lateinit var ding: ActWhiteListBinding
    override fun getLayoutId(): Int {
        return R.layout.act_white_list
    }

    /**
     * A refresh resets the page to 1 and load-more advances it; a failed load-more steps it back
     * so the same page is asked for again.
     */
    private var pageNum = 1
    /**
     * The adapter is handed this same list, so the removal in the click handler only needs
     * notifyDataSetChanged.
     */
    var list: MutableList<ListBean> = arrayListOf()
    override fun initView() {
        ding = DataBindingUtil.setContentView(this, getLayoutId())
        adapter = ADA_ControlWhiteList(R.layout.item_control_white_list)
        adapter.type = 1
        RecycleViewMangerUtil.setRecycleViewLl(ding.rvWhiteList, this, 1, adapter)
        initEvent()
    }

    override fun initData() {
        super.initData()
        getData(true)
    }

    /**
     * 实现添加白名单
     */
    private fun initEvent() {
        ding.smart.setOnRefreshListener {
            pageNum = 1
            getData(true)
        }
        ding.smart.setOnLoadMoreListener {
            // With nothing loaded there is no next page to ask for, so the footer closes and
            // pageNum stays as it is.
            if (list.isEmpty()) {
                ding.smart.finishLoadMore()
                return@setOnLoadMoreListener
            }
            pageNum += 1
            getData(false)
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            if (list.isEmpty()) {
                return@setOnItemClickListener
            }
            // Entries with status 2 are ignored on tap, so no request is sent for them.
            if (list[position].status == 2) {
                return@setOnItemClickListener
            }
            showLoadingDialogs()
            val addWhiteListParmasBean = AddWhiteListParmasBean(
                2,
                list[position].brandId,
                list[position].providerId,
                list[position].applyShopId,
                list[position].applyUserId
            )
            ApiRequest.getCityManagerService().getAddWhiteList(addWhiteListParmasBean)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String?>() {
                    override fun onSuccess(data: String?) {
                        dismissLoadingDialogs()
                        // The tapped entry is dropped locally instead of fetching the page again.
                        list.removeAt(position)
                        this@ACT_WhiteList.adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialogs()
                    }
                })
        }
    }

    /**
     * Asks for page pageNum with 20 rows. When refresh is true, list is cleared so the page
     * replaces it; otherwise the page is appended. Either way the matching spinner is closed.
     */
    private fun getData(refresh: Boolean) {
        ApiRequest.getCityManagerService().getWhiteList(
            pageNum, 20, 1, Constant.USERID
        )
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<WhiteListBean?>() {
                override fun onSuccess(data: WhiteListBean?) {
                    if (refresh) {
                        list.clear()
                        ding.smart.finishRefresh(true)
                    } else {
                        ding.smart.finishLoadMore(true)
                    }
                    // A null body adds nothing, so after a refresh list stays cleared and the
                    // empty text is shown.
                    if (data != null) {
                        data.list?.let { list.addAll(it) }
                        adapter.setNewData(list)
                    }
                    if (list.isEmpty()) {
                        ding.tvNoData.visibleOrGone(true)
                        ding.rvWhiteList.visibleOrGone(false)
                    } else {
                        ding.tvNoData.visibleOrGone(false)
                        ding.rvWhiteList.visibleOrGone(true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (refresh) {
                        ding.smart.finishRefresh(false)
                    } else {
                        // This undoes the increment from the load-more listener; for example, a
                        // failed request for page 3 leaves pageNum at 2.
                        pageNum -= 1
                        ding.smart.finishLoadMore(false)
                    }
                    // After a failed load-more, rows already loaded stay visible.
                    ding.tvNoData.visibleOrGone(list.isEmpty())
                    ding.rvWhiteList.visibleOrGone(list.isNotEmpty())
                }
            })
    }
}
