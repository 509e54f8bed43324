/*
 * Shows a paged list of goods for one category and lets the user re-query it by composite or price
 * sort, keyword search, and a right-hand drawer that filters by sub-category, brand and price
 * range; in supplier mode the drawer is replaced by a list of the supplier's classes. Every query
 * goes through the single FenLeiInfoBean `bean` built in initData: each control edits its fields,
 * calls fromFirstPage when the list should restart, and passes it to presenter.getDetail. Results
 * come back through getDetail, which replaces or appends to infoBean depending on isRefresh, while
 * getFenLei fills the drawer grids. initData uses choiceLl from initView and the listeners use
 * bean, so both methods must have run before any control is used.
 */
package com.ixvetec.digitalpartner.ui.activity.classer

import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierClassBean
import com.ixvetec.digitalpartner.bean.fenlei.BrandBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify
import com.ixvetec.digitalpartner.bean.fenlei.InfoBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.interface_.SupplierOnClickListener
import com.ixvetec.digitalpartner.presenter.contract.fenlei.FenLeiDetailConstract
import com.ixvetec.digitalpartner.presenter.fenlei.ClassDetailPrsenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_Classification_choice
import com.ixvetec.digitalpartner.ui.adapter.ADA_Supplier_class
import com.ixvetec.digitalpartner.ui.adapter.fenlei.ADA_FenLeiDetailClass
import com.ixvetec.digitalpartner.ui.adapter.fenlei.ADA_FenLeiDetailClassBrand
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.ScreenUtils
import com.ixvetec.modulebase.utils.ToastKit
import kotlinx.android.synthetic.main.act_classification_detail.*

class ACT_ClassifiCationDetail : MVPActivity<FenLeiDetailConstract.View, ClassDetailPrsenter>(), FenLeiDetailConstract.View {
    // Rows accumulated across loaded pages; it is handed to choiceLl, and item-click positions
    // index into it.
    private var infoBean: MutableList<InfoBean> = ArrayList()
    private var priceSort: String = ""
    private var synthesisSort: String = "sort"
    private var pageNo = 1
    private var pageSize = 20
    private var goodList: MutableList<BrandBean> = ArrayList()
    private var classList: MutableList<GoodsClassify> = ArrayList()
    private lateinit var choiceLl: ADA_Classification_choice
    // Drawer selections keyed by id, so one id cannot be collected twice; they become request
    // lists only when confirm is pressed.
    private var mapSub: MutableMap<String, String> = HashMap()
    private var mapBrand: MutableMap<String, String> = HashMap()
    private lateinit var classAdapter: ADA_FenLeiDetailClass
    private lateinit var brandAdapter: ADA_FenLeiDetailClassBrand
    var sc: RecyclerViewSkeletonScreen? = null
    private lateinit var bean: FenLeiInfoBean
    // False while the skeleton may be showing; the first getDetail or failed refresh hides it and
    // sets this, and pull-to-refresh clears it so the skeleton shows again.
    private var isFirstSc: Boolean = false
    private lateinit var adapter: ADA_Supplier_class

    // The public @JvmField fields below are written by
    // ACT_ClassifiCationDetail$$ARouter$$Autowired from intent extras, each keeping its
    // initializer when its extra is absent.
    @JvmField
    var brandId = ""

    @JvmField
    var classId = ""

    @JvmField
    var joinType = 0

    @JvmField
    var subCategoryId = ""

    @JvmField
    var supplier = false

    @JvmField
    var name = ""

    @JvmField
    var title = ""

    @JvmField
    var serviceProvideId = ""

    @JvmField
    var categoryId = ""

    @JvmField
    var goodsId = ""

    @JvmField
    var brandIdList: MutableList<String> = ArrayList()

    @JvmField
    var goodsIdList: MutableList<String> = ArrayList()

    @JvmField
    var subCategoryIdList: MutableList<String> = ArrayList()

    @JvmField
    var supplierList: MutableList<SupplierClassBean> = ArrayList()

    @JvmField
    var type = 1

    private var maxPrice = 0

    private var minPrice = 0

    // Direction of the last price tap: true after a descending request, false after an ascending
    // one or after the composite or screen tab resets it.
    private var isClickPrice: Boolean = false
    private var change: Boolean = false
    private var manger: RecyclerView.LayoutManager? = null
    // True when the next getDetail response should replace the list instead of being appended;
    // only load-more sets it false.
    private var isRefresh: Boolean = false

    override fun createPresenter(): ClassDetailPrsenter {
        return ClassDetailPrsenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_classification_detail
    }

    override fun initView() {
        edit_down_price.inputType = InputType.TYPE_CLASS_NUMBER
        edit_height_price.inputType = InputType.TYPE_CLASS_NUMBER
        choiceLl = ADA_Classification_choice(R.layout.item_classification_choice_ll, 1)
        RecycleViewMangerUtil.setRecycleViewLl(rv_show, this, 1, choiceLl)
        classAdapter = ADA_FenLeiDetailClass(R.layout.item_fen_lei_detail)
        brandAdapter = ADA_FenLeiDetailClassBrand(R.layout.item_fen_lei_detail)
        rv_sub_classification?.let { RecycleViewMangerUtil.setRecycleViewGrid(it, this, 3, classAdapter) }
        rv_brand?.let { RecycleViewMangerUtil.setRecycleViewGrid(it, this, 3, brandAdapter) }
        rv_sub_classification.itemAnimator = null
        rv_brand.itemAnimator = null
        // Starts with the composite tab highlighted, matching synthesisSort "sort" used by the
        // first request.
        setOtherTextColor(1)
        smart.setEnableRefresh(true)
        initEvent()

        edit.text?.let { edit.setSelection(it.length) }

        hideKeyBoard(this)

    }

    override fun initData() {
        super.initData()
        // The entry brand and sub-category seed the filter lists so the first request is already
        // narrowed; an empty string means no filter of that kind.
        if (brandId != "") {
            brandIdList.add(brandId)
        }
        if (classId != "") {
            // The entry's sub-category comes as classId; confirm and reset fall back to it.
            subCategoryId = classId
            subCategoryIdList.add(classId)
        }
        if (supplier) {
            adapter = ADA_Supplier_class(this, "", "", list)
            RecycleViewMangerUtil.setRecycleViewLl(rv_supplier, this, 1, adapter)
            // The adapter was built on this same list, so filling it and calling
            // notifyDataSetChanged shows the supplier's classes from the serializable
            // "supplierList" extra.
            list.addAll(intent.getSerializableExtra("supplierList") as ArrayList<SupplierClassBean>)
            adapter.notifyDataSetChanged()
            adapter.setOnClickListener(object : SupplierOnClickListener {
                override fun SupplierClickListener(firstPosition: Int, secondPosition: Int) {
                    // Only one sub-class can be chosen: every isClick is cleared, the tapped one
                    // is marked, and the request carries just its id plus its parent's id as
                    // categoryId. Tapping sub 2 of class 0 sends subCategoryIdList =
                    // [list[0].sub[2].id].
                    subCategoryIdList.clear()
                    for (i in 0 until list.size) {
                        for (j in 0 until list[i].sub.size) {
                            list[i].sub[j].isClick = false
                        }
                    }
                    list[firstPosition].sub[secondPosition].isClick = true
                    adapter.notifyDataSetChanged()
                    subCategoryIdList.add(list[firstPosition].sub[secondPosition].id)
                    bean.categoryId = list[firstPosition].id
                    bean.subCategoryIdList = subCategoryIdList
                    fromFirstPage()
                    presenter.getDetail(bean)
                }
            });

            ll_supplier.visibleOrGone(true)
            ll_search.visibleOrGone(true)
            iv_left.visibleOrGone(false)
            rl_draw.visibleOrGone(false)
            rv_supplier.visibleOrGone(true)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(this, 35.0f))
            layoutParams.setMargins(ScreenUtils.dip2px(this, 15.0f), 0, 0, 0)
            edit.layoutParams = layoutParams
            tv_supplier.text = title

        } else {
            ll_supplier.visibleOrGone(false)
            ll_search.visibleOrGone(true)
            rl_draw.visibleOrGone(true)
            rv_supplier.visibleOrGone(false)
        }
        edit.setText(name)
        // goodsIdList is replaced by the "goodsIdList" string-array extra, whatever the injector
        // parsed into it, and that list goes into bean.
        goodsIdList = intent.getStringArrayListExtra("goodsIdList") as ArrayList<String>
        bean = FenLeiInfoBean()
        bean.goodsIdList = goodsIdList
        bean.pageNo = pageNo
        bean.brandIdList = brandIdList
        bean.name = name
        bean.pageSize = pageSize
        bean.synthesisSort = synthesisSort
        bean.subCategoryIdList = subCategoryIdList
        bean.priceSort = priceSort
        bean.categoryId = categoryId
        bean.type = type
        bean.joinType = joinType
        bean.serviceProvideId = serviceProvideId
        bean.shopId = Constant.SHOPID
        // First page request; the drawer's classes and brands are loaded only outside supplier
        // mode, since the drawer is hidden there.
        presenter.getDetail(bean)
        if (!supplier) {
            //初始化侧拉的各个分类信息
            presenter.FenLei(categoryId, bean.type)
        }
        // Placeholder rows cover rv_show until the first response or failed refresh hides them, as
        // tracked by isFirstSc.
        sc = Skeleton.bind(rv_show)
            .adapter(choiceLl)
            .load(R.layout.layout_default_item_skeleton)
            .shimmer(false)
            .angle(1).show()
    }

    private var list: MutableList<SupplierClassBean> = ArrayList()

    private fun initEvent() {
        ll_supplier.setOnClickListener {
            finish()
        }
        smart.setOnRefreshListener {
            // Refresh keeps every filter and sort in bean and only restarts at page 1, showing the
            // skeleton again until the response arrives.
            isFirstSc = false
            sc?.show()
            isRefresh = true
            pageNo = 1
            bean.pageNo = pageNo
            presenter.getDetail(bean)

        }
        smart.setOnLoadMoreListener {
            // Each load-more asks for the next page and lets getDetail append it; onError steps
            // pageNo back when the request fails.
            isRefresh = false
            pageNo++
            bean.pageNo = pageNo
            presenter.getDetail(bean)

        }
        ll_empty.clickNoRepeat {
            goToMain(this, 0)
            finish()
        }
        // Returning true only for the search action marks it handled; the new name replaces
        // bean.name and the list restarts at page 1.
        edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(this)
                bean.name = edit.text.toString()
                fromFirstPage()
                presenter.getDetail(bean)
                true
            } else
                false
        }
        // The tapped row's goodsId and providerIds open the goods detail page through
        // ArouteHelper.
        choiceLl.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.constantId -> {
                    ArouteHelper.goHomeDetail(infoBean[position].goodsId, infoBean[position].providerIds)?.navigation()
                }
            }
        }
        iv_left.clickNoRepeat {
            finish()
        }
        // Tapping a sub-category cell toggles it in mapSub and repaints only that cell; no request
        // is sent until confirm.
        classAdapter.setOnItemChildClickListener { adapter, view, position ->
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
        // Brands toggle the same way into mapBrand, also waiting for confirm.
        brandAdapter.setOnItemChildClickListener { adapter, view, position ->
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
        // Only highlights the screen tab and opens the drawer; the query changes when confirm or
        // reset is pressed inside it.
        rl_screen.clickNoRepeat {
            setOtherTextColor(3)
            drawer_layout.openDrawer(Gravity.RIGHT)
        }
        // The first tap after the composite or screen tab finds isClickPrice false and requests
        // "desc"; the next tap requests "asc", then they alternate. synthesisSort is cleared so
        // price is the only order sent.
        rl_price.clickNoRepeat {
            setOtherTextColor(2)
            if (isClickPrice) {
                isClickPrice = false
                priceSort = "asc"
                iv_price.setImageResource(R.mipmap.icon_price_height)
            } else {
                isClickPrice = true
                iv_price.setImageResource(R.mipmap.icon_price_lower)
                priceSort = "desc"
            }
            bean.synthesisSort = ""
            bean.priceSort = priceSort
            fromFirstPage()
            presenter.getDetail(bean)
        }
        // Composite sort clears priceSort, and setOtherTextColor(1) resets isClickPrice so the
        // next price tap starts with "desc" again.
        tv_composite.clickNoRepeat {
            setOtherTextColor(1)
            bean.synthesisSort = "sort"
            bean.priceSort = ""
            fromFirstPage()
            presenter.getDetail(bean)
        }
        tv_confirm.clickNoRepeat {

            // An empty minimum keeps its previous value, which starts at 0 and is set back to 0 by
            // reset. An empty maximum is sent as 0, as after a reset, and is not compared with the
            // minimum.
            if (edit_down_price.text.toString().isNotEmpty()) {
                minPrice = edit_down_price.text.toString().toIntOrNull() ?: Int.MAX_VALUE
            }
            if (edit_height_price.text.toString().isNotEmpty()) {
                maxPrice = edit_height_price.text.toString().toIntOrNull() ?: Int.MAX_VALUE
            } else {
                maxPrice = 0
            }
            // Example: min 50 and max 30 give 30 < 50, so the toast shows, the max box is cleared
            // and no request is sent; min 50 with an empty max sends 50 and 0. A number too long
            // for Int becomes Int.MAX_VALUE.
            if (edit_height_price.text.toString().isNotEmpty() && maxPrice < minPrice) {
                ToastKit.showShort(this, "请输入大于最低价")
                edit_height_price.setText("")
                return@clickNoRepeat
            }
            // Drawer choices replace both filter lists; with none chosen the entry sub-category or
            // brand is used again. The lists follow HashMap iteration order, not tap order.
            subCategoryIdList.clear()
            if (mapSub.isNotEmpty()) {
                for ((_, value) in mapSub) {
                    subCategoryIdList.add(value)
                }
            } else {
                if (subCategoryId != "") {
                    subCategoryIdList.add(subCategoryId)
                }
            }
            bean.subCategoryIdList = subCategoryIdList
            brandIdList.clear()
            if (mapBrand.isNotEmpty()) {
                for ((_, value) in mapBrand) {
                    brandIdList.add(value)
                }
            } else {
                if (brandId != "") {
                    brandIdList.add(brandId)
                }
            }
            bean.brandIdList = brandIdList
            bean.maxPrice = maxPrice
            bean.minPrice = minPrice
            fromFirstPage()
            presenter.getDetail(bean)
        }
        tv_reset.clickNoRepeat {
            // Clears every drawer choice and both prices, then refills the filter lists with only
            // the entry brand and sub-category. Sort order and bean.name stay as they are. The
            // lists are cleared and refilled without being assigned to bean again.
            classAdapter.itemPosition = -1
            for (i in 0 until classList.size) {
                classList[i].isClick = false
            }
            for (i in 0 until goodList.size) {
                goodList[i].isClick = false
            }
            // Arms the one-shot no-data toast shown by the next getFenLei that returns no classes.
            toast = 1
            edit_down_price.setText("")
            edit_height_price.setText("")
            edit_down_price.hint = "最低价"
            edit_height_price.hint = "最高价"
            maxPrice = 0
            minPrice = 0
            bean.maxPrice = maxPrice
            bean.minPrice = minPrice
            brandIdList.clear()
            subCategoryIdList.clear()
            mapSub.clear()
            mapBrand.clear()
            classAdapter.notifyDataSetChanged()
            brandAdapter.notifyDataSetChanged()
            if (brandId != "") {
                brandIdList.add(brandId)
            }
            if (subCategoryId != "") {
                subCategoryIdList.add(subCategoryId)
            }
            fromFirstPage()
            presenter.getDetail(bean)
        }
    }

    /** Sort, search, filter, reset and a supplier's class list their results from page 1 again. */
    private fun fromFirstPage() {
        isRefresh = true
        pageNo = 1
        bean.pageNo = pageNo
    }

    private fun changeLayout(isOneLayout: Boolean) {
    }

    // Highlights one tab: 1 composite, 2 price, 3 screen. Cases 1 and 3 also reset the price arrow
    // and isClickPrice; case 2 leaves them for the price handler to set.
    private fun setOtherTextColor(status: Int) {
        when (status) {
            1 -> {
                tv_composite.setTextColor(ContextCompat.getColor(this, R.color.color_FF1735))
                tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
                tv_screen.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
                iv_price.setImageResource(R.mipmap.icon_price_default)
                isClickPrice = false
            }
            2 -> {
                tv_composite.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
                tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_FF1735))
                tv_screen.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
            }
            3 -> {
                tv_composite.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
                tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
                tv_screen.setTextColor(ContextCompat.getColor(this, R.color.color_FF1735))
                iv_price.setImageResource(R.mipmap.icon_price_default)
                isClickPrice = false
            }
        }
    }

    // 1 means the no-data toast is pending; getFenLei sets it back to 0 once shown.
    private var toast = 0

    override fun getDetail(data: FenLeiDetailBean?) {
        // The skeleton is hidden once per load cycle, not on every page.
        if (!isFirstSc) {
            sc?.hide()
            isFirstSc = true
        }
        // Closing the drawer here lets results from confirm or reset show without a further tap.
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            drawer_layout.closeDrawer(Gravity.RIGHT)
        }
        // A restart clears the old rows before adding new ones; load-more appends. Example: page 1
        // with 20 rows then page 2 with 15 gives 35 rows.
        if (isRefresh) {
            infoBean.clear()
            smart.finishRefresh(true)
        } else {
            smart.finishLoadMore(true)
        }
        data?.let {
            it.list?.let { it1 -> infoBean.addAll(it1) }
            // The adapter is given the list only when this page brought rows; an empty result is
            // handled by the empty-state check below.
            if (it.list?.isNotEmpty()!!) {
                choiceLl.setNewData(infoBean)
            }
        }
        // The empty view depends on all loaded rows, so an empty later page keeps the earlier rows
        // visible.
        if (infoBean.isEmpty()) {
            ll_empty.visibleOrGone(true)
            rv_show.visibleOrGone(false)
        } else {
            ll_empty.visibleOrGone(false)
            rv_show.visibleOrGone(true)
        }
    }

    override fun getFenLei(bean: FenLeiListBean) {
        // An empty class list leaves the previous grid as it was and may only show the pending
        // toast; a non-empty one replaces it.
        if (bean.goodsClassifyList.isEmpty()) {
            if (toast == 1) {
                toast = 0
                ToastKit.showShort(this, mContext.getString(R.string.str_screen_no_data))
            }
        } else {
            classList.clear()
            classList.addAll(bean.goodsClassifyList)
            classAdapter.setNewData(classList)
        }
        // Brands are replaced only when the response has some, otherwise the old brand grid stays.
        if (bean.brandList.isNotEmpty()) {
            goodList.clear()
            goodList.addAll(bean.brandList)
            brandAdapter.setNewData(goodList)
        }

    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun onBackPressed() {
        // Back closes the open drawer first and leaves the screen only when it is already closed.
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            drawer_layout.closeDrawer(Gravity.RIGHT)
        } else {
            finish()
        }
    }


    override fun onError() {
        // A failed refresh stops the refresh indicator and hides the skeleton. A failed load-more
        // stops its indicator and steps pageNo back so the same page is asked for again.
        if (isRefresh) {
            if (!isFirstSc) {
                sc?.hide()
                isFirstSc = true
            }
            smart.finishRefresh(false)
        } else {
            smart.finishLoadMore(false)
            if (pageNo > 1) {
                pageNo--
                bean.pageNo = pageNo
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
