/*
 * Shows a paged list of daily flash-sale goods under a countdown header, and lets the user either
 * buy an item at once or sign with its brand. initView builds the RecyclerView with two headers
 * and a footer, then wires the listeners; initData asks the presenter for page mCurPage. The
 * presenter answers through requestDailyWillRobSuccessful, which merges pages into dataList,
 * switches the empty-state views and restarts mTimer from the response's start and end times. A
 * buy tap stores the provider in providerIds, then the presenter chains
 * requestImmediatelyBuySuccessful, showCart and showCartSuccessful, which opens the add-to-cart
 * dialog with that same list.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.DailySecKillBean
import com.ixvetec.digitalpartner.bean.home.DailySecKillListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.DailyWillRobContract
import com.ixvetec.digitalpartner.presenter.home.DailyWillRobPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_DayliWillRob
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.CountDownUtils
import com.ixvetec.modulebase.utils.StatusBarUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 每日必抢
 */
class ACT_DailyWillRob : MVPActivity<DailyWillRobContract.View, DailyWillRobPresenter>(), DailyWillRobContract.View {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var mAdapter: ADA_DayliWillRob
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and is incremented only after
     * a non-empty page arrives.
     */
    private var mCurPage = 1
    private var clEndCountDown: ConstraintLayout? = null
    private var endCountdownTV: AppCompatTextView? = null
    private var hourTV: AppCompatTextView? = null
    private var minTV: AppCompatTextView? = null
    private var secondsTV: AppCompatTextView? = null
    private var hourIV: ImageView? = null
    private var minIV: ImageView? = null
    private var secondsIV: ImageView? = null
    private var mTimer: CountDownTimer? = null//活动倒计时
    private lateinit var addShopCarDialog: CommonAddCarDialog
    /**
     * Time in milliseconds of the last accepted book-now tap; taps within 1000 ms of it are
     * dropped.
     */
    private var lastClickTime: Long = 0
    /**
     * Holds only the provider of the item last tapped for purchase; it is cleared and refilled on
     * each such tap and read later by showCart and the dialog, so a second tap before the first
     * reply replaces it.
     */
    val providerIds = ArrayList<String>()
    override fun createPresenter(): DailyWillRobPresenter {
        return DailyWillRobPresenter()
    }

    /**
     * Left empty, so a failed cart lookup leaves the screen unchanged.
     */
    override fun showCartError() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Rows gathered across pages; the adapter is handed this same list, and the click handlers
     * index it directly by the adapter position.
     */
    private var dataList: java.util.ArrayList<DailySecKillBean> = ArrayList()
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        recyclerView = findViewById(R.id.rv_day_will_rob)
        val demoLinearItemDecoration= LinearItemDecoration(mContext).color(ContextCompat.getColor(mContext,R.color.color_EDEFF2)).height(1f).margin(15f,15f)
        refreshLayout = findViewById(R.id.srl_project)
        refreshLayout?.setEnableRefresh(true) //开启刷新

        recyclerView?.layoutManager =  LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
        mAdapter= ADA_DayliWillRob(R.layout.item_daily_will_rob)

        recyclerView?.adapter = mAdapter


        // Inflated without a parent; this header holds all countdown views looked up below.
        val headView = layoutInflater.inflate(R.layout.layout_daily_will_rob_head_view_time_count_down, null)
        clEndCountDown = headView.findViewById(R.id.cl_end_countdown)
        addShopCarDialog = CommonAddCarDialog()
        // The plain header is added first, so the countdown header sits beneath it above the rows.
        mAdapter.addHeaderView(layoutInflater.inflate(R.layout.layout_daily_will_rob_head_view, null))
        mAdapter.addHeaderView(headView)
        mAdapter.addFooterView(layoutInflater.inflate(R.layout.layout_daily_will_rob_foot_view, null))
        endCountdownTV = headView.findViewById(R.id.tv_end_countdown)
        hourTV = headView.findViewById(R.id.tv_hour)
        minTV = headView.findViewById(R.id.tv_min)
        secondsTV = headView.findViewById(R.id.tv_seconds)
        hourIV = headView.findViewById(R.id.iv_hour)
        minIV = headView.findViewById(R.id.iv_min)
        secondsIV = headView.findViewById(R.id.iv_seconds)

        // Runs last because the listeners need mAdapter and refreshLayout to exist.
        setListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_daily_will_rob
    }

    override fun initData() {
        super.initData()
        // The first argument is always 2 in this class; the page starts at 1.
        presenter.requestDailyWillRobData(2,mCurPage)
    }

    private fun setListener() {
        // mCurPage already points at the next page, because it is incremented after each non-empty
        // response.
        refreshLayout?.setOnLoadMoreListener {
            presenter.requestDailyWillRobData(2,mCurPage)
        }

        refreshLayout?.setOnRefreshListener {
            // Resetting to 1 makes the success handler clear dataList before adding the new rows.
            mCurPage = 1
            presenter.requestDailyWillRobData(2,mCurPage)
        }

        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            onItemClick(position)
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(view, position)
        }
    }

    private fun onItemClick(position: Int) {
        // Passes a one-element provider list; if the route builder returns null, nothing opens.
        ArouteHelper.goHomeDetail(dataList[position].goodsId, arrayListOf(dataList[position].providerId))?.navigation()
    }

    private fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.btn_book_now -> {
                // 两次点击的时间间隔
                val currentTime = System.currentTimeMillis()
                // Example: lastClickTime 10000 and a tap at 10800 gives 800, which is dropped; a
                // tap at 11100 gives 1100, is accepted and becomes the new lastClickTime. Dropped
                // taps do not move lastClickTime.
                val clickTime = currentTime - lastClickTime

                if (clickTime <= 1000) {
                    return
                }

                lastClickTime = currentTime
                // buttonStatus 1 starts a purchase, 2 starts signing, and any other value does
                // nothing.
                if (dataList[position].buttonStatus == 1) {
                    //请求立即抢购
                    providerIds.clear()
                    providerIds.add(dataList[position].providerId)
                    presenter.requestImmediatelyBuy(dataList[position].activeId,dataList[position].goodsId,dataList[position].goodsCode)
                } else if (dataList[position].buttonStatus == 2) {
                    //立即签约
                    signingNow(dataList[position].brandId, dataList[position].brandName)
                }
            }
        }
    }

    /**
     * 立即签约，按返回结果跳转
     */
    private fun signingNow(brandId: String, name: String) {
        // Brand fields come from the tapped row, while shop and provider ids come from Constant.
        val map = HashMap<String, Any?>()
        map["brandId"] = brandId
        map["brandName"] = name
        map["shopId"] = Constant.SHOPID
        map["shopType"] = Constant.SHOP_TYPE
        map["serviceProviderId"] = Constant.SERVICEID
        map["operatType"] = "1"

        val stringBuilder = JSON.toJSONString(map)
        // The map is serialized to JSON and sent as a UTF-8 JSON body.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringBuilder)
        ApiRequest.userService.getOnceSign(requestBody)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String?>() {

                    // Only the string "1" leads to contract management; null or any other value
                    // opens the relation-client page for this brand.
                    override fun onSuccess(data: String?) {
                        if (data == null) {
                            ArouteHelper.goRelationClient(brandId, name)?.navigation()
                        } else {
                            if (data == "1") {
                                ArouteHelper.goContractManger()?.navigation()
                            } else {
                                ArouteHelper.goRelationClient(brandId, name)?.navigation()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Any error, after the base observer's handling, leads to the sign-failure
                        // page.
                        ArouteHelper.goSignFail()?.navigation()
                    }

                })

    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun requestImmediatelyBuyError() {
    }

    /**
     * providerIds holds the tapped item's provider; the same list is later passed to the
     * add-to-cart dialog.
     */
    override fun requestImmediatelyBuySuccessful(goodsId: String) {
        // Hands over providerIds, filled by the tap that started this purchase.
        presenter.showCart(goodsId,providerIds)
    }

    override fun showCartSuccessful(data: AddCartInfoBean) {
        // Reuses the one dialog created in initView, filling it with the cart data and the same
        // provider list.
        addShopCarDialog.setData(data,providerIds)
        addShopCarDialog.show()
    }

    override fun requestDailyWillRobSuccessful(response: DailySecKillListBean) {
        // Both are finished whichever gesture started the request, so the spinners stop even when
        // the page is empty.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        // An empty first page clears the list and shows the no-data view; an empty later page
        // changes nothing but the spinners.
        if (mCurPage == 1 && (response.dailyGrabs == null || response.dailyGrabs.isEmpty())) {
            dataList.clear()
            mAdapter.setNewData(dataList)
            findViewById<LinearLayout>(R.id.ll_project).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
        }
        if (response.dailyGrabs != null && response.dailyGrabs.isNotEmpty()) {
            // A refresh resets the page to 1, so the list is cleared only when the first page
            // arrives. The page counter advances only when a non-empty page comes back, so an
            // empty later page leaves the list and counter as they were and the next load-more asks
            // for the same page again.
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(response.dailyGrabs)
            mAdapter.setNewData(dataList)

            if (dataList.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_project).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_project).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.GONE
            }

            // Cancelling first keeps a single timer ticking; every non-empty page, load-more
            // included, restarts it from the fresh times.
            mTimer?.cancel()
            // Example with startTime 1000 and endTime 5000: now 6000 is ended, now 3000 counts
            // 2000 ms to the end, now 500 counts 500 ms to the start. At exactly now 1000 or now
            // 5000 no branch matches and the header keeps its previous state.
            val currentTime = System.currentTimeMillis()
            val startTime = response.startTime
            val endTime = response.endTime
            if (currentTime > endTime) {//已经结束
                // The header is hidden and also put in its ended state.
                clEndCountDown!!.visibleOrGone(false)
                setEndCountDown()
            } else if (startTime + 1L <= currentTime && endTime > currentTime) {//进行中
                endCountdownTV!!.text = "结束倒计时"
                clEndCountDown!!.visibleOrGone(true)
                setStartCountDown()
                // Ticks every 1000 ms; the day value is ignored, so only hours, minutes and
                // seconds are shown.
                mTimer = CountDownUtils.getTimer(endTime - currentTime, 1000L, object : CountDownUtils.OnCountDownCallBack {
                    override fun onProcess(day: Int, hour: String, minute: String, second: String) {
                        hourTV!!.text = hour
                        minTV!!.text = minute
                        secondsTV!!.text = second
                    }

                    override fun onFinish() {
                        // The header stays visible and switches to the ended text and red style.
                        setEndCountDown()
                    }
                })
                mTimer!!.start()
            } else if (currentTime < startTime) {//开始倒计时
                endCountdownTV!!.text = "开始倒计时"
                clEndCountDown!!.visibleOrGone(true)
                setStartCountDown()
                mTimer = CountDownUtils.getTimer(startTime - currentTime, 1000L, object : CountDownUtils.OnCountDownCallBack {
                    override fun onProcess(day: Int, hour: String, minute: String, second: String) {
                        hourTV!!.text = hour
                        minTV!!.text = minute
                        secondsTV!!.text = second
                    }

                    override fun onFinish() {
                        setEndCountDown()
                        // When the start countdown finishes, the header is set to the ended state
                        // and hidden rather than switched to the end countdown.
                        clEndCountDown!!.visibleOrGone(false)
                    }
                })
                mTimer!!.start()
            }
        }
    }

    /**
     * Yellow backgrounds mark a running countdown, whether it counts to the start or to the end.
     */
    private fun setStartCountDown() {
        hourIV!!.background = ContextCompat.getDrawable(mContext, R.drawable.shape_end_countdown_yellow)
        minIV!!.background = ContextCompat.getDrawable(mContext, R.drawable.shape_end_countdown_yellow)
        secondsIV!!.background = ContextCompat.getDrawable(mContext, R.drawable.shape_end_countdown_yellow)
    }

    /**
     * Red backgrounds and dashes replace the digits once no countdown applies.
     */
    fun setEndCountDown() {
        endCountdownTV!!.text = "活动已结束"
        hourIV!!.background = ContextCompat.getDrawable(mContext, R.drawable.shape_end_countdown_red)
        minIV!!.background = ContextCompat.getDrawable(mContext, R.drawable.shape_end_countdown_red)
        secondsIV!!.background = ContextCompat.getDrawable(mContext, R.drawable.shape_end_countdown_red)
        hourTV!!.text = "——"
        minTV!!.text = "——"
        secondsTV!!.text = "——"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further tick callbacks from writing to the views of a destroyed
        // activity.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }
}
