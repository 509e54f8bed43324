/*
 * Shows one shop's report: a header holds new-customer, repurchasing-member and repurchase totals,
 * and below it sits a paged list of rows. Every report request sends the current filter fields
 * (date range, brand, classification, page) to the presenter. Its success callback fills
 * shopReportList, which the adapter and the item-click handler share. The title bar's right text
 * opens and closes a filter popup, and its first press also requests the brand list that fills the
 * popup. Confirming the popup stores new filters and reloads from page 1; refresh also restarts at
 * page 1, while load-more requests mCurPage, which each success advances.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ShopReportDetailBean
import com.ixvetec.digitalpartner.bean.ShopReportDetailListBean
import com.ixvetec.digitalpartner.bean.TouristBrandListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActTouristPerformanceAnalysisEnterpriseBinding
import com.ixvetec.digitalpartner.databinding.ItemHeadShopEnterpriseBinding
import com.ixvetec.digitalpartner.interface_.OnCancelListener
import com.ixvetec.digitalpartner.presenter.citymanager.TouristPerformanceAnalysisEnterprisePresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.TouristPerformanceAnalysisEnterpriseContract
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_ShopPerformanceAnalysisEnterprise
import com.ixvetec.digitalpartner.ui.widgets.TouristPerformancePopuWindow
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity

/**
 * The presenter calls back into the contract's view methods below with report results, brand-list
 * results and loading state.
 */
class ACT_TouristPerformanceAnalysisEnterprise : MVPActivity<TouristPerformanceAnalysisEnterpriseContract.View, TouristPerformanceAnalysisEnterprisePresenter>(), TouristPerformanceAnalysisEnterpriseContract.View {

    private lateinit var dataBinding: ActTouristPerformanceAnalysisEnterpriseBinding

    lateinit var adapter: ADA_ShopPerformanceAnalysisEnterprise
    lateinit var touristPerformancePopuWindow: TouristPerformancePopuWindow
    override fun createPresenter(): TouristPerformanceAnalysisEnterprisePresenter {
        return TouristPerformanceAnalysisEnterprisePresenter()
    }

    /**
     * The generated injector sets this from the "shopId" extra, keeping this initial value when
     * the extra is absent.
     */
    @Autowired
    @JvmField
    var shopId = "" //店铺ID

    @Autowired
    @JvmField
    var shopName = "" //店铺

    /**
     * Binding of the list header whose text views receive the totals from each successful load.
     */
    var viewItem: ItemHeadShopEnterpriseBinding? = null
    /**
     * True while the filter popup is meant to be open: a title tap toggles it, a confirm clears it
     * and a cancel flips it.
     */
    var isClick: Boolean = false
    override fun initView() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // The title bar is measured with unspecified specs to get its height before layout, so the
        // popup fills the rest of the screen, e.g. 1920 px screen minus a 144 px bar gives 1776.
        val width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        dataBinding.titlebar.measure(width, height)
        val titleBarHei = dataBinding.titlebar.measuredHeight
        touristPerformancePopuWindow = TouristPerformancePopuWindow(this, resources.displayMetrics.heightPixels - titleBarHei)
        // Must run after the popup exists, since it calls dismiss on that lateinit field; it sets
        // the unselected colour and icon at start.
        cancleChoice(false)


        dataBinding.titlebar.centerTx?.text = shopName
        dataBinding.srlShopInfo.setEnableRefresh(true)
        adapter = ADA_ShopPerformanceAnalysisEnterprise(R.layout.item_shop_performance_nalysis_enterprise)
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_head_shop_enterprise, null)

        viewItem = DataBindingUtil.bind(inflate)
        adapter.addHeaderView(inflate)
        val rvShopInfo = findViewById<RecyclerView>(R.id.rv_shop_info)
        RecycleViewMangerUtil.setRecycleViewLl(rvShopInfo, mContext, 1, adapter)
        // The adapter shows this list; each successful load fills it and shows it again.
        adapter.setNewData(shopReportList)

        dataBinding.srlShopInfo.setOnLoadMoreListener {
            // By now mCurPage already points at the page after the last loaded one, because each
            // success increments it.
            presenter.getShopReportDetailData(shopId, Constant.USERID, mCurPage, dateType, startDate, endDate, brandId, classificationType)
        }
        dataBinding.srlShopInfo.setOnRefreshListener {
            mCurPage = 1
            presenter.getShopReportDetailData(shopId, Constant.USERID, mCurPage, dateType, startDate, endDate, brandId, classificationType)
        }
        adapter.setOnItemClickListener { _, view, i ->
            if (shopReportList[i].type == 1) {
                ArouteHelper.goCityManagerTouristPerformanceAnalysisCustomerDetailsForNewCustomers(shopReportList[i].id)
                        ?.navigation()
            } else {
                ArouteHelper.goCityManagerTouristPerformanceAnalysisCustomerDetailsRepurchase(shopReportList[i].id)
                        ?.navigation()
            }
        }

        initEvent()
    }

    /**
     * Null means no classification filter; the popup confirm sets 1 or 2 from the chosen text.
     */
    var classificationType: Int? = null//分类

    /**
     * 根据 click 显示或关闭筛选弹窗
     */
    private fun cancleChoice(click: Boolean) {
        // True highlights the filter button and shows the popup under the title bar; false
        // restores the normal look and dismisses it.
        if (click) {
            dataBinding.titlebar.rightTx?.setTextColor(ContextCompat.getColor(this, R.color.color_00B2B3))
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen_choice, 0)
            touristPerformancePopuWindow.showLocation(dataBinding.titlebar)
        } else {
            dataBinding.titlebar.rightTx?.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen_normal_choice, 0)
            touristPerformancePopuWindow.dismiss()


        }
    }

    var isFirstClickScreening = true

    private fun initEvent() {
        dataBinding.titlebar.rightTx?.setOnClickListener {
            // The brand list is requested only on the first tap; later taps reuse what the popup
            // already holds.
            if (isFirstClickScreening) {
                isFirstClickScreening = false
                presenter.getTouristPerformanceAnalysisBrandListData()

            }
            if (!isClick) {
                isClick = true
                cancleChoice(isClick)
            } else {
                isClick = false
                cancleChoice(isClick)
            }
        }
        touristPerformancePopuWindow.setOnConfirmListener(object : TouristPerformancePopuWindow.OnConfirmListener {
            // This confirm path only closes the popup and leaves the filters and list unchanged.
            override fun confirmListener(strEnd: String, strStart: String, type: Int, string: String) {
                isClick = false
                cancleChoice(isClick)
            }

            override fun confirmClassOrBrandListener(strEnd: String, strStart: String, type: Int, brandBean: TouristBrandListBean, classificationBean: String, string: String) {
                isClick = false
                cancleChoice(isClick)
                // The confirmed dates and brand replace the current filters before the reload
                // below uses them.
                startDate = strStart
                endDate = strEnd
                brandId = brandBean.brandId
                // Any text other than the two listed maps to 2, so "复购" and unexpected values both
                // give 2.
                classificationType = when (classificationBean) {
                    "全部" -> {
                        null
                    }
                    "新客" -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
                // A filter change restarts paging so the success callback clears the old rows.
                mCurPage = 1
                presenter.getShopReportDetailData(shopId, Constant.USERID, mCurPage, dateType, startDate, endDate, brandId, classificationType)

            }
        })
                .setCancelListener(object : OnCancelListener {
                    override fun cancel() {
                        // Cancel flips the flag instead of clearing it, so it depends on isClick
                        // matching the popup's state.
                        isClick = !isClick
                        cancleChoice(isClick)
                    }
                })
    }

    /**
     * Stays 6 throughout this class and is sent with every report request.
     */
    var dateType = 6
    /**
     * The default range runs from the time TimeHelper gives for the month's start to the current
     * time, both formatted by TimeHelper.
     */
    var startDate = com.ixvetec.modulebase.utils.TimeHelper.transferLongToDateYMD(com.ixvetec.modulebase.utils.TimeHelper.getTimeOfMonthStart())
    var endDate = com.ixvetec.modulebase.utils.TimeHelper.transferLongToDateYMD(System.currentTimeMillis())

    var shopReportList: MutableList<ShopReportDetailListBean> = ArrayList()
    var brandId = ""

    /**
     * Next page to request: 1 after refresh or filter confirm, incremented on every success.
     */
    private var mCurPage: Int = 1

    override fun initData() {
        super.initData()
        // Initial load with the injected shopId and the default filters.
        presenter.getShopReportDetailData(shopId, Constant.USERID, mCurPage, dateType, startDate, endDate, brandId, classificationType)

    }

    override fun getTouristPerformanceAnalysisBrandListDataSuccess(data: ArrayList<TouristBrandListBean>) {
        // The popup is marked open before it receives the brand and classification choices.
        touristPerformancePopuWindow.setOpen(true)
        touristPerformancePopuWindow.setBrandData(data)
        // These texts are the ones the confirm listener matches to set classificationType.
        touristPerformancePopuWindow.setClassData(arrayListOf("全部", "新客", "复购"))
    }

    override fun getShopReportDetailDataSuccess(data: ShopReportDetailBean) {
        // Any success hides the empty view, even when the page has no rows.
        dataBinding.tvNoData.visibleOrGone(false)
        dataBinding.srlShopInfo.visibleOrGone(true)
        dataBinding.srlShopInfo.finishRefresh()
        dataBinding.srlShopInfo.finishLoadMore()
        // A first page replaces the rows and a later one is appended, in place so item clicks look
        // up the same entries the adapter shows; load-more then asks for the page after it.
        if (mCurPage == 1) shopReportList.clear()
        shopReportList.addAll(data.list)
        mCurPage++
        viewItem?.tvNewCustomerNumberCount!!.text = data.newCustomerTotal.toString()
        viewItem?.tvNewPurchasingNumberCount!!.text = data.rebuyMemberTotal.toString()
        viewItem?.tvNewPurchasingUnitCount!!.text = (data.rebuyTotal).toString()
        // The same list instance is handed back so the adapter redraws with the merged rows.
        adapter.setNewData(shopReportList)
    }

    override fun getShopReportDetailDataFailed() {
        // Both finish calls run whichever gesture started the request.
        dataBinding.srlShopInfo.finishRefresh()
        dataBinding.srlShopInfo.finishLoadMore()
        // On failure the empty view shows only when no earlier page was loaded.
        dataBinding.tvNoData.visibleOrGone(shopReportList.isEmpty())
        dataBinding.srlShopInfo.visibleOrGone(shopReportList.isNotEmpty())
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_tourist_performance_analysis_enterprise
    }
}
