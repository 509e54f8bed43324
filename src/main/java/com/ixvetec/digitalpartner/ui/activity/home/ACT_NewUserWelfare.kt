/*
 * Shows a paged, pull-to-refresh list of welfare goods and fills the header title and image from
 * the same response. initView wires the views, adapter, cart dialog and listeners, and initData
 * makes the first request through the presenter. The presenter answers through
 * requestNewUserWelfareSuccessful, which merges goods into dataList and hands that list to the
 * adapter. mCurPage is the shared paging state: a refresh resets it to 1 and each response
 * carrying goods advances it, so load-more asks for the next page. Item taps index into dataList,
 * the same list the adapter is given.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.NewUserWelfareBean
import com.ixvetec.digitalpartner.bean.home.NewUserWelfareGoodsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.presenter.contract.home.NewUserWelfareContrat
import com.ixvetec.digitalpartner.presenter.home.NewUserWelfarePresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_NewUserWelfare
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.PictureUtils
import com.ixvetec.modulebase.utils.StatusBarUtils

import kotlinx.android.synthetic.main.act_new_user_welfare.*

class ACT_NewUserWelfare : MVPActivity<NewUserWelfareContrat.View, NewUserWelfarePresenter>(),
    NewUserWelfareContrat.View {

    // Nullable and found in initView, so it is null until then; every use goes through a safe
    // call.
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var mAdapter: ADA_NewUserWelfare
    // Next page to request. It starts at 1, is reset to 1 on refresh and grows only when a
    // response brings goods, so after an empty page the same page number is requested again on the
    // next load-more.
    private var mCurPage: Int = 1
    // Fixed id sent unchanged with every welfare request.
    private var rowId = "9bf6bcd62ed4489a886583f34fed7c0f"
    // Backing list for the adapter and for item taps; it is cleared only when a page-1 response
    // brings goods.
    private var dataList = arrayListOf<NewUserWelfareGoodsBean>()
    // lateinit and created in initView; a cart callback arriving before initView would throw
    // UninitializedPropertyAccessException.
    private lateinit var addShopCarDialog: CommonAddCarDialog

    override fun createPresenter(): NewUserWelfarePresenter {
        return NewUserWelfarePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        recyclerView = findViewById(R.id.rv_new_user_welfare)
        val spaceItemDecoration = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.white)).height(1f)
            .margin(15f, 15f)
        recyclerView?.addItemDecoration(spaceItemDecoration)
        refreshLayout = findViewById(R.id.srl_project)
        refreshLayout?.setEnableRefresh(true)
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = ADA_NewUserWelfare(R.layout.item_custom_activity)
        recyclerView?.adapter = mAdapter
        addShopCarDialog = CommonAddCarDialog()
        // Called last because it registers a click listener on mAdapter, which must already be
        // assigned.
        setListener()
    }

    override fun initData() {
        super.initData()
        // The first load uses mCurPage while it is still 1.
        presenter.requestNewUserWelfareData(rowId,mCurPage)
    }

    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener {
            // Load-more reuses mCurPage, which the success callback has already moved past the
            // last page received.
            presenter.requestNewUserWelfareData(rowId,mCurPage)
        }
        refreshLayout?.setOnRefreshListener {
            // Only the page is reset here; old rows stay on screen until page 1 comes back with
            // goods and the success callback clears them.
            mCurPage = 1
            presenter.requestNewUserWelfareData(rowId,mCurPage)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    // position is the adapter position, which matches dataList because the adapter displays that
    // list.
    private fun onItemClick(position: Int) {
        ArouteHelper.goHomeDetail(dataList[position].goodsId, arrayListOf(
            dataList[position].providerId
        ))?.navigation()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_new_user_welfare

    }

    override fun showLoadingDialog() {
        super.showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialogs()
    }

    override fun showCartSuccessful(data: AddCartInfoBean) {
        addShopCarDialog.setData(data, arrayListOf())
        addShopCarDialog.show()
    }

    override fun requestNewUserWelfareSuccessful(response: NewUserWelfareBean) {
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        // Example: page 1 returns 10 goods, so the list is cleared and refilled with 10 and
        // mCurPage becomes 2. A later empty or null goodsList leaves both the list and the page
        // unchanged.
        if (!response.goodsList.isNullOrEmpty()) {
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(response.goodsList!!)
        }
        // Runs even when nothing was added, so the empty-state check below always reflects the
        // current list.
        mAdapter.setNewData(dataList)
        // The empty state hides the content block, shows tv_no_data and switches the background
        // colour; the else branch reverses all three.
        if (dataList.isEmpty()) {
            ll_project.visibility = View.GONE
            tv_no_data.visibility = View.VISIBLE
            iv_bg.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_default_home_bg
                )
            )
        } else {
            ll_project.visibility = View.VISIBLE
            tv_no_data.visibility = View.GONE
            iv_bg.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_new_user_welfare
                )
            )
        }

        // centerTx is asserted non-null, and the title is rewritten on every page response.
        titlebar.centerTx!!.setText(response.title)
        // The same drawable serves as both placeholder and error image for the header.
        var colorDrawable = PictureUtils.createColorDrawable(mContext)
        Glide.with(mContext)
            .load(response.url)
            .placeholder(colorDrawable)
            .error(colorDrawable)
            .into(iv_head)
    }
}
