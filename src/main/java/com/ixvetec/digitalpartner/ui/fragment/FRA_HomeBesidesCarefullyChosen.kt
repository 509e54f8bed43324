/*
 * Shows one non-featured home tab for a single category id: a goods list with category and brand
 * header pagers, plus a right-side drawer for filtering by sub-category, brand and price. The
 * first load asks the presenter for the category's classify and brand lists, and that success
 * callback then requests page 1 of goods. Filter confirm or reset, pull-to-refresh and EventBus
 * sort events all change the one shared FenLeiInfoBean and send it again. Each goods result
 * replaces the main adapter's data with one feed item and closes the drawer if it is open.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.base.BaseLazyFragment
import com.ixvetec.digitalpartner.bean.HomeBesidesCarefullyChosenParentRecyclerViewBean
import com.ixvetec.digitalpartner.bean.fenlei.BrandBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.event.HomeScreeningGoods
import com.ixvetec.digitalpartner.presenter.contract.home.HomeBesidesCarefullyChosenContract
import com.ixvetec.digitalpartner.presenter.home.HomeBesidesCarefullyChosenPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeBesidesCarefullyChosenRecycler
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeBrandPager
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeClassificationPager
import com.ixvetec.digitalpartner.ui.adapter.fenlei.ADA_FenLeiDetailClass
import com.ixvetec.digitalpartner.ui.adapter.fenlei.ADA_FenLeiDetailClassBrand
import com.ixvetec.digitalpartner.ui.widgets.ViewPagerIndicator
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.ToastKit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述: 首页 除 精选之外 其他tab 的页面
 */
class FRA_HomeBesidesCarefullyChosen : BaseLazyFragment<HomeBesidesCarefullyChosenContract.View, HomeBesidesCarefullyChosenPresenter>(), HomeBesidesCarefullyChosenContract.View {
    /**
     * Main list adapter; it carries the two header views and the single goods-feed item built in
     * getClassificationListsInfoSuccessful.
     */
    private lateinit var mAdapter: ADA_HomeBesidesCarefullyChosenRecycler
    /**
     * Grid adapters for the drawer's sub-category and brand chips; they are filled from classList
     * and goodList.
     */
    private lateinit var classAdapter: ADA_FenLeiDetailClass
    private lateinit var brandAdapter: ADA_FenLeiDetailClassBrand
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null


    //商品分类model 第一部分
    private lateinit var classificationViewHeaderView: View
    //品牌model 第二部分
    private lateinit var brandViewHeaderView: View

    /**
     * Bundle key for the category id; newInstance and onCreate both use it.
     */
    val CID = "cid"
    /**
     * Category id for this tab; it stays "" when no arguments were set, and it is used to filter
     * EventBus events.
     */
    private var cid = ""

    /**
     * Latest price-click state from a HomeScreeningGoods event, copied into each goods-feed item.
     */
    var isClickPrice: Boolean = false
    /**
     * Never raised above 1 here, since load-more is disabled; a refresh resets it to 1.
     */
    private var mCurPage: Int = 1

    private var refreshLayout: SmartRefreshLayout? = null

    private var listener: OnFragmentInteractionListener? = null

    /**
     * Passed to the adapter at construction; later results are set through setNewData with a new
     * local list instead.
     */
    var dataBeanList: MutableList<HomeBesidesCarefullyChosenParentRecyclerViewBean> = mutableListOf()

    override fun createPresenter() = HomeBesidesCarefullyChosenPresenter()

    override fun getLayoutResId() = R.layout.fra_home_besides_carefully_chosen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves cid as "", so the requests go out with an empty categoryId.
        arguments?.let {
            cid = it.getString(CID, "")
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        recyclerView = rootView?.findViewById(R.id.recyclerview)
        refreshLayout = rootView?.findViewById(R.id.refreshLayout)
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(false)
        recyclerView?.layoutManager = LinearLayoutManager(mContext, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        // Request template shared by every goods query: 20 per page, synthesis sort, no price
        // sort, and list fields pointing at this fragment's id lists. Handlers change single
        // fields and resend it, so sort choices persist across filter changes.
        classificationInfoBean = FenLeiInfoBean()
        classificationInfoBean.let {
            it.goodsIdList = goodsIdList
            it.pageNo = 1
            it.brandIdList = brandIdList
            it.name = ""
            it.pageSize = 20
            it.synthesisSort = "synthesisSort"
            it.subCategoryIdList =  subCategoryIdList
            it.priceSort = ""
            it.categoryId = cid
            it.type = 1
            it.serviceProvideId = Constant.SERVICEID
            it.shopId = Constant.SHOPID
        }
        // The adapter receives cid and the same request bean, so it sees the current sort and
        // filter values.
        mAdapter = ADA_HomeBesidesCarefullyChosenRecycler(mContext, this, cid, classificationInfoBean, dataBeanList)
        recyclerView?.adapter = mAdapter
        classAdapter = ADA_FenLeiDetailClass(R.layout.item_fen_lei_detail)
        brandAdapter = ADA_FenLeiDetailClassBrand(R.layout.item_fen_lei_detail)
        //分类
        classificationViewHeaderView = layoutInflater.inflate(R.layout.item_home_classification_menu, null, false)
        classificationViewHeaderView.findViewById<ViewPager2>(R.id.vp_home_classification_menu).apply {
            offscreenPageLimit = 2
        }
        //品牌
        brandViewHeaderView = layoutInflater.inflate(R.layout.item_home_brand_menu, null, false)
        brandViewHeaderView.findViewById<ViewPager2>(R.id.home_menu_viewpager).apply {
            offscreenPageLimit = 2
        }
        // Added in this order, so the category pager sits above the brand pager at the top of the
        // list.
        mAdapter.addHeaderView(classificationViewHeaderView)
        mAdapter.addHeaderView(brandViewHeaderView)
        // The drawer's chip grids use 3 columns; they are found in rootView, not in the header
        // views.
        val classRecyclerView = rootView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_goods_class_sub)
        classRecyclerView?.apply {
            RecycleViewMangerUtil.setRecycleViewGrid(this, mContext, 3, classAdapter)

        }
        val brandRecyclerView = rootView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_goods_class_brand)
        brandRecyclerView?.apply {
            RecycleViewMangerUtil.setRecycleViewGrid(this, mContext, 3, brandAdapter)
        }
        // Without item animators, the notifyItemChanged calls in the toggle listeners redraw a
        // chip without the default change animation.
        classRecyclerView?.itemAnimator = null
        brandRecyclerView?.itemAnimator = null
        //筛选layout
        screenDrawer = rootView?.findViewById(R.id.open_drawer)

        resetTV = rootView?.findViewById(R.id.reset_tv)
        confirmTV = rootView?.findViewById(R.id.confirm_tv)
        downPriceET = rootView?.findViewById(R.id.down_price_et)
        heightPriceET = rootView?.findViewById(R.id.height_price_et)
        downPriceET?.inputType = InputType.TYPE_CLASS_NUMBER
        heightPriceET?.inputType = InputType.TYPE_CLASS_NUMBER

        //监听事件
        setListener()
    }

    private fun setListener() {
        // A refresh reloads the classify and brand lists first; the goods request follows from
        // that callback.
        refreshLayout?.setOnRefreshListener {
            mCurPage = 1

            presenter.getClassifyAndBrandListById(cid)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }

        mAdapter.setOnItemChildClickListener { _, _, position ->
            onItemChildClick(position)
        }

        // Toggles a chip: the flag on the item and the entry in mapSub change together, so the
        // confirm handler later sees exactly the highlighted ids.
        classAdapter.setOnItemChildClickListener { _, _, position ->
            if (classList[position].isClick) {
                classList[position].isClick = false
                mapSub.remove(classList[position].id)
            } else {
                mapSub[classList[position].id] = classList[position].id
                classList[position].isClick = true
            }
            classAdapter.itemPosition = position
            classAdapter.notifyItemChanged(position)
        }
        brandAdapter.setOnItemChildClickListener { _, _, position ->
            if (goodList[position].isClick) {
                goodList[position].isClick = false
                mapBrand.remove(goodList[position].id)
            } else {
                goodList[position].isClick = true
                mapBrand[goodList[position].id] = goodList[position].id
            }
            brandAdapter.itemPosition = position
            brandAdapter.notifyItemChanged(position)
        }
        confirmTV?.setOnClickListener {

            // An empty minimum keeps the previous minPrice; an empty maximum is sent as 0, which
            // means no upper bound. The input type is TYPE_CLASS_NUMBER, so the text holds digits only.
            if (downPriceET!!.text.toString().isNotEmpty()) {
                // Digits too long for an Int make toIntOrNull return null, so for example
                // "99999999999" becomes Int.MAX_VALUE instead of throwing.
                minPrice = downPriceET!!.text.toString().toIntOrNull() ?: Int.MAX_VALUE
            }
            if (heightPriceET!!.text.toString().isNotEmpty()) {
                maxPrice = heightPriceET!!.text.toString().toIntOrNull() ?: Int.MAX_VALUE
            } else {
                maxPrice = 0
            }
            // Example: min 100 and max 50 shows the toast, clears the max field and sends nothing;
            // min 100 with an empty max gives maxPrice 0, which skips this check.
            if (maxPrice != 0 && maxPrice < minPrice) {
                ToastKit.showShort(mContext, "请输入大于最低价")
                heightPriceET!!.setText("")
                return@setOnClickListener
            }
            // Rebuilds the id lists from the map values; HashMap order is not the tap order, so
            // the ids may be sent in any order.
            if (mapSub.isNotEmpty()) {
                subCategoryIdList.clear()
                val iterator: Iterator<Map.Entry<String, String>> = mapSub.entries.iterator()
                while (iterator.hasNext()){
                    val next = iterator.next()
                    subCategoryIdList.add(next.value)
                }
            } else {
                subCategoryIdList.clear()
            }
            classificationInfoBean.subCategoryIdList = subCategoryIdList
            if (mapBrand.isNotEmpty()){
                brandIdList.clear()
                val iterator: Iterator<Map.Entry<String, String>> = mapBrand.entries.iterator()
                while (iterator.hasNext()){
                    val next = iterator.next()
                    brandIdList.add(next.value)

                }
            }else{
                brandIdList.clear()
            }
            classificationInfoBean.brandIdList = brandIdList
            // Arms the one-shot "no data" toast that getClassifyAndBrandListByIdSuccessful shows
            // when it gets an empty category list.
            toast = 1
            comfirm = 1
            classificationInfoBean.maxPrice = maxPrice
            classificationInfoBean.minPrice = minPrice
            classificationInfoBean.pageNo = 1
            presenter.getClassificationListsInfo(classificationInfoBean)
        }
        // Clears every chip, price and id list, then sends the query again from page 1 with no
        // filters; the sort fields are left as they were.
        resetTV?.setOnClickListener {
            classAdapter.itemPosition = -1
            for (i in 0 until classList.size) {
                classList[i].isClick = false
            }

            for (i in 0 until goodList.size) {
                goodList[i].isClick = false
            }
            toast = 0
            downPriceET!!.setText("")
            heightPriceET!!.setText("")
            downPriceET!!.hint = "最低价"
            heightPriceET!!.hint = "最高价"
            minPrice = 0
            maxPrice = 0
            classificationInfoBean.maxPrice = maxPrice
            classificationInfoBean.minPrice = minPrice
            mapSub.clear()
            mapBrand.clear()
            brandIdList.clear()
            subCategoryIdList.clear()
            classAdapter.notifyDataSetChanged()
            brandAdapter.notifyDataSetChanged()
            classificationInfoBean.pageNo = 1
            presenter.getClassificationListsInfo(classificationInfoBean)
        }

    }

    private fun onItemChildClick(position: Int) {

    }

    private fun onItemClick(position: Int) {

    }

    override fun initData() {
        super.initData()
    }

    /**
     * Lazy first load for this tab; the goods request is chained from its success callback.
     */
    override fun loadData() {
        presenter.getClassifyAndBrandListById(cid)
    }

    /**
     * Selected ids are kept as both key and value, so a repeated id collapses to one entry.
     */
    private var mapSub = HashMap<String, String>()
    private var mapBrand = HashMap<String, String>()
    private var goodList = mutableListOf<BrandBean>()
    private var classList = mutableListOf<GoodsClassify>()
    private lateinit var classificationInfoBean: FenLeiInfoBean
    private var confirmTV: AppCompatTextView? = null
    private var resetTV: AppCompatTextView? = null
    private var screenDrawer: DrawerLayout? = null

    private var downPriceET: AppCompatEditText? = null
    private var heightPriceET: AppCompatEditText? = null
    private var brandIdList: MutableList<String> = mutableListOf()
    private var goodsIdList: MutableList<String> = mutableListOf()
    private var subCategoryIdList: MutableList<String> = mutableListOf()
    private var brandId = ""
    private var subCategoryId = ""
    /**
     * Both prices are 0 after reset; the confirm handler only changes minPrice when the field has
     * text.
     */
    private var minPrice: Int = 0
     private var maxPrice: Int = 0
    private var comfirm = 0
    /**
     * Goods are requested only after this call succeeds. If the classification list is empty, the
     * no-data view is shown and nothing more is loaded. If the brand list is empty, the brand
     * header is not rebuilt, but goods are still requested.
     */
    override fun getClassifyAndBrandListByIdSuccessful(bean: FenLeiListBean) {
        // Ends any pull-to-refresh spinner before the result is checked, so the spinner also stops
        // on the empty-list path.
        refreshLayout?.finishRefresh()
        requireView().findViewById<AppCompatTextView>(R.id.tv_home_beside_carefully_chosen_no_data).visibleOrGone(false)
        recyclerView?.visibleOrGone(true)
        if (bean.goodsClassifyList.isEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_home_beside_carefully_chosen_no_data).visibleOrGone(true)
            recyclerView?.visibleOrGone(false)
            if (toast==1){
                toast = 0
                ToastKit.showShort(mContext, mContext.getString(R.string.str_screen_no_data))
            }

            return
        }
        //子分类
        subCategoryIdList.clear()
        mapSub.clear()
        showClassificationViewHeaderView(bean.goodsClassifyList)
        classList.clear()
        classList.addAll(bean.goodsClassifyList)
        classAdapter.setNewData(classList)
        //品牌
        brandIdList.clear()
        mapBrand.clear()
        if (bean.brandList.isNotEmpty()) {
            showBrandViewHeaderView(bean.brandList)
        }
        goodList.clear()
        goodList.addAll(bean.brandList)
        brandAdapter.setNewData(goodList)

        // mCurPage is 1 on both the first load and a refresh, so goods always restart from the
        // first page.
        classificationInfoBean.pageNo = mCurPage
        presenter.getClassificationListsInfo(classificationInfoBean)
    }

    private fun showClassificationViewHeaderView(goodsClassifyList: List<GoodsClassify>) {
        // Page count for the indicator, at 8 entries per page: 7 entries give 0+1 = 1 and 16 give
        // 2+1 = 3. The indicator is then hidden anyway.
        val pageSize = (goodsClassifyList.size / 8) + 1

        classificationViewHeaderView.findViewById<ViewPager2>(R.id.vp_home_classification_menu).adapter = ADA_HomeClassificationPager(this, goodsClassifyList, cid)
        classificationViewHeaderView.findViewById<ViewPagerIndicator>(R.id.home_menu_indicator).apply {
            setViewPager2(classificationViewHeaderView.findViewById(R.id.vp_home_classification_menu), pageSize)
            visibleOrGone(false)
        }
    }

    /**
     * Same as the classification header, but for the brand pager; it runs only when the brand list
     * is not empty.
     */
    private fun showBrandViewHeaderView(goodsClassifyList: List<BrandBean>) {
        val pageSize = (goodsClassifyList.size / 8) + 1
        brandViewHeaderView.findViewById<ViewPager2>(R.id.home_menu_viewpager).adapter = ADA_HomeBrandPager(this, goodsClassifyList, cid)
        brandViewHeaderView.findViewById<ViewPagerIndicator>(R.id.home_menu_indicator).apply {
            setViewPager2(brandViewHeaderView.findViewById(R.id.home_menu_viewpager), pageSize)
            visibleOrGone(false)
        }
    }

    /**
     * Handles results from filter confirm, reset, sort events and the chained first load; a
     * success closes the filter drawer.
     */
    override fun getClassificationListsInfoSuccessful(data: FenLeiDetailBean) {
        refreshLayout?.finishRefresh()
        if (screenDrawer!!.isDrawerOpen(Gravity.RIGHT)) {
            screenDrawer!!.closeDrawer(Gravity.RIGHT)
        }
        // This local list shadows the dataBeanList field; the adapter always ends up with exactly
        // one feed item.
        val dataBeanList: MutableList<HomeBesidesCarefullyChosenParentRecyclerViewBean> = mutableListOf()
        val dataBean = HomeBesidesCarefullyChosenParentRecyclerViewBean(HomeBesidesCarefullyChosenParentRecyclerViewBean.VIEW_SCCREEN_GOODS_FEEDS)
        // With a null or empty list, the feed item still goes in, but without detail data or the
        // price flag.
        if (data.list != null && data.list.isNotEmpty()) {
            dataBean.classificationDetailData = data
            dataBean.isClickPrice = isClickPrice
        }
        if (comfirm == 1) {
            comfirm = 0
        }
        dataBeanList.add(dataBean)
        mAdapter.setNewData(dataBeanList)
    }

    private var toast = 0


    /**
     * Closes the drawer when the tab is hidden; the null check covers calls that come before
     * initView has set screenDrawer.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // 对用户是否可见
        if (!isVisibleToUser) {
            if (screenDrawer != null && screenDrawer!!.isDrawerOpen(Gravity.RIGHT)) {
                screenDrawer!!.closeDrawer(Gravity.RIGHT)
            }
        }
        super.setUserVisibleHint(isVisibleToUser)

    }

    override fun showLoadingDialog() {}

    override fun dismissLoadingDialog() {}


    companion object {
        @JvmStatic
        fun newInstance(cid: String) = FRA_HomeBesidesCarefullyChosen().apply {
            arguments = Bundle().apply {
                putString(CID, cid)
            }
        }
    }

    /**
     * Sticky, so the last posted HomeScreeningGoods reaches this fragment when it registers in
     * onResume. It relies on initView having created classificationInfoBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getShopCartEvent(event: HomeScreeningGoods) {
        // Events for other tabs' category ids are ignored, so only the matching fragment reacts.
        if (event.id != cid) {
            return
        }
        isClickPrice = event.isClickPrice
        classificationInfoBean.pageNo = 1
        // Types 1 and 2 copy both sort fields and reload from page 1; type 3 only opens the filter
        // drawer; other types only update isClickPrice and pageNo.
        when (event.type) {
            1, 2 -> {
                classificationInfoBean.priceSort = event.classificationInfoBean.priceSort
                classificationInfoBean.synthesisSort = event.classificationInfoBean.synthesisSort
                presenter.getClassificationListsInfo(classificationInfoBean)
            }
            3 -> {
                screenDrawer?.openDrawer(Gravity.RIGHT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering only between onResume and onPause limits event delivery to the visible,
        // resumed fragment; sticky events catch up when it registers.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements the interface; otherwise it stays
        // null.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
