/*
 * Runs a paged shop list screen in one of two modes, chosen by the type of the intent bean. Type 1
 * shows shops with order totals, a summary row and brand and class filters; type 2 shows a simpler
 * list filtered by period and search text. initView copies the bean's period, brand and class into
 * fields, then builds the filter popup and the adapter over the shared list. initData loads page
 * one and then wires the events; getData sends a request by type, and the presenter answers
 * through getHBTShopList or getNotPlaceData, which replace or extend the list depending on
 * isRefresh. The popup callbacks and the title-bar button flip isClick, and cancleChoice turns it
 * into the button's look and the popup's visibility.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HBTBrandListBean
import com.ixvetec.digitalpartner.bean.HBTBrandStatisticsmountBean
import com.ixvetec.digitalpartner.bean.HBTPlaceShopBean
import com.ixvetec.digitalpartner.bean.HBTShopListBean
import com.ixvetec.digitalpartner.bean.HBTShopListParamsBean
import com.ixvetec.digitalpartner.bean.PlaceShopShowParamsBean
import com.ixvetec.digitalpartner.bean.ShopBrandStatisticsVOS
import com.ixvetec.digitalpartner.bean.ShopMessage
import com.ixvetec.digitalpartner.bean.TouristBrandListBean
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActNotPlaceShopBinding
import com.ixvetec.digitalpartner.interface_.OnCancelListener
import com.ixvetec.digitalpartner.presenter.NotPlaceShopPresenter
import com.ixvetec.digitalpartner.presenter.TouristPerformanceContract
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_NotPlaceShop
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.TouristPerformancePopuWindow
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity

/**
 * @Description  未铺货门店  门店- 品牌共享  未铺货门店
 */
@Route(path = "/notPlace/notplaceShop")
class ACT_NotPlaceShop :
    MVPActivity<TouristPerformanceContract.NotPlaceView, NotPlaceShopPresenter>(),
    TouristPerformanceContract.NotPlaceView, ADA_NotPlaceShop.onShowClickListener {
    override fun createPresenter(): NotPlaceShopPresenter {
        return NotPlaceShopPresenter()
    }

    private lateinit var dataBinding: ActNotPlaceShopBinding
    var brandName = ""
    var className = ""
    /**
     * Period code sent with requests. initView sets it to position + 1, so position 2 gives 3, and
     * the confirm callback pins any custom range to 6.
     */
    var dateType = 1
    var strDay = ""
    /**
     * Zero-based period index. Values below 5 select a preset in the popup, and 5 or more restore
     * a custom start/end range.
     */
    var position = 1
    var startDate = ""
    var endDate = ""
    /**
     * Reset to 1 on refresh and raised by one on each load-more, so two load-mores after a refresh
     * request page 3.
     */
    var pageNum = 1
    var shopName = ""
    lateinit var touristPerformancePopuWindow: TouristPerformancePopuWindow
    var brandId = ""
    var shopId = ""
    /**
     * Records whether the last getData call was a refresh, so the response handlers know whether
     * to clear the list or append to it.
     */
    var isRefresh = true
    /**
     * The same instance is handed to the adapter, so it is always changed in place and then
     * followed by a notify call, never reassigned.
     */
    var list = mutableListOf<ShopMessage>()
    private lateinit var adapter: ADA_NotPlaceShop

    /**
     * Set both by the ARouter injector and again directly from the intent in initView.
     */
    @Autowired
    @JvmField
    var bean: TouristHBTPutParamsBean? = null
    /**
     * False until the type 1 brand list has loaded or the type 2 popup has first opened; until
     * then a click on the title-bar button starts that first step instead of toggling.
     */
    var isFirst = false
    /**
     * Tracks whether the filter popup is currently shown; every change is passed to cancleChoice.
     */
    var isClick = false

    /**
     * Classification filter sent to the server: null for "全部", 1 for "自营", 0 for any other choice.
     */
    var proprietary: Int? = null
    /**
     * Ends both the refresh and the load-more as failed, since this callback does not say which
     * one was running.
     */
    override fun onError() {
        dataBinding.smart.finishRefresh(false)
        dataBinding.smart.finishLoadMore(false)
    }

    override fun initView() {
        // The non-null cast and the !! reads below require the extra and each of these bean
        // fields; if any is missing, the screen throws before it inflates.
        bean = intent.getSerializableExtra("bean") as TouristHBTPutParamsBean
        startDate = bean?.startDate!!
        endDate = bean?.endDate!!
        brandId = bean?.brandId!!
        position = bean?.position!!
        strDay = bean?.strDay!!
        dateType = position + 1
        brandName = bean?.brandName!!
        className = bean?.className!!
        // Must come before any dataBinding use, including the title-bar measure below.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // The title bar is not laid out yet, so it is measured with unspecified specs to get its
        // natural height. The popup then gets the screen height minus that height, for example
        // 2340 − 140 = 2200 pixels.
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        dataBinding.titlebar.measure(widthSpec, heightSpec)
        val height = dataBinding.titlebar.measuredHeight
        touristPerformancePopuWindow = TouristPerformancePopuWindow(
            this, resources.displayMetrics.heightPixels - height
        )


        val class_name = arrayListOf("全部", "自营", "第三方")
        touristPerformancePopuWindow.setClassText("统计类型")
        // Positions below 5 select a preset period. Position 5 and above restore a custom range
        // from the bean's start and end dates.
        if (bean?.position!! < 5) {
            touristPerformancePopuWindow.setHasChoice(bean?.position!!, 0, 0)
        } else {
            touristPerformancePopuWindow.setAutoTime(bean?.startDate!!, bean?.endDate!!)
        }
        // The label format follows the mode: type 1 shows period, brand and class separated by
        // semicolons, and type 2 shows only the period.
        when (bean?.type) {
            1 -> {
                dataBinding.tvTime.text =
                    "${bean?.strDay};${bean?.brandName};${bean?.className};"
            }
            2 -> {
                dataBinding.tvTime.text =
                    "${bean?.strDay};"
            }
        }

        touristPerformancePopuWindow.setClassData(class_name)
        // Starts with the filter button in its normal look and the popup dismissed.
        cancleChoice(false)
        if (bean?.type == 1) {
            dataBinding.titlebar.centerTx?.text = "伙伴通门店分析"
            touristPerformancePopuWindow.setOpen(true)
        } else if (bean?.type == 2) {
            dataBinding.titlebar.centerTx?.text = getString(R.string.str_not_place_shop)
        }

        // The adapter takes the type so it can lay out rows for the current mode, and it shares
        // list with this screen.
        adapter = ADA_NotPlaceShop(this, bean!!.type, list)
        dataBinding.rvNoPlaceShop.addItemDecoration(
            LinearItemDecoration(this@ACT_NotPlaceShop)
                .color(ContextCompat.getColor(this@ACT_NotPlaceShop, R.color.color_F0F4F4))
                .height(10f)
        )
        adapter.setOnShowClickListener(this)
        RecycleViewMangerUtil.setRecycleViewLl(
            dataBinding.rvNoPlaceShop,
            this@ACT_NotPlaceShop,
            1,
            adapter
        )

    }

    private fun initEvent() {
        // In type 1 the first click only requests the brand list, and getHBTBrandList opens the
        // popup once that arrives. Type 2 opens it at once. After that, each click toggles it and
        // hides the keyboard.
        dataBinding.titlebar.rightTx?.clickNoRepeat {
            if (!isFirst) {
                when (bean?.type) {
                    1 -> {
                        presenter.getHBTBrandList(proprietary)
                    }
                    2 -> {
                        isFirst = true
                        isClick = true
                        cancleChoice(isClick)
                    }
                }
            } else {
                if (!isClick) {
                    isClick = true
                    cancleChoice(isClick)
                } else {
                    isClick = false
                    cancleChoice(isClick)
                }
                hideKeyBoard(this)
            }
        }
        // A pull-down refresh restarts at page 1; a load-more fetches the next page and appends
        // it.
        dataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }
        })
        // Only the search key reloads the list. getData reads the search box text itself when it
        // builds the request.
        dataBinding.edit.setOnEditorActionListener { tv, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                shopName = dataBinding.edit.text.toString()
                hideKeyBoard(this)
                getData(true)
                // Returning true consumes the search action; any other action falls through to the
                // default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        touristPerformancePopuWindow.setOnConfirmListener(object :
            TouristPerformancePopuWindow.OnConfirmListener {
            override fun confirmListener(
                strEnd: String,
                strStart: String,
                types: Int,
                string: String
            ) {
                // Flipping isClick here closes the popup, because a confirm can only come from an
                // open popup.
                isClick = !isClick
                cancleChoice(isClick)
                Log.e("TAG", "confirmListener: $dateType" )
                // Choices of 6 or more are custom ranges: dateType is pinned to 6 and the label
                // shows the popup's start and end. Otherwise, for example, types 3 gives dateType
                // 3, the popup's label and position 2.
                if (types >= 6) {
                    dateType = 6
                    dataBinding.tvTime.text =
                        "${touristPerformancePopuWindow.getStart}-${touristPerformancePopuWindow.getEnd}"
                } else {
                    dateType = types
                    dataBinding.tvTime.text = string
                }
                position = types - 1
                startDate = strStart
                endDate = strEnd
                getData(true)

            }

            override fun confirmClassOrBrandListener(
                strEnd: String,
                strStart: String,
                type: Int,
                brandBean: TouristBrandListBean,
                classificationBean: String,
                string: String
            ) {
                dataBinding.tvTime.text = "${string};${brandBean.brandName};${classificationBean};"
                // Maps the chosen class label to the server flag, which getData and onShow then
                // send.
                proprietary = when (classificationBean) {
                    "自营" -> {
                        1
                    }
                    "全部" -> {
                        null
                    }
                    else -> {
                        0
                    }
                }
                // Every selection is stored in fields so later reloads, row expansion and shop
                // navigation reuse it.
                position = type - 1
                dateType = type
                strDay = string
                startDate = strStart
                endDate = strEnd
                brandId = brandBean.brandId
                className = classificationBean
                brandName = brandBean.brandName
                // Reloads page 1 with the new filters, then sets isClick to false directly so the
                // popup closes.
                getData(true)
                isClick = false
                cancleChoice(isClick)


            }
        }).setCancelListener(object :OnCancelListener{
            // Cancelling flips the open state back and closes the popup.
            override fun cancel() {
                isClick = !isClick
                cancleChoice(isClick)
            }

        })
    }

    //筛选弹窗 展开时高亮并显示，否则恢复并关闭
    private fun cancleChoice(click: Boolean) {
        // Highlights the filter button and shows the popup under the title bar when click is true;
        // otherwise it restores the normal colour and icon and dismisses the popup.
        if (click) {
            dataBinding.titlebar.rightTx?.setTextColor(
                ContextCompat.getColor(this, R.color.color_00B2B3)
            )
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.mipmap.icon_screen_choice, 0
            )
            touristPerformancePopuWindow.showLocation(dataBinding.titlebar)
        } else {
            dataBinding.titlebar.rightTx?.setTextColor(
                ContextCompat.getColor(this, R.color.color_303333)
            )
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.mipmap.icon_screen_normal_choice, 0
            )
            touristPerformancePopuWindow.dismiss()
        }
    }


    //未铺货门店 列表
    override fun getNotPlaceData(data: HBTShopListBean) {


        // A refresh clears the rows before adding the new page, while a load-more only appends. A
        // null shopMessageList adds nothing, and an empty result swaps the list for the no-data
        // view.
        if (isRefresh) {
            list.clear()
            dataBinding.smart.finishRefresh(true)

        } else
            dataBinding.smart.finishLoadMore(true)
        data.shopMessageList?.let { list.addAll(it) }


        if (list.isEmpty()) {
            dataBinding.rvNoPlaceShop.visibleOrGone(false)
            dataBinding.tvNoData.visibleOrGone(true)
        } else {
            adapter.notifyDataSetChanged()
            dataBinding.rvNoPlaceShop.visibleOrGone(true)
            dataBinding.tvNoData.visibleOrGone(false)
        }
    }

    //门店分析 列表
    override fun getHBTShopList(data: HBTShopListBean) {

        // On refresh, a summary row (isSgin true, carrying the response's order totals) is put at
        // index 0 before the shops. So a size of 1 or less means no shops: 20 shops returned give
        // a size of 21.
        if (isRefresh) {
            list.clear()
            var brandStatistics = mutableListOf<HBTBrandStatisticsmountBean>()
            // The summary row needs a non-empty statistics list, so it gets one zeroed entry.
            // mutableListOf returns an ArrayList on the JVM, so the cast below succeeds.
            brandStatistics.add(HBTBrandStatisticsmountBean(0.0, "", "", 0, 0,0))
            var listBean = ShopMessage(
                isSgin = true,
                isClick = false,
                show = false,
                shopId = "",
                shopName = "",
                shopBrandStatisticsVOS = ShopBrandStatisticsVOS(
                    brandStatistics as ArrayList<HBTBrandStatisticsmountBean>, 0.0, 0, 0
                ),
                linkName = "",
                linkPhone = "",
                orderAmount = data.orderAmount,
                orderCount = data.orderCount
            )
            list.add(listBean)
            dataBinding.smart.finishRefresh(true)
        } else
            dataBinding.smart.finishLoadMore(true)
        data.shopMessageList?.let { list.addAll(it) }

        if (list.size<=1) {
            dataBinding.rvNoPlaceShop.visibleOrGone(false)
            dataBinding.tvNoData.visibleOrGone(true)
        } else {
            adapter.notifyDataSetChanged()
            dataBinding.rvNoPlaceShop.visibleOrGone(true)
            dataBinding.tvNoData.visibleOrGone(false)
        }
    }

    //门店分析 获取品牌列表
    override fun getHBTBrandList(data: ArrayList<HBTBrandListBean>) {
        // Splits the brands by proprietary: 0 goes to the third-party list and 1 to the self list,
        // and every brand goes to the all-brands list. Setting isFirst makes later button clicks
        // just toggle the popup.
        var brandAutoList: ArrayList<TouristBrandListBean> = ArrayList()
        var thirdpartyList: ArrayList<TouristBrandListBean> = ArrayList()
        var selfList: ArrayList<TouristBrandListBean> = ArrayList()
        isFirst = true
        data.forEach {
            if (it.proprietary == 0) {
                thirdpartyList.add(
                    TouristBrandListBean(
                        brandId = it.brandId,
                        brandName = it.brandName,
                        type = it.proprietary
                    )
                )
            } else if (it.proprietary == 1) {
                selfList.add(
                    TouristBrandListBean(
                        brandId = it.brandId,
                        brandName = it.brandName,
                        type = it.proprietary
                    )
                )
            }
            brandAutoList.add(
                TouristBrandListBean(
                    brandId = it.brandId,
                    brandName = it.brandName,
                    type = it.proprietary
                )
            )
        }
        // Resets the popup's period from the intent bean's position and dates, in the same way
        // initView does.
        if (bean?.position!! < 5) {
            touristPerformancePopuWindow.setHasChoice(bean?.position!!, 0, 0)
        } else {
            touristPerformancePopuWindow.setAutoTime(bean?.startDate!!, bean?.endDate!!)
        }
        //去除全部品牌数据的重复
        val brandIterator = brandAutoList.iterator()
        var brandNames = ArrayList<String>()
        while (brandIterator.hasNext()) {
            val currentBrand = brandIterator.next()
            if (brandNames.contains(currentBrand.brandName)) {
                brandIterator.remove() // 如果品牌名称已存在，则删除当前品牌
            } else {
                brandNames.add(currentBrand.brandName) // 如果品牌名称不存在，则添加到名称列表中
            }
        }

        touristPerformancePopuWindow.setBrandAutoAndThirdData(
            brandAutoList,
            thirdpartyList,
            selfList
        )
        // Preselects the current brand and class in the popup, then opens it once its data is in
        // place.
        touristPerformancePopuWindow.setHBT(true, brandName, className)
        isClick = true
        cancleChoice(isClick)

    }

    /**
     * Removes, in place, every entry whose brandName already appeared earlier, and returns the
     * same list. For example, [A, B, A]: for i = 0, j = 2 matches and the first A is at 0 < 2, so
     * it is removed, giving [A, B]. j runs downward, so a removal never shifts an index still to
     * be checked.
     */
    fun removeSameData(brandList: MutableList<TouristBrandListBean>): List<TouristBrandListBean> {
        val original = mutableListOf<TouristBrandListBean>()
        original.addAll(brandList)
        val dataListSize: Int = original.size
        for (i in 0 until dataListSize) {
            val automaticListSize: Int = brandList.size
            for (j in automaticListSize - 1 downTo 0) {
                if (original[i].brandName == brandList[j].brandName &&
                    brandList.indexOfFirst { it.brandName == original[i].brandName } < j
                ) {
                    brandList.removeAt(j)
                }
            }

        }
        return brandList
    }


    //门店分析 展开
    override fun getHBTShowData(data: HBTPlaceShopBean, position: Int, show: Boolean) {
        // Replaces the statistics of the row at position and marks it as shown and clicked, then
        // redraws only that row. In type 1, position counts the summary row at index 0.
        list[position].shopBrandStatisticsVOS.brandStatisticsmountList.clear()
        list[position].shopBrandStatisticsVOS.totalAmount = data.totalAmount
        list[position].shopBrandStatisticsVOS.totalBuyCount = data.totalBuyCount
        list[position].shopBrandStatisticsVOS.totalRefundCount = data.totalRefundCount
        list[position].shopBrandStatisticsVOS.brandStatisticsmountList.addAll(data.brandStatisticsmountList)
        list[position].show = true
        list[position].isClick = true
        adapter.notifyItemChanged(position)
    }

    //未铺货门店 展开
    override fun getNotPlaceShowData(
        data: HBTPlaceShopBean,
        position: Int,
        show: Boolean
    ) {
        // Does the same in-place row update for type 2, where there is no summary row, so position
        // is the shop's own index.
        list[position].shopBrandStatisticsVOS.brandStatisticsmountList.clear()
        list[position].shopBrandStatisticsVOS.totalAmount = data.totalAmount
        list[position].shopBrandStatisticsVOS.totalBuyCount = data.totalBuyCount
        list[position].shopBrandStatisticsVOS.totalRefundCount = data.totalRefundCount
        list[position].shopBrandStatisticsVOS.brandStatisticsmountList.addAll(data.brandStatisticsmountList)
        list[position].show = true
        list[position].isClick = true
        adapter.notifyItemChanged(position)
    }





    /**
     * Relies on initView having already set dataBinding and bean. The first page is requested
     * before the listeners are attached.
     */
    override fun initData() {
        super.initData()
        getData(true)
        initEvent()


    }

    /**
     * true starts over at page 1; false moves to the next page. isRefresh tells the response
     * handler whether to clear or append.
     */
    private fun getData(boolen: Boolean) {
        if (boolen) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        isRefresh = boolen
        // Only types 1 and 2 send a request; any other type does nothing, so the list stays empty.
        when (bean?.type) {
            1 -> {
                presenter.getHBTShopList(
                    HBTShopListParamsBean(
                        brandId = brandId,
                        dateType = dateType,
                        endDate = endDate,
                        managerId = Constant.USERID,
                        pageNum = pageNum,
                        pageSize = 20,
                        proprietary = proprietary,
                        providerId = Constant.SERVICEID,
                        shopId = shopId,
                        shopName = dataBinding.edit.text.toString(),
                        startDate = startDate
                    )
                )

            }
            2 -> {
                // Type 2 is built from the intent bean with the chosen dates, the page and the
                // search text.
                presenter.getNotPlaceSHop(bean!!.copy(startDate = startDate, endDate = endDate), pageNum, dataBinding.edit.text.toString())
            }
        }

    }



    override fun getLayoutId(): Int {
        return R.layout.act_not_place_shop
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }


    //adapter点击回调 展开 或跳转门店详情
    override fun onShow(
        flag: Int,
        position: Int,
        shopId: String,
        show: Boolean,
        shopName: String
    ) {

        // In type 1, flag 1 opens the shop's order screen and flag 2 loads that row's brand
        // statistics. Type 2 only handles flag 2; other combinations are ignored. Here shopId is
        // the tapped row's parameter and hides the shopId field.
        when (bean?.type) {
            1 -> {
                when (flag) {
                    1 -> {
                        // The shop's orders follow this screen's current date and brand choice.
                        var paramsBean = TouristHBTPutParamsBean(
                            type = bean?.type!!,
                            brandId = brandId,
                            startDate = startDate,
                            endDate = endDate,
                            position = this.position,
                            strDay = strDay,
                            brandName = brandName,
                            className = className
                        )
                        // Navigation happens only if the helper returns a postcard.
                        ArouteHelper.goShopName(
                            shopName = shopName,
                            shopId = shopId,
                            bean = paramsBean
                        )?.navigation()
                    }
                    2 -> {
                        // The same position is passed back to getHBTShowData, so the reply updates
                        // the tapped row.
                        presenter.getShowList(
                            PlaceShopShowParamsBean(
                                brandId = brandId,
                                currentDateType = dateType,
                                endDate = endDate,
                                franchisee = Constant.USERID,
                                proprietary = proprietary,
                                service = Constant.SERVICEID,
                                shopId = shopId,
                                startDate = startDate
                            ), position, show
                        )
                    }
                }

            }
            2 -> {
                when (flag) {
                    2 -> {
                        // The reply goes to getNotPlaceShowData with the same position.
                        presenter.getNotPlaceShopShow(
                            PlaceShopShowParamsBean(
                                brandId = brandId,
                                currentDateType = dateType,
                                endDate = endDate,
                                franchisee = Constant.USERID,
                                proprietary = proprietary,
                                service = Constant.SERVICEID,
                                shopId = shopId,
                                startDate = startDate
                            ), position, show
                        )
                    }

                }
            }


        }
    }
}
