/*
 * Shows a two-column staggered grid of goods for one classification or brand, seeded with a
 * request bean and a first list of items through newInstance. Paging runs through the scroll
 * listener: reaching the bottom bumps the bean's pageNo and asks the presenter again. Results come
 * back in getClassificationListsInfoSuccessful, which merges them into dataList and rebinds the
 * adapter. Tapping a row opens the goods detail page. Tapping the add or cut-down control asks the
 * presenter for cart data, and the reply opens the add-to-cart dialog. The fragment must be built
 * with newInstance, because otherwise the bean is unset and loadData and bottom paging both return
 * early.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.base.BaseLazyFragment
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.InfoBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.presenter.contract.home.HomeBrandOrClassificationFeedsConstract
import com.ixvetec.digitalpartner.presenter.home.HomeBrandOrClassificationFeedsPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_Classification_choice
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.ui.widgets.RVScrollListener
import com.ixvetec.modulebase.base.recycler.ChildRecyclerView
import kotlin.jvm.JvmStatic

class FRA_HomeBrandOrClassificationFeeds :
    BaseLazyFragment<HomeBrandOrClassificationFeedsConstract.View, HomeBrandOrClassificationFeedsPresenter>(),
    HomeBrandOrClassificationFeedsConstract.View {
    /**
     * Request bean set only by newInstance; onBottom raises its pageNo in place, so every later
     * request reuses this one object.
     */
    private lateinit var classificationInfoBean: FenLeiInfoBean
    /**
     * Starts at 1, so the first non-empty response clears dataList, including the seeded items,
     * before adding; after the increment, later responses append. Example: with 10 seeded items
     * and 8 returned, the list becomes those 8, mCurPage becomes 2, and the next 8 make 16.
     */
    private var mCurPage = 1
    private lateinit var mAdapter: ADA_Classification_choice
    private var refreshLayout: SmartRefreshLayout? = null
    private var childRecyclerView: ChildRecyclerView? = null
    /**
     * The same list instance is given to the adapter, so click handlers can index it directly by
     * adapter position.
     */
    private var dataList: MutableList<InfoBean> = ArrayList()
    private lateinit var addShopCarDialog: CommonAddCarDialog
    private var listener: OnFragmentInteractionListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.fra_home_brand_or_classification_feeds
    }

    override fun createPresenter(): HomeBrandOrClassificationFeedsPresenter {
        return HomeBrandOrClassificationFeedsPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        refreshLayout?.setEnableRefresh(false)
        childRecyclerView = rootView?.findViewById(R.id.rv_fra_home_brand_or_classification_feeds_feeds_project)
        val decoration = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.color_default_home_bg))
            .height(5f)
            .margin(15f, 15f)
        childRecyclerView?.addItemDecoration(decoration)
        // Two columns in a staggered grid.
        childRecyclerView?.layoutManager = PersistentStaggeredGridLayoutManager(2)
        addShopCarDialog = CommonAddCarDialog()
        mAdapter = ADA_Classification_choice(R.layout.item_home_classification_brand, 0)
        childRecyclerView?.adapter = mAdapter
        // Shows the items passed to newInstance before any network reply arrives.
        mAdapter.setNewData(dataList)
        setListener()
    }

    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // paging is driven by the scroll listener below
            }
        })

        childRecyclerView!!.addOnScrollListener(object : RVScrollListener() {
            override fun onBottom() {
                super.onBottom()
                // Without this check, reading the unset lateinit bean would throw
                // UninitializedPropertyAccessException.
                if (!this@FRA_HomeBrandOrClassificationFeeds::classificationInfoBean.isInitialized) return
                // For example, pageNo 1 becomes 2 before the request, so each time the list
                // reaches the bottom it asks for the next page.
                classificationInfoBean.pageNo = classificationInfoBean.pageNo + 1

                presenter.getClassificationListsInfo(
                    this@FRA_HomeBrandOrClassificationFeeds.classificationInfoBean
                )
            }
        })

        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                onItemClick(position)
            }

        //列表内的子view  设置点击事件
        mAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                onItemChildClick(view, position)
            }

    }

    // The first page loads in loadData once the page is shown (LazyFragment).
    override fun initData() {
        super.initData()
    }

    override fun loadData() {
        // This uses the same guard as onBottom, so a fragment created without newInstance never
        // issues a request.
        if (!::classificationInfoBean.isInitialized) return
        presenter.getClassificationListsInfo(classificationInfoBean)
    }


    private fun onItemClick(position: Int) {
        // The position indexes dataList, which is the adapter's list, so the row and its goods
        // match.
        ArouteHelper.goHomeDetail(dataList[position].goodsId, dataList[position].providerIds)?.navigation()
    }

    /**
     * Holds the time of the last accepted cart tap. Starting at 0 means the first tap always
     * passes the check.
     */
    private var lastClickTime = 0L
    val providerIds = arrayListOf<String>()
    private fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.rl_add, R.id.rl_cut_down -> {//添加或者减少购物车
                val nowTime = System.currentTimeMillis()
                // Taps within 1000 ms of the last accepted one are ignored. Example: a tap at t
                // and one at t+600 leaves only the first; a tap at t+1200 is accepted.
                if (nowTime - lastClickTime > 1000) {
                    lastClickTime = nowTime
                    // The same providerIds list, the row's own providers, is later handed to the
                    // dialog in showCartSuccessful.
                    providerIds.clear()
                    providerIds.addAll(dataList[position].providerIds)
                    presenter.showCart(dataList[position].goodsId, providerIds)
                }
            }
        }
    }

    /**
     * A null or empty list leaves dataList and mCurPage unchanged, but the adapter is still
     * rebound.
     */
    override fun getClassificationListsInfoSuccessful(bean: FenLeiDetailBean) {
        refreshLayout?.finishLoadMore()

        if (bean.list != null && bean.list.isNotEmpty()) {
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(bean.list)
        }
        mAdapter.setNewData(dataList)
    }


    /**
     * The providerIds list still holds the providers of the row from the last accepted tap.
     */
    override fun showCartSuccessful(data: AddCartInfoBean) {
        addShopCarDialog.setData(data, providerIds)
        addShopCarDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host activity implements the interface; otherwise it
        // stays null.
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
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            infoBean: FenLeiInfoBean, infoList: List<InfoBean>
        ): FRA_HomeBrandOrClassificationFeeds {
            // The apply block runs before the fragment is attached, so the bean and the seed list
            // are ready before initView binds dataList.
            return FRA_HomeBrandOrClassificationFeeds().apply {
                classificationInfoBean = infoBean
                dataList.clear()
                dataList.addAll(infoList)
            }
        }
    }
}
