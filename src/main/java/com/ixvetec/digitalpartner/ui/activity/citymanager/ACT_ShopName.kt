/*
 * Shows a paged list of order records for one shop, with order count and amount totals in a list
 * header, filtered by date range, brand and statistics type. initView reads the filter bean from
 * the intent, seeds the start, end, brand and class fields from it, and sets up the filter popup;
 * initData then loads page 1. getData builds a request from those shared fields, and
 * getShopNameData replaces or appends rows depending on isRefresh. The first tap on the title
 * bar's right button fetches the brand list, and getHBTBrandList then opens the popup; later taps
 * toggle the popup through isClick and cancleChoice, and confirming it rewrites the filter and
 * reloads page 1.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HBTBrandListBean
import com.ixvetec.digitalpartner.bean.HBTShopListParamsBean
import com.ixvetec.digitalpartner.bean.OrderMessage
import com.ixvetec.digitalpartner.bean.ShopNameBean
import com.ixvetec.digitalpartner.bean.TouristBrandListBean
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.databinding.ActShopNameBinding
import com.ixvetec.digitalpartner.databinding.ItemHeadShopNameBinding
import com.ixvetec.digitalpartner.interface_.OnCancelListener
import com.ixvetec.digitalpartner.presenter.ShopNamePresenter
import com.ixvetec.digitalpartner.presenter.TouristPerformanceContract
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_ShopName
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.TouristPerformancePopuWindow
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.modulebase.base.MVPActivity

class ACT_ShopName : MVPActivity<TouristPerformanceContract.ShopNameView, ShopNamePresenter>(),
    TouristPerformanceContract.ShopNameView {

    /**
     * JvmField keeps these as plain public fields, which the ARouter injector writes directly;
     * shopName becomes the title text and shopId is sent with every list request.
     */
    @JvmField
    var shopName: String = ""

    @JvmField
    var shopId: String = ""

    @JvmField
    var bean: TouristHBTPutParamsBean? = null //筛选弹窗参数

    /**
     * Sent as dateType in every request; popup confirms cap the chosen type at 6.
     */
    var dateType: Int = 1 //时间类型
    var start = ""
    var end = ""
    /**
     * Null means no filter ("全部"), 1 means "自营" and 0 any other label; the same value is passed
     * when fetching brands.
     */
    var proprietary: Int? = null //品牌类型
    /**
     * Number of the last page appended; it advances only in getShopNameData after a load-more
     * response arrives, so a failed load-more leaves it unchanged.
     */
    var pageNum = 1
    var bId = ""
    var keyword = ""

    private lateinit var dataBinding: ActShopNameBinding
    private lateinit var adapter: ADA_ShopName
    private lateinit var viewbBinding: ItemHeadShopNameBinding
    lateinit var touristPerformancePopuWindow: TouristPerformancePopuWindow
    var name = ""
    var clName = ""
    /**
     * Stays false until the brand list arrives; until then the right button fetches brands instead
     * of toggling the popup.
     */
    private var isFirst = false
    /**
     * True while the filter popup is shown and the right button is highlighted.
     */
    var isClick = false
    /**
     * Set by getData and read by getShopNameData to choose between replacing and appending rows.
     */
    var isRefresh = true
    /**
     * Rows from all loaded pages; item clicks read order and voucher codes from it by position.
     */
    var list: MutableList<OrderMessage> = ArrayList()

    override fun createPresenter() = ShopNamePresenter()

    override fun getLayoutId() = R.layout.act_shop_name

    override fun initView() {
        // The launching intent must carry a "bean" extra, because casting a null result to this
        // non-null type throws.
        bean = intent.getSerializableExtra("bean") as TouristHBTPutParamsBean
        // Seeds the shared filter fields so the first request uses the caller's range, brand and
        // class.
        bean?.let {
            start = it.startDate
            end = it.endDate
            name = it.brandName
            bId = it.brandId
            clName = it.className
        }
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Uses the same "day;brand;class;" layout that a brand-and-class confirm writes back
        // later.
        dataBinding.tvTime.text = "${bean?.strDay};${bean?.brandName};${bean?.className};"

        // Measuring with UNSPECIFIED specs gives the title bar's height before layout, so the
        // popup fills the rest of the screen, e.g. 2340 − 144 = 2196 px.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        dataBinding.titlebar.measure(w, h)
        val sbar = dataBinding.titlebar.measuredHeight
        touristPerformancePopuWindow = TouristPerformancePopuWindow(
            this,
            resources.displayMetrics.heightPixels - sbar
        )
        // Positions below 5 select a preset period; 5 or above means a custom range, so the saved
        // start and end dates are passed instead.
        if (bean?.position!! < 5) {
            touristPerformancePopuWindow.setHasChoice(bean?.position!!, 0, 0)
        } else {
            touristPerformancePopuWindow.setAutoTime(bean?.startDate!!, bean?.endDate!!)
        }
        // The popup's class options; a confirm maps the chosen label back to proprietary.
        val str = arrayListOf("全部", "自营", "第三方")
        touristPerformancePopuWindow.setClassData(
            str
        )
        touristPerformancePopuWindow.setOpen(true)
        touristPerformancePopuWindow.setClassText("统计类型")
        // isClick is still false here, so this shows the normal button look and keeps the popup
        // closed.
        cancleChoice(isClick)
        dataBinding.titlebar.centerTx?.text = shopName
        adapter = ADA_ShopName(R.layout.item_shop_name)
        RecycleViewMangerUtil.setRecycleViewLl(dataBinding.rvShopName, this, 1, adapter)
        // The header is bound below so getShopNameData can fill the totals in it.
        val viewHead = LayoutInflater.from(this)
            .inflate(R.layout.item_head_shop_name, null)
        val decoration = LinearItemDecoration(this).color(
            ContextCompat.getColor(
                this,
                R.color.color_F0F4F4
            )
        ).height(10f)
        dataBinding.rvShopName.addItemDecoration(decoration)
        viewbBinding = DataBindingUtil.bind(viewHead)!!
        adapter.addHeaderView(viewHead)
        initEvent()
    }

    /**
     * Keeps the right button's look in step with the popup: true highlights it and opens the popup
     * under the title bar, false restores the normal look and dismisses it.
     */
    private fun cancleChoice(click: Boolean) {
        if (click) {
            dataBinding.titlebar.rightTx?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_00B2B3
                )
            )
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_screen_choice,
                0
            )
            touristPerformancePopuWindow.showLocation(dataBinding.titlebar)
        } else {
            dataBinding.titlebar.rightTx?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_303333
                )
            )
            dataBinding.titlebar.rightTx?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_screen_normal_choice,
                0
            )
            touristPerformancePopuWindow.dismiss()
        }
    }

    //设置事件
    private fun initEvent() {
        dataBinding.titlebar.rightTx?.clickNoRepeat {
            // The first tap only requests brands; getHBTBrandList opens the popup once they
            // arrive, so this tap does not toggle.
            if (!isFirst) {
                presenter.getHBTBrandList(proprietary)
                return@clickNoRepeat
            }
            if (!isClick) {
                isClick = true
                cancleChoice(isClick)
            } else {
                isClick = false
                cancleChoice(isClick)
            }
            hideKeyBoard(this)
        }
        // Opens the order detail web page for the tapped row, built from that row's order and
        // voucher codes.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_end -> {
                goToWebTitle(
                    this,
                    ConstantApi.getOrderDetail(
                        list[position].orderCode,
                        list[position].voucherCode,1
                    ),
                    this!!.getString(R.string.str_order_detail)
                )
                }
            }
        }

        touristPerformancePopuWindow.setOnConfirmListener(object :
            TouristPerformancePopuWindow.OnConfirmListener {
            // Date-only confirm: brand and proprietary stay as they were, the summary text shows
            // only the day, and page 1 is reloaded.
            override fun confirmListener(
                strEnd: String,
                strStart: String,
                types: Int,
                strDay: String,
            ) {
                dataBinding.tvTime.text = "$strDay;"
                isClick = false
                cancleChoice(isClick)

                // Any type of 6 or more is sent as 6, e.g. 7 becomes 6 while 3 stays 3.
                dateType = when {
                    types >= 6 -> {
                        6
                    }
                    else -> {
                        types
                    }
                }
                start = strStart
                end = strEnd
                getData(true)
            }

            // Confirm with brand and class: updates date type, proprietary, dates and brand id,
            // rewrites the summary, then reloads page 1.
            override fun confirmClassOrBrandListener(
                strEnd: String,//结束日期
                strStart: String,//开始日期
                types: Int,//枚举类型
                brandBean: TouristBrandListBean,//品牌id实体类
                classificationBean: String,//品牌类型 自营3方
                strDay: String,
            ) {
                isClick = false
                cancleChoice(isClick)
                dateType = when {
                    types >= 6 -> {
                        6
                    }
                    else -> {
                        types
                    }
                }
                // Any label other than these two, including "第三方", maps to 0.
                proprietary = when (classificationBean) {
                    "全部" -> null
                    "自营" -> 1
                    else -> 0
                }
                dataBinding.tvTime.text =
                    "$strDay;${brandBean.brandName};$classificationBean;"
                start = strStart
                end = strEnd
                bId = brandBean.brandId
                getData(true)
            }
        }).setCancelListener(object : OnCancelListener {
            // Flips isClick rather than clearing it, so cancelling while the popup is open returns
            // to the closed look.
            override fun cancel() {
                isClick = !isClick
                cancleChoice(isClick)
            }

        })

        // Pull-to-refresh reloads page 1; load-more requests the page after pageNum.
        dataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }

        })
    }

    /**
     * Loads page 1 with the filter seeded from the intent bean.
     */
    override fun initData() {
        super.initData()
        getData(true)
    }

    /**
     * A refresh restarts at page 1, and load-more requests the next page, counted once it arrives.
     * isRefresh tells the response whether to replace or append the rows.
     */
    private fun getData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        }
        isRefresh = refresh
        // With pageNum 2, load-more asks for page 3 of 20 rows, and pageNum becomes 3 only when
        // that response is handled.
        presenter.getShopName(
            HBTShopListParamsBean(
                brandId = bId,
                dateType = dateType,
                endDate = end,
                pageNum = if (refresh) pageNum else pageNum + 1,
                pageSize = 20,
                proprietary = proprietary,
                providerId = Constant.SERVICEID,
                shopId = shopId,
                startDate = start,
                shopName = keyword,
                managerId = Constant.USERID
            )
        )
    }

    override fun getShopNameData(data: ShopNameBean?) {
        viewbBinding.llOrder.visibleOrGone(true)
        // A null response throws here; the totals come from each response, so a load-more page
        // also overwrites them.
        viewbBinding.tvOrderCount.text = data!!.orderCount.toString()
        viewbBinding.tvOrderMoney.text = data.orderAmount.toString()
        viewbBinding.tvGoodMoney.text = data.brandAmount.toString()
        // A refresh drops old rows before appending; a load-more counts the page just received.
        if (isRefresh) {
            list.clear()
            dataBinding.smart.finishRefresh(true)
        } else {
            ++pageNum
            dataBinding.smart.finishLoadMore(true)
        }
        list.addAll(data.orderMessageList)
        // If no rows remain after merging, the list is hidden and the no-data text shown;
        // otherwise the adapter gets the same list instance each time.
        if (list.isEmpty()) {
            dataBinding.rvShopName.visibleOrGone(false)
            dataBinding.tvNoData.visibleOrGone(true)
        } else {
            adapter.setNewData(list)
            dataBinding.rvShopName.visibleOrGone(true)
            dataBinding.tvNoData.visibleOrGone(false)
        }
    }

    /**
     * Marks brands as loaded so later button taps toggle the popup, and passes the popup the
     * initial brand and class names.
     */
    override fun getHBTBrandList(data: ArrayList<HBTBrandListBean>?) {
        isFirst = true
        val brandList = ArrayList<TouristBrandListBean>()
        val autoList = ArrayList<TouristBrandListBean>()
        val thuList = ArrayList<TouristBrandListBean>()
        touristPerformancePopuWindow.setHBT(true, name, clName)
        // Brands with proprietary 0 go to autoList and 1 to thuList; every brand also goes to
        // brandList, so other values appear only there.
        for (i in data!!) {
            if (i.proprietary == 0)
                autoList.add(TouristBrandListBean(i.brandId, i.brandName, i.proprietary))
            else if (i.proprietary == 1)
                thuList.add(TouristBrandListBean(i.brandId, i.brandName, i.proprietary))
            brandList.add(TouristBrandListBean(i.brandId, i.brandName, i.proprietary))
        }
        // Removes later brands whose name was already seen, keeping the first; e.g. A(0) and A(1)
        // leave one A in brandList, while autoList and thuList keep both.
        val iterator = brandList.iterator()
        val nameList = ArrayList<String>()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (nameList.contains(bean.brandName)) {
                iterator.remove()
            } else {
                nameList.add(bean.brandName)
            }
        }
        touristPerformancePopuWindow.setBrandAutoAndThirdData(
            brandList,
            autoList,
            thuList
        )
        // Opens the popup right away, finishing the tap that requested the brands.
        isClick = true
        cancleChoice(isClick)
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    /**
     * Ends both refresh and load-more indicators as failed; the rows and pageNum stay as they
     * were.
     */
    override fun onError() {
        dataBinding.smart.finishRefresh(false)
        dataBinding.smart.finishLoadMore(false)
    }
}
