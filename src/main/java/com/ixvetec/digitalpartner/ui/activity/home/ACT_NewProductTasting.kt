/*
 * Lists the products of one activity, chosen by the "id" extra, as a paged grid with
 * pull-to-refresh and load-more, and lets the user open an item's detail page or use its buy
 * button. initView sets up the adapter, header and listeners, and initData sends the request for
 * page 1. Every page comes back through requestNewProductTastingSuccessful, which grows dataList
 * and moves mCurPage on. The refresh and load-more listeners then use that same counter. A buy tap
 * with buttonStatus 1 fills providerIds and asks the presenter for cart info, and
 * showCartSuccessful later passes that same list to the cart dialog.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.presenter.contract.home.NewProductTastingContract
import com.ixvetec.digitalpartner.presenter.home.NewProductTastingPresenter
import com.ixvetec.digitalpartner.ui.adapter.home.ADA_NewProductTasting
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

class ACT_NewProductTasting : MVPActivity<NewProductTastingContract.View, NewProductTastingPresenter>(),NewProductTastingContract.View {

    private var recyclerView: RecyclerView? = null
    private var refreshLayout : SmartRefreshLayout? = null
    /**
     * Read from the intent in initData and sent with every page request.
     */
    private var id: String = ""
    /**
     * Next page to request: starts at 1, grows only when a response carries items, and is set back
     * to 1 by pull-to-refresh.
     */
    private var mCurPage = 1
    /**
     * All loaded items in order; both click handlers index it with the position the adapter
     * reports.
     */
    private var dataList = ArrayList<ActivityProductBean>()
    /**
     * Time of the last accepted buy tap in ms; starting at 0 lets the first tap through.
     */
    private var lastClickTime = (0).toLong()
    /**
     * Holds one provider id, written just before showCart and read again in showCartSuccessful, so
     * the dialog gets the provider of the latest accepted tap.
     */
    val providerIds = ArrayList<String>()
    private lateinit var addShopCarDialog: CommonAddCarDialog
    private lateinit var mAdapter: ADA_NewProductTasting

    companion object {
        const val ID = "id"
    }

    override fun createPresenter(): NewProductTastingPresenter {
        return NewProductTastingPresenter()
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF)
        recyclerView = findViewById(R.id.rl_new_product_tasting)
        val decoration =
            LinearItemDecoration(
                mContext
            )
                .color(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_new_product_tasting_bg
                    )
                )
                .height(10f)
                .margin(5f, 5f)
                .itemOffsets(5f, 5f)
        recyclerView?.addItemDecoration(decoration)

        refreshLayout = findViewById(R.id.srl_project)
        refreshLayout?.setEnableRefresh(true)

        recyclerView?.layoutManager = PersistentStaggeredGridLayoutManager(2)
        mAdapter = ADA_NewProductTasting(R.layout.item_new_product_tasting)
        addShopCarDialog = CommonAddCarDialog()
        recyclerView?.adapter = mAdapter

        // Inflated with a null parent, so the layout_ attributes on the root of the header XML are
        // not applied.
        var view = layoutInflater.inflate(R.layout.layout_new_product_tasting_head_view,null)
        mAdapter.addHeaderView(view)
        setListener()
    }

    override fun initData() {
        super.initData()
        // The id extra is required: the !! throws when the extras or the key are missing.
        id = intent.extras?.getString(ID)!!
        presenter.requestNewProductTasting(id,mCurPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_new_product_tasting
    }

    private fun setListener(){

        // mCurPage was already moved on by the last non-empty response, so this asks for the next
        // page; after an empty page it asks for that same page again.
        refreshLayout?.setOnLoadMoreListener {
            presenter.requestNewProductTasting(id,mCurPage)
        }
        refreshLayout?.setOnRefreshListener {
            // With the counter back at 1, the next non-empty response clears dataList instead of
            // appending to it.
            mCurPage = 1
            presenter.requestNewProductTasting(id,mCurPage)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(position)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(view,position)
        }
    }

    private fun onItemClick(position: Int){
        // Opens the detail screen for the tapped item and wraps its single provider id in a new
        // list.
        ArouteHelper.goHomeDetail(dataList[position].goodsId,ArrayList(listOf(dataList[position].providerId)))?.navigation()
    }

    private fun onItemChildClick(view: View, position: Int){
        when (view.id) {
            R.id.tv_buy_now -> {
                val currentTime = System.currentTimeMillis()
                // Taps closer than 1000 ms to the last accepted one are dropped.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime
                    // buttonStatus 1 asks for the cart dialog with this item's provider and 2
                    // starts signing. Any other value does nothing.
                    if (dataList[position].buttonStatus == 1) {
                        providerIds.clear()
                        providerIds.add(dataList[position].providerId)
                        presenter.showCart(dataList[position].goodsId, providerIds)
                    } else if (dataList[position].buttonStatus == 2) {
                        signingNow(dataList[position].brandId, dataList[position].brandName)
                    }
                }
            }
        }
    }

    /**
     * Runs after a showCart request; providerIds still holds the provider set by the tap that made
     * it.
     */
    override fun showCartSuccessful(data: AddCartInfoBean) {
        addShopCarDialog.setData(data, providerIds)
        addShopCarDialog.show()
    }

    override fun showCartError() {
    }

    override fun requestNewProductTastingSuccessful(response: ActivityBean) {
        // Both are called because this one callback ends either a refresh or a load-more.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        // An empty page leaves dataList and mCurPage as they were, so an empty refresh keeps the
        // old items. For example, from page 1 a response with 6 items clears the list, stores 6
        // and sets mCurPage to 2, and a next page of 4 gives 10 items and mCurPage 3.
        if (response.activityProductList.isNotEmpty()) {
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(response.activityProductList)
        }
        //刷新列表
        mAdapter.setNewData(dataList)
        // When no items are loaded, ll_project is hidden, tv_no_data is shown, and iv_bg switches
        // to the default home colour instead of this screen's colour.
        if (dataList.isEmpty()){
            findViewById<LinearLayout>(R.id.ll_project).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_default_home_bg))
        } else {
            findViewById<LinearLayout>(R.id.ll_project).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_new_product_tasting_bg))
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
