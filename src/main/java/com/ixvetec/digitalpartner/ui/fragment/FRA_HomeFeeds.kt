/*
 * Shows recommended goods for one category id as a two-column staggered grid that grows page by
 * page. The presenter fetches a page and reports back through getHomeFeedsInfoSuccessful. That
 * method appends to dataList, which is handed to the adapter, and advances mCurPage. The first
 * page is requested from loadData, and later pages when the grid scrolls to its bottom, with
 * isLoadingMore holding off further requests until one finishes. initView must run before
 * setListener, which dereferences the recycler view.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.base.BaseLazyFragment
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.HomeRecommendGoodBean
import com.ixvetec.digitalpartner.bean.home.RecommendGoods
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.presenter.contract.home.HomeFeedsContract
import com.ixvetec.digitalpartner.presenter.home.HomeFeedsPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeFeeds
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.ui.widgets.RVScrollListener
import com.ixvetec.modulebase.base.recycler.ChildRecyclerView

class FRA_HomeFeeds :
    BaseLazyFragment<HomeFeedsContract.View, HomeFeedsPresenter>(), HomeFeedsContract.View {
    /**
     * Key for the category id in the arguments bundle; newInstance writes it and onCreate reads
     * it.
     */
    val CID = "cid"
    private lateinit var mAdapter: ADA_HomeFeeds
    private val dataList: ArrayList<RecommendGoods> = ArrayList()
    private lateinit var addShopCarDialog: CommonAddCarDialog
    private var childRecyclerView: ChildRecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Category id sent with every page request; it stays "0" when the fragment has no arguments.
     */
    private var cid = "0"
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Next page to request; it starts at 1 and grows only after a response that returned items.
     */
    private var mCurPage = 1
    private var isLoadingMore = false
    private var lastClickTime: Long = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createPresenter(): HomeFeedsPresenter {
        return HomeFeedsPresenter()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A bundle that lacks the key gives an empty id here, not the "0" default.
            cid = requireArguments().getString(CID, "")
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        refreshLayout?.setEnableRefresh(false)
        childRecyclerView = rootView?.findViewById(R.id.rv_fra_home_feeds_project)
        val decoration = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.color_default_home_bg))
            .height(5f)
            .margin(15f, 15f)

        childRecyclerView?.addItemDecoration(decoration)
        childRecyclerView?.layoutManager = PersistentStaggeredGridLayoutManager(2)

        addShopCarDialog = CommonAddCarDialog()
        mAdapter = ADA_HomeFeeds(R.layout.item_home_feeds_rv_item)
        childRecyclerView?.adapter = mAdapter
        // dataList is handed over again after every response, so the adapter shows whatever the
        // list holds at that time.
        mAdapter.setNewData(dataList)
        setListener()

    }

    override fun getLayoutResId(): Int {
        return R.layout.fra_home_feeds
    }

    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                presenter.getHomeFeedsInfo(mCurPage, cid)
            }
        })
        // Non-null only because initView looked the view up first; calling this earlier throws.
        childRecyclerView!!.addOnScrollListener(object : RVScrollListener() {

            override fun onBottom() {
                super.onBottom()
                // Both load-more paths request mCurPage. The page number only advances on a
                // non-empty response, so further bottom triggers wait for the pending one.
                if (isLoadingMore) return
                isLoadingMore = true
                presenter.getHomeFeedsInfo(mCurPage, cid)
            }

        })
        mAdapter.setOnItemClickListener { adapter, view, position ->

            onItemClick(position)

        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            onItemChildClick(view, position)
        }
    }

    // The first page loads once the page is shown (LazyFragment calls loadData); loading here too
    // added the first page twice.
    override fun initData() {
        super.initData()
    }

    /**
     * Always asks for page 1; the success handler clears dataList only while mCurPage is still 1.
     */
    override fun loadData() {
        presenter.getHomeFeedsInfo(1, cid)
    }

    private fun onItemChildClick(view: View, position: Int) {
    }

    private fun onItemClick(position: Int) {
        val list = java.util.ArrayList<String>()
        // The detail route takes a list of provider ids; here it holds just this item's provider.
        list.add(dataList[position].providerId)
        val postcard: Postcard? = ArouteHelper.goHomeDetail(dataList[position].goodsId, list)
        // When ArouteHelper gives no postcard, the tap does nothing.
        postcard?.navigation()
    }

    override fun getHomeFeedsInfoSuccessful(data: HomeRecommendGoodBean) {
        refreshLayout?.finishLoadMore()
        // Clearing the gate before looking at the result lets the next bottom reach request a page
        // even when this response was empty.
        isLoadingMore = false
        data.recommendGoodsList?.apply {
            if (!this.isNullOrEmpty()) {
                // Example: a first response with 10 goods clears the list, sets mCurPage to 2 and
                // shows 10 items; a later empty response leaves the page at 2 and the 10 items
                // unchanged, so the next bottom reach asks for page 2 again.
                if (mCurPage == 1) {
                    dataList.clear()
                }
                mCurPage++
                dataList.addAll(this)
            }
        }
        mAdapter.setNewData(dataList)
    }

    override fun showCartSuccessful(data: AddCartInfoBean) {
        addShopCarDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showLoadingDialog() {

        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {

        dismissLoadingDialogs()
        // Also opens the load-more gate, so a request that ends here without a success callback
        // does not block later bottom triggers.
        isLoadingMore = false

    }

    companion object {

        @JvmStatic
        fun newInstance(cid:String): FRA_HomeFeeds {
            val fragment = FRA_HomeFeeds()
            val args = Bundle()
            // CID is an instance field, so the key is read from the new fragment.
            args.putString(fragment.CID,cid)
            fragment.arguments = args
            return fragment
        }
    }
}
