/*
 * Shows a performance screen with two tabs, each loaded through the presenter for the date range
 * picked in a filter popup. The HBT tab (type true, shown first) fills a summary panel and a brand
 * list that collapses to five rows. The other tab fills a two-row list. Data arrives in
 * getHBTShopData and getTouristData, and both fields are read from the shared startDate, endDate,
 * position and strDay. The popup's confirm callback rewrites that state and reloads both tabs.
 * isClick tracks whether the popup is meant to be open, and every open or close goes through
 * cancleChoice.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.forjrking.drawable.ShapeBuilder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ADA_TouristPerformanceBean
import com.ixvetec.digitalpartner.bean.BrandStatisticsBean
import com.ixvetec.digitalpartner.bean.HBTShopBean
import com.ixvetec.digitalpartner.bean.HBTShopParamsBean
import com.ixvetec.digitalpartner.bean.TouristBrandBean
import com.ixvetec.digitalpartner.bean.TouristBrandListBean
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.databinding.ActTouristPerformanceBinding
import com.ixvetec.digitalpartner.interface_.OnCancelListener
import com.ixvetec.digitalpartner.presenter.TouristPerformanceContract
import com.ixvetec.digitalpartner.presenter.TouristPerformancePresenter
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_BrandTourist
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_TouristPerformance
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.TouristPerformancePopuWindow
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.TimeHelper

class ACT_TouristPerformanceAnalysis : MVPActivity<TouristPerformanceContract.View, TouristPerformancePresenter>(),
    TouristPerformanceContract.View, ADA_TouristPerformance.onTouristClickListener {

    /**
     * The default range runs from the first day of the current month up to now, and strDay is the
     * matching label shown in tvTime.
     */
    private var startDate: String = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfMonthStart())
    private var endDate: String = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
    private var strDay = "本月"

    //筛选时间类型
    private var position = 4

    //true 为活动拓展，false 为新客拓展
    private var type = true


    /**
     * Set once tourist data has arrived, so later switches to the XKT tab reuse the loaded list
     * instead of asking again.
     */
    private var isFirstXKT = false


    var isClick = false
    /**
     * Nothing in this class changes pageNum, so every HBT request asks for page 1 with 20 rows.
     */
    private var pageNum = 1
    private var isShow = false

    lateinit var adapter: ADA_TouristPerformance
    /**
     * The adapter is built on this same list, so getTouristData changes it in place and then
     * notifies the adapter.
     */
    var list = mutableListOf<ADA_TouristPerformanceBean>()

    lateinit var hbtAdapter: ADA_BrandTourist
    /**
     * hbtList holds every brand. minHbtList holds its first five, or all of them when there are
     * five or fewer. Because both start at the same index, an item index points to the same brand
     * in either list.
     */
    private var hbtList = mutableListOf<BrandStatisticsBean>()
    private var minHbtList = mutableListOf<BrandStatisticsBean>()

    private lateinit var dataBinding: ActTouristPerformanceBinding
    lateinit var touristPerformancePopuWindow: TouristPerformancePopuWindow

    override fun getLayoutId() = R.layout.act_tourist_performance

    override fun createPresenter() = TouristPerformancePresenter()

    override fun initView() {

        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())

        // rlTop has not been laid out yet, so it is measured with UNSPECIFIED specs. The popup
        // then gets the screen height minus that bar, which lets it fill the area below the bar.
        val rlWidth: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val rlHeight: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        dataBinding.rlTop.measure(rlWidth, rlHeight)
        touristPerformancePopuWindow = TouristPerformancePopuWindow(this, resources.displayMetrics.heightPixels - dataBinding.rlTop.measuredHeight)


        dataBinding.tvTime.text = strDay

        // Only pull-to-refresh is used, and a refresh reloads just the visible tab through
        // getData.
        dataBinding.smart.setEnableLoadMore(false)

        setTextColor(type)
        // Called with false to set the idle look of the filter button without showing the popup.
        cancleChoice(false)
        adapter = ADA_TouristPerformance(this, list)
        hbtAdapter = ADA_BrandTourist(R.layout.item_brand_tourist)
        adapter.setOnTouristClickListener(this)
        RecycleViewMangerUtil.setRecycleViewLl(dataBinding.rvTouristPerformance, this, 1, adapter)
        RecycleViewMangerUtil.setRecycleViewLl(dataBinding.hbtTopView.rvHbt, this, 1, hbtAdapter)
        initEvent()
    }

    override fun initData() {
        super.initData()
        // type starts as true, so the first load is the HBT request.
        getData()
    }

    private fun initEvent() {
        dataBinding.back.clickNoRepeat {
            finish()
        }
        // Toggles the brand list between the five-row minHbtList and the full hbtList, and flips
        // the label and arrow icon to match.
        dataBinding.includeShow.llShow.clickNoRepeat {
            if (isShow) {
                dataBinding.includeShow.tvShow.text = "展开"
                dataBinding.includeShow.tvShow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0)
                isShow = !isShow
                hbtAdapter.setNewData(minHbtList)

            } else {
                dataBinding.includeShow.tvShow.text = "收起"
                dataBinding.includeShow.tvShow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_back_up, 0)
                isShow = !isShow
                hbtAdapter.setNewData(hbtList)

            }
        }

        dataBinding.smart.setOnRefreshListener {
            getData()
        }


        //门店统计查看详情
        dataBinding.hbtTopView.rlNoPlaceShop.clickNoRepeat {
            ArouteHelper.goNotPlaceShop(TouristHBTPutParamsBean(1, "", startDate, endDate, position, strDay, "全部", "全部"))?.navigation()
        }
        //品牌查看详情
        hbtAdapter.setOnItemClickListener { _, _, index ->
            ArouteHelper.goNotPlaceShop(TouristHBTPutParamsBean(1, hbtList[index].brandId, startDate, endDate, position, strDay, hbtList[index].brandName, "全部"))?.navigation()
        }
        //未下单门店客商
        dataBinding.idHbtBottomView.clickNoRepeat {
            ArouteHelper.goNotPlaceShop(TouristHBTPutParamsBean(2, "", startDate, endDate, position, strDay, "", ""))?.navigation()
        }
        //新增门店
        dataBinding.hbtTopView.rlNewShop.clickNoRepeat {
            ArouteHelper.goCityManagerCustomerManagement(startDate, endDate)?.navigation()
        }
        //自营
        dataBinding.hbtTopView.rlOrderCount.clickNoRepeat {
            gotoOrderManagement(1)
        }
        //第三方
        dataBinding.hbtTopView.rlReturnsAndRefunds.clickNoRepeat {
            gotoOrderManagement(0)
        }


        //筛选
        dataBinding.tvChoice.clickNoRepeat {
            // Each tap flips isClick, and cancleChoice then shows or hides the popup to match.
            if (!isClick) {
                isClick = true
                cancleChoice(isClick)
            } else {
                isClick = false
                cancleChoice(isClick)
            }
        }
        //新客拓展
        dataBinding.tvXkt.clickNoRepeat {
            type = false
            setTextColor(type)
            // Closing an open popup here also resets isClick, so the next filter tap opens it
            // again.
            if (touristPerformancePopuWindow.isShowing) {
                isClick = false
                cancleChoice(isClick)
            }
            dataBinding.netScroll.visibleOrGone(false)
            dataBinding.rvTouristPerformance.visibleOrGone(true)
            // After the first successful load, switching back only changes which view is visible.
            // A new range from the popup still reloads through getAllData.
            if (!isFirstXKT) {
                getData()
            }
        }
        //活动拓展
        dataBinding.tvHbt.clickNoRepeat {
            type = true
            setTextColor(type)
            if (touristPerformancePopuWindow.isShowing) {
                isClick = false
                cancleChoice(isClick)
            }
            dataBinding.netScroll.visibleOrGone(true)
            dataBinding.rvTouristPerformance.visibleOrGone(false)
        }
        touristPerformancePopuWindow.setOnConfirmListener(object : TouristPerformancePopuWindow.OnConfirmListener {
            override fun confirmListener(strEnd: String, strStart: String, type: Int, string: String) {
                // The popup's type is one-based. For example, type 7 gives position 6, which fails
                // the position < 6 check, so tvTime shows the popup's own start and end values
                // instead of the preset label.
                position = type - 1
                // The popup was opened with isClick true, so flipping it here sets it to false and
                // cancleChoice dismisses the popup.
                isClick = !isClick
                cancleChoice(isClick)
                startDate = strStart
                endDate = strEnd
                strDay = string
                if (position < 6) {
                    dataBinding.tvTime.text = string
                } else {
                    dataBinding.tvTime.text = "${touristPerformancePopuWindow.getStart}-${touristPerformancePopuWindow.getEnd}"
                }

                // Both tabs are reloaded, so the tab not on screen also matches the new range when
                // the user switches to it.
                getAllData()
            }

            override fun confirmClassOrBrandListener(strEnd: String, strStart: String, type: Int, brandBean: TouristBrandListBean, classificationBean: String, string: String) {
                // Stores the type as position without subtracting one and without reloading any
                // data. The dates and the brand argument are ignored.
                position = type
            }


        }).setCancelListener(object : OnCancelListener {
            override fun cancel() {
                // Cancelling resets the filter button and closes the popup in the same way as a
                // confirm, but leaves the dates unchanged.
                isClick = !isClick
                cancleChoice(isClick)
            }

        })
    }

    private fun gotoOrderManagement(pro: Int) {
        val bundle = Bundle()
        // The query fields are appended straight onto ConstantApi.cityUrl. pro is 1 from the
        // self-operated row and 0 from the third-party row, and the date range matches the one on
        // screen.
        bundle.putString("url", "${ConstantApi.cityUrl}shopId=${Constant.SERVICEID}&userId=${Constant.USERID}&payTimeStart=$startDate&payTimeEnd=$endDate&proprietary=$pro")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * 刷新全部数据
     */
    private fun getAllData() {
        // Sends both requests at once. Each response finishes the refresh indicator on its own.
        presenter.getHBTData(HBTShopParamsBean(endDate, startDate, Constant.USERID, pageNum, 20, Constant.SERVICEID))
        // The constant 6 is passed unchanged to the presenter in both places that load tourist
        // data.
        presenter.getData(startDate, endDate, 6)
    }

    /**
     * 根据是新增还是活动拓展刷新
     */
    private fun getData() {
        if (type) {
            presenter.getHBTData(HBTShopParamsBean(endDate, startDate, Constant.USERID, pageNum, 20,Constant.SERVICEID))
        } else {
            presenter.getData(startDate, endDate, 6)
        }

    }


    /**
     * 设置选中颜色
     */
    private fun setTextColor(type: Boolean) {
        // The selected tab is filled with color_00B2B3 and white text, and the other tab is
        // outlined with gray text. The two tabs use mirrored corner arguments.
        if (type) {
            dataBinding.tvHbt.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            dataBinding.tvXkt.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
            dataBinding.tvHbt.background = ShapeBuilder().apply {
                solid(R.color.color_00B2B3)
                corner(17f, 0f, 17f, 0f)
            }.build()
            dataBinding.tvXkt.background = ShapeBuilder().apply {
                solid(R.color.color_FFFFFF).stroke(R.color.color_00B2B3, 0.5f)
                corner(0f, 17f, 0f, 17f)
            }.build()
        } else if (!type) {
            dataBinding.tvHbt.setTextColor(ContextCompat.getColor(this, R.color.color_606666))
            dataBinding.tvXkt.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            dataBinding.tvHbt.background = ShapeBuilder().apply {
                solid(R.color.color_FFFFFF).stroke(R.color.color_00B2B3, 0.5f)
                corner(17f, 0f, 17f, 0f)
            }.build()
            dataBinding.tvXkt.background = ShapeBuilder().apply {
                solid(R.color.color_00B2B3)
                corner(0f, 17f, 0f, 17f)
            }.build()
        }


    }

    /**
     * 选中筛选
     */
    private fun cancleChoice(click: Boolean) {
        // The popup is anchored to rlTop, which matches the height it was given in initView.
        if (click) {
            dataBinding.tvChoice.setTextColor(ContextCompat.getColor(this, R.color.color_00B2B3))
            dataBinding.tvChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen_choice, 0)
            touristPerformancePopuWindow.showLocation(dataBinding.rlTop)

        } else {
            dataBinding.tvChoice.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
            dataBinding.tvChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_screen_normal_choice, 0)
            touristPerformancePopuWindow.dismiss()
        }

    }

    /**
     * 获取新客纵横
     */
    override fun getTouristData(data: TouristPerformanceBean) {
        // Marks the XKT data as loaded, so a later XKT tab switch makes no new request.
        isFirstXKT = true
        dataBinding.smart.finishRefresh(true)
        list.clear()
        // The same response fills both rows, and the adapter tells them apart by the last
        // argument, 1 or 2.
        list.add(ADA_TouristPerformanceBean(data.newCustomerInfo, data.rebuyInfo, 1))
        list.add(ADA_TouristPerformanceBean(data.newCustomerInfo, data.rebuyInfo, 2))
        adapter.notifyDataSetChanged()
    }

    /**
     * 获取品牌列表
     */
    override fun getBrand(data: TouristBrandBean) {

    }


    override fun onError(type: Int) {
        // Any failed request ends the pull-to-refresh as failed. The data already on screen stays
        // as it is.
        dataBinding.smart.finishRefresh(false)
    }


    /**
     * 恒不停
     */
    override fun getHBTShopData(data: HBTShopBean) {
        dataBinding.smart.finishRefresh(true)
        // A fresh response always starts collapsed, so isShow and the toggle label are reset
        // before the lists are rebuilt.
        isShow = false
        dataBinding.includeShow.tvShow.text = "展开"
        dataBinding.includeShow.tvShow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0)
        dataBinding.hbtTopView.tvNewShopCount.text = data.newShopCount.toString()
        dataBinding.hbtTopView.tvPlaceShopCount.text = data.shopOrderCount.toString()
        dataBinding.hbtTopView.tvOrderCount.text = data.proprietaryOrderCount.toString()
        dataBinding.hbtTopView.tvOrderMoney.text = data.proprietaryOrderTotalAmount.toString()
        dataBinding.hbtTopView.tvThreeCount.text = data.thirdPartyOrderCount.toString()
        dataBinding.hbtTopView.tvThreeMoney.text = data.thirdPartyOrderTotalAmount.toString()
        // The bottom view is reached through findViewById rather than a binding field.
        dataBinding.idHbtBottomView.findViewById<AppCompatTextView>(R.id.tv_no_place_customer_count).text = data.notExistOrderShopCount.toString()
        minHbtList.clear()
        hbtList.clear()

        // With five or fewer brands the toggle is hidden and the short list holds every brand.
        // With eight brands, for example, five are shown and expanding shows all eight.
        if (data.brandStatisticsList.size <= 5) {
            dataBinding.includeShow.llShow.visibleOrGone(false)
            minHbtList.addAll(data.brandStatisticsList)
            hbtAdapter.setNewData(minHbtList)
        } else {
            minHbtList.addAll(data.brandStatisticsList.subList(0, 5))
            dataBinding.includeShow.llShow.visibleOrGone(true)
            hbtAdapter.setNewData(minHbtList)
        }


        // hbtList is refilled last. It is only shown when the user expands the list or taps a
        // brand.
        hbtList.addAll(data.brandStatisticsList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the popup window does not outlive the activity.
        if (touristPerformancePopuWindow.isShowing) {
            touristPerformancePopuWindow.dismiss()
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }


    /**
     * 跳转品牌动销
     */
    override fun onTouristClick() {
        // A row click carries no data, and every row opens the same screen.
        ArouteHelper.goTouristPerformanceShop()?.navigation()
    }


}
