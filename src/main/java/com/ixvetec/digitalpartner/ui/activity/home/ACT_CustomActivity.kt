/*
 * Shows a paged list of goods for one event, identified by the ID extra, with a header image and
 * the event name in the title bar. initView wires the list, refresh layout, header and add-to-cart
 * dialog, and initData reads the id and asks the presenter for the first page. The presenter
 * answers through requestHomeCategoryBrandSuccessful, which appends goods and advances mCurPage.
 * Tapping a row opens goods detail, while the book-now button either asks the presenter for cart
 * info, shown by showCartSuccessful in the dialog, or starts signing through signingNow.
 * providerIds is shared between the button handler and the dialog.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.MyApplication
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.CustomActivityBean
import com.ixvetec.digitalpartner.bean.home.CustomActivityGoodsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.CustomActivityContract
import com.ixvetec.digitalpartner.presenter.home.CustomActivityPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_CustomActivity
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import okhttp3.MediaType
import okhttp3.RequestBody

// 自定义活动
class ACT_CustomActivity : MVPActivity<CustomActivityContract.View, CustomActivityPresenter>(), CustomActivityContract.View {
    private lateinit var mAdapter: ADA_CustomActivity
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Page to request next. It starts at 1, goes back to 1 on pull-to-refresh, and is incremented
     * only when a response brings a non-empty goods list. Example: page 1 returns goods, so
     * mCurPage becomes 2 and the next load-more asks for page 2.
     */
    private var mCurPage = 1

    override fun createPresenter(): CustomActivityPresenter {
        return CustomActivityPresenter()
    }

    /**
     * Set in initData from the ID extra and passed with every page request.
     */
    private var activityId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.act_custom_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        recyclerView = findViewById(R.id.rv_customer_activity)
        val itemDecoration = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.color_F0F2F5))
            .height(5f)
            .margin(15f, 15f)
        recyclerView?.addItemDecoration(itemDecoration)
        refreshLayout = findViewById(R.id.srl_project)
        refreshLayout?.setEnableRefresh(true)
        recyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAdapter = ADA_CustomActivity(R.layout.item_custom_activity)
        recyclerView?.adapter = mAdapter
        // headImageView is lateinit, so this lookup must have run before any success callback
        // loads the header picture into it.
        val headerView = layoutInflater.inflate(R.layout.layout_custom_activity_head_view, null)
        mAdapter.addHeaderView(headerView)
        headImageView = headerView.findViewById(R.id.iv_head)
        // Created once here and reused; showCartSuccessful only sets new data on it and shows it.
        addShopCarDialog = CommonAddCarDialog()
        setListener()
    }

    override fun initData() {
        super.initData()
        // The !! throws if the extras are missing or carry no ID string.
        activityId = intent?.extras?.getString(ID)!!
        presenter.requestHomeCategoryBrand(activityId, mCurPage)
    }

    private fun setListener() {
        // Asks for mCurPage, which already points past the last page that returned goods.
        refreshLayout?.setOnLoadMoreListener {
            presenter.requestHomeCategoryBrand(activityId, mCurPage)
        }
        refreshLayout?.setOnRefreshListener {
            // With the page back at 1, the next success clears dataList before adding, so the list
            // is replaced rather than extended.
            mCurPage = 1
            presenter.requestHomeCategoryBrand(activityId, mCurPage)
        }
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onItemClick(position)
        }
        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            onItemChildClick(view, position)
        }
    }

    private fun onItemClick(position: Int) {
        // The detail route takes a list, so the row's single providerId is wrapped in one.
        val providerIds = arrayListOf(dataList[position].providerId)
        ArouteHelper.goHomeDetail(dataList[position].goodsId, providerIds)
            ?.navigation()
    }

    private var lastClickTime = 0L
    private fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.btn_book_now -> {
                val currentTime: Long = System.currentTimeMillis()
                // Taps less than 1000 ms after the last accepted one are ignored, across all rows.
                // Example: taps at 0 and 800 ms keep only the first, while a tap at 1200 ms is
                // accepted.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime
                    // The same list is later handed to the dialog in showCartSuccessful, so it is
                    // cleared and refilled on each accepted tap.
                    providerIds.clear()
                    // buttonStatus 1 goes to the cart and 2 to signing. Any other value does
                    // nothing beyond resetting the tap timer.
                    if (dataList[position].buttonStatus == 1) {
                        // An empty providerId falls back to Constant.SERVICEID.
                        if (dataList[position].providerId.isEmpty()) {
                            providerIds.add(Constant.SERVICEID)
                        } else {
                            providerIds.add(dataList[position].providerId)
                        }
                        presenter.showCart(dataList[position].goodsId, providerIds)
                    } else if (dataList[position].buttonStatus == 2) {
                        signingNow(dataList[position].brandId, dataList[position].brandName)
                    }
                }
            }
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun showCartError() {
    }

    private lateinit var addShopCarDialog: CommonAddCarDialog
    override fun showCartSuccessful(data: AddCartInfoBean) {
        addShopCarDialog.setData(data, providerIds)
        addShopCarDialog.show()
    }

    private var dataList: ArrayList<CustomActivityGoodsBean> = ArrayList()
    val providerIds = ArrayList<String>()
    private lateinit var headImageView: ImageView

    override fun requestHomeCategoryBrandSuccessful(response: CustomActivityBean) {
        // Both are finished because either gesture may have started this request.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        findViewById<TitleBar>(R.id.titlebar).centerTx?.text = response.eventName
        // A null or empty goods list leaves dataList and mCurPage untouched. Load-more then asks
        // for the same page again, and a refresh keeps the old rows because the clear happens only
        // inside this branch.
        if (response.goods != null && response?.goods!!.isNotEmpty()) {
            if (mCurPage == 1) dataList.clear()
            mCurPage++
            dataList.addAll(response.goods!!)
        }
        // The same dataList instance is handed over on every response.
        mAdapter.setNewData(dataList)
        //头部图片
        val placeholder = ContextCompat.getDrawable(mContext, R.mipmap.icon_custom_activity_head_view_bg)
        // A null or empty url shows the bundled background without rounded corners; otherwise that
        // drawable is the placeholder and error image.
        if (response.url != null && response.url != "") {
            Glide.with(MyApplication.context)
                .load(response.url)
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(6)))
                .into(headImageView)
        } else {
            Glide.with(MyApplication.context)
                .load(R.mipmap.icon_custom_activity_head_view_bg)
                .into(headImageView)
        }
        // Switches between the list and the no-data view, and changes the background color to
        // match.
        if (dataList.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_project).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_default_home_bg))
        } else {
            findViewById<LinearLayout>(R.id.ll_project).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F0F2F5))
        }
    }

    companion object {
        /**
         * Intent extra key for the event id read in initData.
         */
        const val ID = "id"
    }
}

/**
 * 立即签约 for the home activity screens: "1" opens contract management, any other answer the
 * relation page, a failed request the sign-fail page.
 */
fun signingNow(brandId: String, name: String) {
    // The request body is this map serialized as JSON. Shop and provider ids come from Constant,
    // and brand fields come from the tapped row.
    val map = HashMap<String, String>()
    map["brandId"] = brandId
    map["brandName"] = name
    map["shopId"] = Constant.SHOPID
    map["shopType"] = Constant.SHOP_TYPE
    map["serviceProviderId"] = Constant.SERVICEID
    // Always sent as "1" from this function.
    map["operatType"] = "1"
    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map))
    ApiRequest.userService.getOnceSign(body)
        .compose(RxUtils.observableTransformer())
        .subscribe(object : BaseObserver<String?>() {
            override fun onSuccess(data: String?) {
                // A null answer is handled the same as any answer other than "1".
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

            // The base handling runs first, then the sign-fail page opens.
            override fun onError(tr: Throwable) {
                super.onError(tr)
                ArouteHelper.goSignFail()?.navigation()
            }
        })
}
