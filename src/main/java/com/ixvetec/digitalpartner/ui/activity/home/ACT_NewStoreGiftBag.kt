/*
 * Shows the products of one activity, picked by the "id" extra, as a vertical paged list with
 * pull-to-refresh and load-more; tapping a row opens its detail page and the book button acts on
 * the item. initView builds the list, header and listeners, and initData asks the presenter for
 * page 1. Responses come back through requestNewStoreGiftBagSuccessful, which updates dataList and
 * mCurPage, and those drive the next load-more request. A book tap with buttonStatus 1 stores the
 * provider in providerIds and asks for cart info, and showCartSuccessful then opens the cart
 * dialog with that list.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.presenter.contract.home.NewStoreGiftBagContract
import com.ixvetec.digitalpartner.presenter.home.NewStoreGiftBagPresenter
import com.ixvetec.digitalpartner.ui.adapter.home.ADA_NewStoreGiftBag
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

class ACT_NewStoreGiftBag : MVPActivity<NewStoreGiftBagContract.View, NewStoreGiftBagPresenter>(),NewStoreGiftBagContract.View {

    private var recyclerView: RecyclerView? = null
    private var refreshLayout : SmartRefreshLayout? = null
    /**
     * Taken from the intent in initData and passed with each page request.
     */
    private var id: String = ""
    /**
     * Page to ask for next: 1 at first, moved on only by a non-empty response, and reset to 1 by
     * pull-to-refresh.
     */
    private var mCurPage = 1
    /**
     * Every loaded item in order; row and child clicks look up the item here by position.
     */
    private var dataList = ArrayList<ActivityProductBean>()
    /**
     * Millisecond time of the last accepted book tap; 0 lets the first tap pass.
     */
    private var lastClickTime = (0).toLong()
    /**
     * Holds the single provider id of the latest accepted book tap, written before showCart and
     * read again when the cart info arrives.
     */
    val providerIds = ArrayList<String>()
    private lateinit var addShopCarDialog: CommonAddCarDialog
    private lateinit var mAdapter: ADA_NewStoreGiftBag

    companion object {
        const val ID = "id"
    }

    override fun createPresenter(): NewStoreGiftBagPresenter {
        return NewStoreGiftBagPresenter()
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF)
        recyclerView = findViewById(R.id.rl_new_store_gift_bag)
        val decoration =
            LinearItemDecoration(
                mContext
            )
                .color(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_new_store_gift_bag_bg
                    )
                )
                .height(1f)
                .margin(15f, 15f)
        recyclerView?.addItemDecoration(decoration)

        refreshLayout = findViewById(R.id.srl_project)
        refreshLayout?.setEnableRefresh(true)

        recyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAdapter = ADA_NewStoreGiftBag(R.layout.item_new_store_gift_bag)
        addShopCarDialog = CommonAddCarDialog()
        recyclerView?.adapter = mAdapter

        // Inflated with no parent, so the root layout_ attributes of the header XML are not
        // applied.
        var view = layoutInflater.inflate(R.layout.layout_new_store_head_view,null)
        mAdapter.addHeaderView(view)
        setListener()
    }

    override fun initData() {
        super.initData()
        // The id extra must be present, because the !! throws if the extras or the key are absent.
        id = intent.extras?.getString(ID)!!
        presenter.requestNewStoreGiftBag(id,mCurPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_new_store_gift_bag
    }

    private fun setListener(){

        refreshLayout?.setOnLoadMoreListener {
            // Asks for mCurPage, which already points past the last page that had items; after an
            // empty page the same page is asked for again.
            presenter.requestNewStoreGiftBag(id,mCurPage)
        }
        refreshLayout?.setOnRefreshListener {
            // Because the counter is 1 again, the next non-empty response replaces dataList
            // instead of adding to it.
            mCurPage = 1
            presenter.requestNewStoreGiftBag(id,mCurPage)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(position)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(view,position)
        }
    }

    private fun onItemClick(position: Int){
        // Opens the detail screen for the tapped row, with its one provider id wrapped in a new
        // list.
        ArouteHelper.goHomeDetail(dataList[position].goodsId,ArrayList(listOf(dataList[position].providerId)))?.navigation()
    }

    private fun onItemChildClick(view: View, position: Int){
        when (view.id) {
            R.id.btn_book_now -> {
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
     * Follows a showCart request; providerIds still holds the provider from the tap that sent it.
     */
    override fun showCartSuccessful(data: AddCartInfoBean) {
        addShopCarDialog.setData(data, providerIds)
        addShopCarDialog.show()
    }

    override fun showCartError() {
    }

    override fun requestNewStoreGiftBagSuccessful(response: ActivityBean) {
        // This callback ends a refresh or a load-more, so both are finished.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        // An empty page leaves dataList and mCurPage unchanged, so an empty refresh keeps the old
        // rows. For example, from page 1 a response with 5 items clears the list, stores 5 and
        // makes mCurPage 2, and a following page of 3 gives 8 rows and mCurPage 3.
        if (response.activityProductList.isNotEmpty()) {
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(response.activityProductList)
        }
        //刷新列表
        mAdapter.setNewData(dataList)
        // With no rows loaded, ll_project is hidden, tv_no_data is shown, and iv_bg uses the
        // default home colour instead of this screen's colour.
        if (dataList.isEmpty()){
            findViewById<LinearLayout>(R.id.ll_project).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_default_home_bg))
        } else {
            findViewById<LinearLayout>(R.id.ll_project).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_new_store_gift_bag_bg))
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
