/*
 * Shows a supplier's goods as a paged, searchable list with pull to refresh and load more, using
 * ClassDetailPrsenter to fetch pages. Every request goes through getData, which records the search
 * text and sends it with the current pageNum and the supplier id from the host ACT_SupplierDetail.
 * isRefresh tells the presenter callbacks getDetail and onError whether to replace or append
 * results and which SmartRefreshLayout indicator to finish. For that reason, isRefresh and pageNum
 * must be set before each getData call.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.bean.fenlei.InfoBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.FraSupplierGoodBinding
import com.ixvetec.digitalpartner.presenter.contract.fenlei.FenLeiDetailConstract
import com.ixvetec.digitalpartner.presenter.fenlei.ClassDetailPrsenter
import com.ixvetec.digitalpartner.ui.activity.home.ACT_SupplierDetail
import com.ixvetec.digitalpartner.ui.adapter.ADA_Classification_choice
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPFragment

class FRA_SupplierGood : MVPFragment<FenLeiDetailConstract.View, ClassDetailPrsenter>(), FenLeiDetailConstract.View {
    private var ding: FraSupplierGoodBinding? = null
    private lateinit var adapter: ADA_Classification_choice
    private var pageNum = 1
    private var isRefresh = true
    /**
     * Backs both the adapter and item clicks, so click positions index straight into it.
     */
    private var infoBean: MutableList<InfoBean> = mutableListOf()
    /**
     * Holds the last search text sent; load more reuses it so further pages follow the same query.
     */
    private var lastName = ""

    /**
     * Called from outside with a new search term; it starts over at page 1 and replaces the
     * current results.
     */
    fun getSupplierSearch(search: String) {
        pageNum = 1
        isRefresh = true
        getData(search)
    }

    private var title = ""
    private var id = ""
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        id = (activity as ACT_SupplierDetail).id
        title = (activity as ACT_SupplierDetail).getText()
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        ding = rootView?.let { DataBindingUtil.bind<FraSupplierGoodBinding>(it) }
        adapter = ADA_Classification_choice(R.layout.item_classification_choice_ll, 1)
        ding?.rvSupplier?.let { RecycleViewMangerUtil.setRecycleViewLl(it, context, 1, adapter) }
        initEvent()
    }

    private fun initEvent() {
        ding?.smart?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // With nothing loaded there is no page to follow, so the indicator is stopped and
                // no request is sent.
                if (infoBean.isEmpty()) {
                    ding?.smart?.finishLoadMore()
                    return
                }
                pageNum += 1
                isRefresh = false
                getData(lastName)
            }
        })
        ding?.smart?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                isRefresh = true
                pageNum = 1
                // Refresh reloads with an empty search text, so it drops any active search.
                getData("")
            }
        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                i: Int
            ) {
                ArouteHelper.goHomeDetail(infoBean[i].goodsId, infoBean[i].providerIds)
                    ?.navigation()
            }
        })
    }

    private fun getData(name: String) {
        lastName = name
        // The request carries the shop id from Constant, the search text, pageNum and this
        // supplier's id; the other arguments are fixed.
        presenter.getDetail(
            FenLeiInfoBean(
                Constant.SHOPID, arrayListOf(),
                name, "sort", arrayListOf(), "", 20, "",
                pageNum, 0, 1, 0, 4, id, arrayListOf()
            )
        )
    }

    override fun initData() {
        super.initData()
        getData("")
    }

    override fun createPresenter(): ClassDetailPrsenter {
        return ClassDetailPrsenter()
    }

    override fun getFenLei(bean: FenLeiListBean) {
    }

    override fun getDetail(data: FenLeiDetailBean?) {
        if (data != null) {
            // A refresh empties the list before adding page 1; a load more keeps the earlier pages
            // and appends the new one after them.
            if (isRefresh) {
                infoBean.clear()
                ding?.smart?.finishRefresh(true)
            } else {
                ding?.smart?.finishLoadMore(true)
            }
            data.list?.let { infoBean.addAll(it) }
            if (infoBean.isEmpty()) {
                ding?.rvSupplier?.let { it.visibleOrGone(false) }
                ding?.tvNoData?.let { it.visibleOrGone(true) }
            } else {
                ding?.rvSupplier?.let { it.visibleOrGone(true) }
                ding?.tvNoData?.let { it.visibleOrGone(false) }
            }
            // The same infoBean instance is handed over each time, so the adapter shows exactly
            // the accumulated pages.
            adapter.setNewData(infoBean)
        }
    }

    override fun onError() {
        if (isRefresh) {
            ding?.smart?.finishRefresh(false)
        } else {
            // Rolls back the increment from onLoadMore so the failed page is requested again next
            // time; if page 3 fails, pageNum returns to 2 and the next load more asks for page 3.
            pageNum -= 1
            ding?.smart?.finishLoadMore(false)
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fra_supplier_good
    }
}
