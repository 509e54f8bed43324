/*
 * Shows a brand's detail screen: a header list of detail images above a two-column grid of
 * recommended goods, loaded page by page from the presenter, plus an apply button that checks
 * signing status. initView builds both adapters and the header, then initEvent wires the item
 * clicks, the apply button, pull-to-refresh and load-more, and initData sends the first request.
 * Every request goes through presenter.getControlDetail with brandId, advId and pageNum. Each
 * reply comes back through getControlGoodDetail or onError. The fields isRefresh, pageNum, total,
 * list and url hold the shared state that decides whether a reply replaces or appends data, and
 * when paging stops.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.home.ControlDetailBean
import com.ixvetec.digitalpartner.bean.home.RecommendRes
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.home.ControlGoodDetailContract
import com.ixvetec.digitalpartner.presenter.home.ControlGoodPresenterPresenter
import com.ixvetec.digitalpartner.ui.adapter.home.ADA_ControlDetail
import com.ixvetec.digitalpartner.ui.adapter.home.HomeDetailAdapter
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class ACT_ControlGoodDetail : MVPActivity<ControlGoodDetailContract, ControlGoodPresenterPresenter>
    (), ControlGoodDetailContract {

    private lateinit var adapter: ADA_ControlDetail
    private lateinit var imgAdapter: HomeDetailAdapter
    /**
     * True while the pending request came from pull-to-refresh, so its reply clears old data and
     * finishes the refresh rather than the load-more.
     */
    private var isRefresh = false

    /**
     * Filled from the "show" intent extra; only when it is false does initView pass true to
     * visibleOrGone for the rl_bottom bar.
     */
    @JvmField
    var show: Boolean = false

    override fun getLayoutId(): Int =
        R.layout.act_control_good_detail


    /**
     * brandId, advId, name and goodIds are filled from intent extras of the same names; name also
     * becomes the title text.
     */
    @JvmField
    var brandId = ""

    @JvmField
    var advId = ""

    @JvmField
    var name = ""

    @JvmField
    var goodIds = ""

    /**
     * pageNum is the page last requested, starting at 1; total is the item count from the last
     * reply, compared with list.size to stop paging.
     */
    private var pageNum = 1
    private var total = 0
    private var url = mutableListOf<String>()

    /**
     * Collects recommended goods across pages; the item click handler reads it by position.
     */
    private var list = mutableListOf<RecommendRes>()

    override fun initView() {
        StatusBarUtils.setStatusBarColor(
            this,
            R.color.color_FFFFFF
        )
        adapter = ADA_ControlDetail(R.layout.item_control_detail)
        imgAdapter = HomeDetailAdapter(R.layout.item_home_detail_img)
        findViewById<TitleBar>(R.id.titlebar).centerTx?.text = name

        // The header is inflated with no parent and holds its own vertical list of detail images,
        // so the images scroll along with the grid.
        var view = LayoutInflater.from(this)
            .inflate(R.layout.item_add_head_control_detail_top, null, false)
        RecycleViewMangerUtil.setRecycleViewLl(
            view.findViewById(R.id.rv_control_detail_top),
            this,
            LinearLayoutManager.VERTICAL,
            imgAdapter
        )
        adapter.addHeaderView(view)
        RecycleViewMangerUtil.setRecycleViewGrid(
            this.findViewById(R.id.rv_control_detail),
            this,
            2,
            adapter
        )


        initEvent()

        if (show == false) {
            findViewById<RelativeLayout>(R.id.rl_bottom).visibleOrGone(true)
        }

    }

    private fun initEvent() {
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int ->
            var providerIds = arrayListOf<String>()
            // Only the clicked item's provider is passed on, wrapped in a one-element list.
            providerIds.add(list[i].providerId)
            ArouteHelper.goHomeDetail(list[i].goodsId, providerIds)?.navigation()
        }
        findViewById<RTextView>(R.id.rt_apply).setOnClickListener {
            showLoadingDialogs()
            // The brand comes from intent extras, the shop and provider ids from Constant, and
            // operatType is fixed to "1"; the map is sent as a JSON string.
            var map = HashMap<String, Any>()
            map["brandId"] = brandId
            map["brandName"] = name
            map["shopId"] = Constant.SHOPID
            map["shopType"] = Constant.SHOP_TYPE
            map["serviceProviderId"] = Constant.SERVICEID
            map["operatType"] = "1"
            var body: RequestBody =
                RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    JSON.toJSONString(map)
                )
            ApiRequest.getUserService().getOnceSign(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String?) {
                        dismissLoadingDialogs()
                        // A reply of "1" opens contract management; null or any other value opens
                        // the client relation page for this brand.
                        if (data == null) {
                            ArouteHelper.goRelationClient(brandId, name)?.navigation()
                        } else if (data == "1") {
                            ArouteHelper.goContractManger()?.navigation()
                        } else {
                            ArouteHelper.goRelationClient(brandId, name)?.navigation()
                        }
                    }

                    // Any failure closes the dialog and opens the sign-failure page.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialogs()
                        ArouteHelper.goSignFail()?.navigation()
                    }


                })


        }
        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                isRefresh = true
                // Resets paging so that the reply replaces everything from page 1, header images
                // included.
                pageNum = 1
                total = 0
                showLoadingDialogs()
                presenter.getControlDetail(brandId, advId, pageNum)
            }

        })
        findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Paging stops once all items are loaded: with total 20 and 20 goods in list,
                // load-more finishes at once with no request; otherwise the next page is
                // requested.
                if (total == list.size) {
                    findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(true)
                } else {
                    isRefresh = false
                    pageNum += 1
                    showLoadingDialogs()
                    presenter.getControlDetail(brandId, advId, pageNum)
                }
            }

        })
    }

    override fun initData() {
        super.initData()
        showLoadingDialogs()
        // On the first load isRefresh is false and pageNum is 1, so the reply fills both images
        // and goods and then finishes load-more.
        presenter.getControlDetail(brandId, advId, pageNum)
    }

    override fun createPresenter(): ControlGoodPresenterPresenter {
        return ControlGoodPresenterPresenter()
    }

    override fun getControlGoodDetail(data: ControlDetailBean?) {
        dismissLoadingDialogs()
        if (data != null) {
            total = data.total
            if (isRefresh) {
                list.clear()
                url.clear()
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
            } else {
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(true)
            }
            // Detail images are taken only from page 1; later pages only append goods.
            if (pageNum == 1) {
                url.addAll(data.detailUrl)
                imgAdapter.setNewData(url)
            }
            list.addAll(data.recommendResList)
            adapter.setNewData(list)
        }
    }

    override fun onError() {
        dismissLoadingDialogs()
        // Undoes the load-more page step so that the same page is requested again next time: a
        // failed page 3 sets pageNum back to 2.
        if (!isRefresh && pageNum > 1) {
            pageNum -= 1
        }
        // Both load-more and refresh are finished as failed, since this path does not check which
        // gesture started the request.
        findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore(false)

        findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(false)
    }

    override fun dismissLoadingDialog() {}

    override fun showLoadingDialog() {}

}
