/*
 * Shows shop performance figures for a date range: a header of totals and a paged list of shops
 * that the user can pull to refresh or scroll to load more. initView builds the screen and
 * initData starts the first request. Each request goes through getData, which sets the page and
 * the refresh flag before asking the presenter. The presenter answers through getShopData or
 * onError. The filter popup changes the dates, and a search event or the close icon changes
 * shopId; every one of these restarts loading from page 1.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TouristBrandListBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceShopBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceShopListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.databinding.ActShopPerformanceAnalysisBinding
import com.ixvetec.digitalpartner.databinding.ItemHeadShopPerformanceBinding
import com.ixvetec.digitalpartner.event.TouristPerformanceSearchEvent
import com.ixvetec.digitalpartner.interface_.OnCancelListener
import com.ixvetec.digitalpartner.presenter.ShopPerformancePresenter
import com.ixvetec.digitalpartner.presenter.TouristPerformanceContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_ShopPerformance
import com.ixvetec.digitalpartner.ui.widgets.TouristPerformancePopuWindow
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.TimeHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the ShopView for ShopPerformancePresenter, so every result of presenter.getData comes
 * back through the callbacks overridden below.
 */
class ACT_ShopPerformanceAnalysis : MVPActivity<TouristPerformanceContract.ShopView, ShopPerformancePresenter>(), TouristPerformanceContract.ShopView {
    override fun createPresenter(): ShopPerformancePresenter {
        return ShopPerformancePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_shop_performance_analysis
    }

    /**
     * Assigned by setContentView in initView, so nothing may touch it before initView has run.
     */
    lateinit var dataBinding: ActShopPerformanceAnalysisBinding

    //标题栏点击事件，弹出隐藏筛选框
    var isClick = false

    //筛选框
    lateinit var touristPerformancePopuWindow: TouristPerformancePopuWindow

    lateinit var adapter: ADA_ShopPerformance

    //数据页头
    var viewItem: ItemHeadShopPerformanceBinding? = null

    /**
     * Empty until a search event supplies a shop, and reset to empty by the close icon; it is sent
     * unchanged with every request.
     */
    private var shopId = ""

    /**
     * Defaults to today's date when the activity is created, and is replaced only when the filter
     * popup is confirmed.
     */
    private var endDate = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())

    //开始时间，默认为本月第一天
    private var startDate = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfMonthStart())

    //页数
    private var pageNum = 1

    /**
     * Sent with every request and never changed in this class.
     */
    private var dateType = 6

    /**
     * Records whether the request in flight was a refresh, so the callbacks know whether to clear
     * the list, which finish call to make and whether to roll back pageNum.
     */
    private var isRefresh = false

    /**
     * Holds every page received since the last refresh and is handed to the adapter as its data.
     */
    private val list = arrayListOf<TouristPerformanceShopListBean>()

    override fun initView() {
        EventBus.getDefault().register(this)
        dataBinding = DataBindingUtil.setContentView(this@ACT_ShopPerformanceAnalysis, getLayoutId())
        // The title bar is measured with UNSPECIFIED specs because it has not been laid out yet.
        // For example, on a 1920 px tall screen with a 144 px title bar, the popup gets 1776 px of
        // height.
        dataBinding.titlebar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = dataBinding.titlebar.getMeasuredHeight()
        touristPerformancePopuWindow = TouristPerformancePopuWindow(this@ACT_ShopPerformanceAnalysis, (resources.displayMetrics.heightPixels - height))
        // This call needs the popup to exist already; it puts the button in its normal style and
        // makes sure the popup is hidden.
        cancleChoice(false)
        dataBinding.edit.background = ShapeBuilder().apply {
            shape(Shape.RECTANGLE)
            corner(25f)
            solid(R.color.color_F3F4F7)
        }.build()
        adapter = ADA_ShopPerformance(R.layout.item_shop_performance)
        RecycleViewMangerUtil.setRecycleViewLl(dataBinding.rvShop, this@ACT_ShopPerformanceAnalysis, 1, adapter)
        val headView = LayoutInflater.from(this@ACT_ShopPerformanceAnalysis)
            .inflate(R.layout.item_head_shop_performance, null)
        // The header is bound separately and its summary row stays hidden until the first response
        // fills it.
        viewItem = DataBindingUtil.bind(headView)
        viewItem?.ll?.visibleOrGone(false)
        adapter.addHeaderView(headView)
        initEvent()
    }

    override fun initData() {
        super.initData()
        getData(true)
    }

    /**
     * On a refresh the page goes back to 1; otherwise it moves to the next page. For example,
     * after pages 1 and 2 have loaded, a load more asks for page 3.
     */
    private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        this.isRefresh = isRefresh
        presenter.getData(shopId, pageNum, startDate, endDate, dateType)
    }

    private fun initEvent() {
        // Each tap flips isClick and opens or closes the popup to match.
        dataBinding.titlebar.rightTx?.setOnClickListener {
            if (!isClick) {
                isClick = true
                cancleChoice(isClick)
            } else {
                isClick = false
                cancleChoice(isClick)
            }
        }
        // Removes the shop filter and reloads from page 1 with the current dates.
        dataBinding.ivClose.setOnClickListener {
            shopId = ""
            getData(true)
            dataBinding.edit.setText("")
            dataBinding.ivClose.visibleOrGone(false)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            ArouteHelper.goCityManagerTouristPerformanceAnalysisEnterprise(list[position].id, list[position].name)?.navigation()
        }
        dataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }
        })
        dataBinding.ll.setOnClickListener {
            ArouteHelper.goTouristPerformanceSearch()?.navigation()
        }
        // The popup is open when confirm is pressed, so flipping isClick closes it. Note that the
        // end date is the first argument and the start date the second.
        touristPerformancePopuWindow.setOnConfirmListener(object : TouristPerformancePopuWindow.OnConfirmListener {
            override fun confirmListener(strEnd: String, strStart: String, types: Int, string: String) {
                isClick = !isClick
                cancleChoice(isClick)
                startDate = strStart
                endDate = strEnd
                getData(true)
            }

            override fun confirmClassOrBrandListener(strEnd: String, strStart: String, type: Int, brandBean: TouristBrandListBean, classificationBean: String, string: String) {

            }
        }).setCancelListener(object : OnCancelListener {
            // Cancel also flips isClick, which closes the popup and restores the normal button
            // style, without reloading.
            override fun cancel() {
                isClick = !isClick
                cancleChoice(isClick)
            }
        })
    }

    //弹出或隐藏筛选框，并切换标题栏右侧按钮样式
    private fun cancleChoice(click: Boolean) {
        if (click) {
            dataBinding.titlebar.rightTx?.setTextColor(
                ContextCompat.getColor(
                    this@ACT_ShopPerformanceAnalysis, R.color.color_00B2B3))
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen_choice, 0)
            touristPerformancePopuWindow.showLocation(dataBinding.titlebar)
        } else {
            dataBinding.titlebar.rightTx?.setTextColor(
                ContextCompat.getColor(
                    this@ACT_ShopPerformanceAnalysis, R.color.color_303333))
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen_normal_choice, 0)
            touristPerformancePopuWindow.dismiss()
        }
    }

    /**
     * The header totals are overwritten by every response. The list is cleared only on a refresh
     * before the new items are added. If a refresh returns no items, the empty view is shown and
     * the adapter is left as it was.
     */
    override fun getShopData(data: TouristPerformanceShopBean) {
        viewItem?.apply {
            tvNewCustomerNumberCount.text = data.newCustomerTotal.toString()
            tvNewPurchasingNumberCount.text = data.rebuyMemberTotal.toString()
            tvNewPurchasingUnitCount.text = data.rebuyTotal.toString()
            tvTotalStore.text = data.shopTotal.toString()
            ll.visibleOrGone(true)
        }
        if (isRefresh) {
            list.clear()
            dataBinding.smart.finishRefresh(true)
        } else {
            dataBinding.smart.finishLoadMore(true)
        }
        list.addAll(data.list)
        if (list.isEmpty()) {
            dataBinding.tvNoData.visibleOrGone(true)
            dataBinding.rvShop.visibleOrGone(false)
        } else {
            dataBinding.tvNoData.visibleOrGone(false)
            dataBinding.rvShop.visibleOrGone(true)
            adapter.setNewData(list)
        }
    }

    /**
     * Both finish calls are made because a failure may come from either kind of request. Items
     * loaded earlier are kept and stay visible.
     */
    override fun onError(type: Int) {
        dataBinding.smart.finishRefresh(false)
        dataBinding.smart.finishLoadMore(false)
        // A failed load more did not fill its page, so the next attempt asks for the same page.
        if (!isRefresh) {
            pageNum -= 1
        }
        if (list.isEmpty()) {
            dataBinding.tvNoData.visibleOrGone(true)
            dataBinding.rvShop.visibleOrGone(false)
        } else {
            dataBinding.tvNoData.visibleOrGone(false)
            dataBinding.rvShop.visibleOrGone(true)
        }
    }

    /**
     * Runs on the main thread because it updates views. It only receives events while registered,
     * which is from initView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSearchData(event: TouristPerformanceSearchEvent) {
        dataBinding.ivClose.visibleOrGone(true)
        shopId = event.bean.shopId
        dataBinding.edit.setText(event.bean.shopName)
        getData(true)
    }

    /**
     * The popup is dismissed here so it does not outlive its activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        touristPerformancePopuWindow.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both loading dialog callbacks simply pass on to the base activity's helpers.
     */
    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
