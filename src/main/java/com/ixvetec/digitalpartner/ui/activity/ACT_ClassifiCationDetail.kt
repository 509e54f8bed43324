/*
 * Shows a paged list of goods for one category or one supplier, with a composite or price sort, a
 * price range and sub-category and brand filters in a right-side drawer. initView builds the
 * adapters and wires every listener through initEvent. initData turns the injected fields into one
 * shared request object, bean, and asks the presenter for page 1 and, outside supplier mode, for
 * the category's sub-categories and brands. Each user action edits bean, usually resets pageNo to
 * 1 and calls presenter.getDetail. Results come back in getDetail, which replaces or appends rows
 * according to isLoadMore, and onError rolls back a failed load-more page.
 */
package com.ixvetec.digitalpartner.ui.activity

import android.annotation.SuppressLint
import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yalantis.ucrop.util.ScreenUtils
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
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.ToastKit
import kotlinx.android.synthetic.main.act_classification_detail.*

class ACT_ClassifiCationDetail : MVPActivity<FenLeiDetailConstract.View, ClassDetailPrsenter>(), FenLeiDetailConstract.View {
    // True means the last price tap asked for "desc". setOtherTextColor(1) and (3) reset it to
    // false, so the first price tap after another tab always sorts descending.
    private var isClickPrice = false//是否点击价格
    // Both prices stay 0 after a reset, and confirm sends whatever these hold.
    private var maxPrice = 0//最高价
    private var minPrice = 0//最低价
    private var manger: RecyclerView.LayoutManager? = null
    // Total row count from the last non-empty response. Load-more stops once infoBean.size equals
    // it.
    private var pageTotal = 0//总条数
    // Tells getDetail whether to append rows or replace them, and tells onError whether to roll
    // pageNo back.
    private var isLoadMore = false//是否加载更多
    private lateinit var choiceLl: ADA_Classification_choice
    private lateinit var classAdapter: ADA_FenLeiDetailClass
    private lateinit var brandAdapter: ADA_FenLeiDetailClassBrand
    private lateinit var adapter: ADA_Supplier_class
    // Rows shown by choiceLl. Row clicks index into this list by adapter position.
    private var infoBean: MutableList<InfoBean> = ArrayList()//信息列表
    // Sort values sent in bean. The price and composite tabs each set their own key in bean and
    // clear the other one.
    private var priceSort = ""//价格正序降序
    private var synthesisSort = "sort"//综合正序降序
    private var pageNo = 1//页码
    private var pageSize = 20//每页条数
    private var goodList: MutableList<BrandBean> = ArrayList()//品牌列表
    private var classList: MutableList<GoodsClassify> = ArrayList()//分类列表
    // These public fields are filled from intent extras by the injector class before initData
    // reads them. An empty string means "not given".
    var brandId = ""//品牌ID
    var classId = ""//分类
    var subCategoryId = ""//子分类ID
    var name = ""//搜索key
    var title = ""//供应商标题
    var serviceProvideId = ""//供应商ID
    var categoryId = ""//一级分类ID
    var goodsId = ""//商品ID
    var brandIdList: MutableList<String> = ArrayList()//品牌
    var goodsIdList: MutableList<String> = ArrayList()//商品ID
    var subCategoryIdList: MutableList<String> = ArrayList()//子分类ID
    // Drawer selections keyed by id, so a second tap removes the entry. They are copied into the
    // id lists only when confirm is tapped.
    private var mapSub: MutableMap<String, String> = HashMap()//子分类ID
    private var mapBrand: MutableMap<String, String> = HashMap()//品牌ID
    var supplierList: MutableList<SupplierClassBean> = ArrayList()
    var supplier = false//是否是供应商
    // Backing list of the supplier-mode adapter, filled from the "supplierList" serializable
    // extra.
    private var list: MutableList<SupplierClassBean> = ArrayList()

    var type = 1
    var joinType = 0
    private var first = 0

    private var second = 0
    private var isFirst = true
    private var change = false
    // Set to 1 by reset so that getFenLei shows its no-data toast once and then clears the flag.
    private var toast = 0//点击重置的时候toast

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
        classAdapter = ADA_FenLeiDetailClass(R.layout.item_fen_lei_detail)
        brandAdapter = ADA_FenLeiDetailClassBrand(R.layout.item_fen_lei_detail)
        // Sub-categories and brands are laid out as 3-column grids.
        rv_sub_classification?.let {
            RecycleViewMangerUtil.setRecycleViewGrid(it, this, 3, classAdapter)
        }
        rv_brand?.let {
            RecycleViewMangerUtil.setRecycleViewGrid(it, this, 3, brandAdapter)
        }
        // With the item animators removed, the notifyItemChanged calls made on selection toggles
        // redraw the cell without a change animation.
        rv_sub_classification.itemAnimator = null
        rv_brand.itemAnimator = null
        changeLayout(false)
        setOtherTextColor(1)
        // Pull-to-refresh is off. The list only grows through load-more, and a new query replaces
        // it from page 1.
        smart.setEnableRefresh(false)
        initEvent()
        edit.text?.let {
            edit.setSelection(it.length)
        }
        hideKeyBoard(this@ACT_ClassifiCationDetail)
    }

    override fun initData() {
        super.initData()
        // Seeds the filter lists with the single ids passed in, so the first request is already
        // filtered by them.
        if (brandId != "") {
            brandIdList.add(brandId)
        }
        if (classId != "") {
            subCategoryIdList.add(classId)
        }
        // Supplier mode swaps the drawer for a supplier category list and hides the back arrow;
        // the title area closes the screen instead.
        if (supplier) {
            adapter = ADA_Supplier_class(this, "", "", list)
            RecycleViewMangerUtil.setRecycleViewLl(rv_supplier, this@ACT_ClassifiCationDetail, 1, adapter)
            list.addAll(intent.getSerializableExtra("supplierList") as ArrayList<SupplierClassBean>)
            adapter.notifyDataSetChanged()

            adapter.setOnClickListener(object : SupplierOnClickListener {
                // Single selection: every sub entry is cleared and only the tapped one is marked.
                // Its id becomes the only sub-category, its parent id becomes bean.categoryId, and
                // page 1 is reloaded.
                override fun SupplierClickListener(firstPosition: Int, secondPosition: Int) {
                    subCategoryIdList.clear()
                    for (i in list.indices) {
                        for (j in list[i].sub) {
                            j.isClick = false
                        }
                    }
                    list[firstPosition].sub[secondPosition].isClick = true
                    adapter.notifyDataSetChanged()
                    subCategoryIdList.add(list[firstPosition].sub[secondPosition].id)
                    bean.categoryId = list[firstPosition].id
                    bean.subCategoryIdList = subCategoryIdList
                    isLoadMore = false
                    pageNo = 1
                    bean.pageNo = pageNo
                    presenter.getDetail(bean)
                }

            })
            ll_supplier.visibleOrGone(true)
            ll_search.visibleOrGone(true)
            iv_left.visibleOrGone(false)
            rl_draw.visibleOrGone(false)
            rv_supplier.visibleOrGone(true)
            // Gives the search box a 35dp height and a 15dp left margin in this layout.
            val p = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dip2px(this@ACT_ClassifiCationDetail, 35F)
            )
            p.setMargins(ScreenUtils.dip2px(this@ACT_ClassifiCationDetail, 15F), 0, 0, 0)
            edit.layoutParams = p
            tv_supplier.text = title
        } else {
            ll_supplier.visibleOrGone(false)
            ll_search.visibleOrGone(true)
            rl_draw.visibleOrGone(true)
            rv_supplier.visibleOrGone(false)
        }
        edit.setText(name)

        //获取intent中的数据
        goodsIdList = intent.getStringArrayListExtra("goodsIdList") as ArrayList<String>
        // Every listener in initEvent reads bean, so none may fire before this assignment.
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
        presenter.getDetail(bean)
        //根据分类Id查询对应的品牌，子分类
        if (!supplier) {
            presenter.FenLei(categoryId, bean.type)
        }
    }

    // With false, it creates a vertical manager and attaches choiceLl. With true, it reapplies the
    // manager already stored in manger.
    private fun changeLayout(isDrawerLayout: Boolean) {
        if (!isDrawerLayout) {
            manger = LinearLayoutManager(this@ACT_ClassifiCationDetail, RecyclerView.VERTICAL, false)
            rv_show.adapter = choiceLl
        }
        rv_show.layoutManager = manger
    }

    private lateinit var bean: FenLeiInfoBean

    private fun initEvent() {
        ll_supplier.setOnClickListener {
            finish()
        }
        // Example: with pageTotal 45 and pageSize 20, pages 1 to 3 bring 20, 20 and 5 rows. Once
        // infoBean.size reaches 45, further pulls just end the spinner.
        smart.setOnLoadMoreListener { refreshLayout ->
            if (infoBean.size == pageTotal) {
                smart.finishLoadMore()
            } else {
                isLoadMore = true
                pageNo += 1
                bean.pageNo = pageNo
                presenter.getDetail(bean)
            }
        }
        // Tapping the empty view opens the main screen at tab 0 and closes this one.
        ll_empty.setOnClickListener {
            goToMain(this, 0)
            finish()
        }
        // Only the IME search action is handled, and it returns true to consume the event. The
        // filters already in bean are kept and paging restarts at 1.
        edit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(this)
                bean.name = edit.text.toString()
                isLoadMore = false
                pageNo = 1
                bean.pageNo = pageNo
                presenter.getDetail(bean)
                true
            } else {
                false
            }
        }

        // A tap on the row's constantId child opens the goods detail with that row's goods id and
        // provider ids.
        choiceLl.setOnItemChildClickListener { adapter, view, position ->
            if (view!!.id == R.id.constantId) {
                val postcard = ArouteHelper.goHomeDetail(
                    infoBean[position].goodsId,
                    infoBean[position].providerIds
                )
                postcard?.navigation()
            }
        }
        iv_left.setOnClickListener {
            finish()
        }
        // A tap only toggles the selection and its map entry. Nothing is requested until confirm
        // is tapped.
        classAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (classList[position].isClick) {
                classList[position].isClick = false
                mapSub.remove(classList[position].id)
            } else {
                mapSub[classList[position].id] = classList[position].id
                classList[position].isClick = true
            }
            classAdapter.setItemPosition(position)
            classAdapter.notifyItemChanged(position)
        }
        brandAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (goodList[position].isClick) {
                goodList[position].isClick = false
                mapBrand.remove(goodList[position].id)
            } else {
                goodList[position].isClick = true
                mapBrand[goodList[position].id] = goodList[position].id
            }
            brandAdapter.setItemPosition(position)
            brandAdapter.notifyItemChanged(position)
        }
        rl_screen.setOnClickListener {
            setOtherTextColor(3)
            drawer_layout.openDrawer(Gravity.RIGHT)
        }
        // The first tap gives "desc", then each tap alternates. The composite sort is blanked in
        // bean but not in synthesisSort.
        rl_price.setOnClickListener {
            setOtherTextColor(2)
            if (isClickPrice) {//如果点击了价格且价格是由高到低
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
            pageNo = 1
            bean.pageNo = pageNo
            presenter.getDetail(bean)
            isLoadMore = false
        }
        // Restores the "sort" key and clears the price sort. setOtherTextColor(1) also resets the
        // price arrow state.
        tv_composite.setOnClickListener {
            setOtherTextColor(1)
            bean.synthesisSort = "sort"
            bean.priceSort = ""
            pageNo = 1
            bean.pageNo = pageNo
            presenter.getDetail(bean)
            isLoadMore = false
        }
        // An empty minimum keeps the previous value, which is 0 after a reset. An empty maximum is
        // sent as 0, as after a reset, and is not compared. The fields accept digits only.
        tv_confirm.setOnClickListener {
            val min = edit_down_price.text.toString()
            if (min.isNotEmpty()) {
                minPrice = Integer.parseInt(edit_down_price.text.toString())
            }
            val max = edit_height_price.text.toString()
            if (max.isNotEmpty()) {
                maxPrice = Integer.parseInt(edit_height_price.text.toString())
            } else {
                maxPrice = 0
            }

            // Example: min 50 and max 30 shows a toast, clears the max field and sends nothing.
            // Equal values pass.
            if (max.isNotEmpty() && maxPrice < minPrice) {
                ToastKit.showShort(this@ACT_ClassifiCationDetail, "请输入大于最低价")
                edit_height_price.setText("")
                return@setOnClickListener
            }
            //组装子分类List
            subCategoryIdList.clear()
            // Drawer choices replace the list. With no choice, only subCategoryId is used, so a
            // classId seeded in initData is dropped here unless the two match.
            if (mapSub.isNotEmpty()) {
                for (entry in mapSub.entries) {
                    subCategoryIdList.add(entry.value)
                }
            } else {
                if (subCategoryId != "") {
                    subCategoryIdList.add(subCategoryId)
                }
            }
            bean.subCategoryIdList = subCategoryIdList
            //组装品牌List
            brandIdList.clear()
            // Same rule for brands: drawer choices, or else the injected brandId alone.
            if (mapBrand.isNotEmpty()) {
                for (entry in mapBrand.entries) {
                    brandIdList.add(entry.value)
                }
            } else {
                if (brandId != "") {
                    brandIdList.add(brandId)
                }
            }
            bean.brandIdList = brandIdList
            bean.maxPrice = maxPrice
            bean.minPrice = minPrice
            // A filter change restarts at page 1, and getDetail replaces the rows because
            // isLoadMore is false. The drawer closes once that response arrives.
            pageNo = 1
            bean.pageNo = pageNo
            presenter.getDetail(bean)
            isLoadMore = false
        }
        // Clears all drawer state and prices, restores only the injected subCategoryId and
        // brandId, then reloads page 1 with the current sort and search text.
        tv_reset.setOnClickListener {
            classAdapter.setItemPosition(-1)

            for (i in 0 until classList.size) {
                classList[i].isClick = false
            }
            for (i in 0 until goodList.size) {
                goodList[i].isClick = false
            }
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
            isLoadMore = false
            pageNo = 1
            bean.pageNo = pageNo
            presenter.getDetail(bean)
        }
    }


    /**
     * 设置各个搜索选项的字体颜色
     */
    @SuppressLint("NewApi")
    private fun setOtherTextColor(isCompositeTextColor: Int) {
        // 1 highlights composite, 2 price and 3 screen. Cases 1 and 3 also reset the price arrow
        // and isClickPrice, while case 2 leaves both to the price handler.
        when (isCompositeTextColor) {
            1 -> {
                tv_composite.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_FF1735
                    )
                )
                tv_price.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_303333
                    )
                )
                tv_screen.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_303333
                    )
                )
                iv_price.setImageResource(R.mipmap.icon_price_default)
                isClickPrice = false
            }
            2 -> {
                tv_composite.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_303333
                    )
                )
                tv_price.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_FF1735
                    )
                )
                tv_screen.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_303333
                    )
                )
            }
            3 -> {
                tv_composite.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_303333
                    )
                )
                tv_price.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_303333
                    )
                )
                tv_screen.setTextColor(
                    ContextCompat.getColor(
                        this@ACT_ClassifiCationDetail,
                        R.color.color_FF1735
                    )
                )
                iv_price.setImageResource(R.mipmap.icon_price_default)
                isClickPrice = false
            }

        }
    }

    override fun getDetail(data: FenLeiDetailBean?) {
        // Any response closes an open drawer, even one with a null body, which changes nothing
        // else.
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT)) {//如果筛选展开了并且有数据成功回来就关闭它
            drawer_layout.closeDrawer(Gravity.RIGHT)
        }
        if (data != null) {
            // A missing list shows the empty view regardless of isLoadMore.
            if (data.list == null) {
                ll_empty.visibleOrGone(true)
                smart.visibleOrGone(false)
                return
            }
            if (data.list.isEmpty()) {
                // An empty load-more page only ends the spinner and keeps the rows already shown.
                // An empty first page shows the empty view.
                if (isLoadMore) {
                    smart.finishLoadMore(true)
                } else {
                    ll_empty.visibleOrGone(true)
                    smart.visibleOrGone(false)
                }
            } else {
                smart.finishLoadMore(true)
                // The total is refreshed from every non-empty page. Rows are cleared first only
                // for a fresh query.
                pageTotal = data.total
                if (!isLoadMore) {
                    infoBean.clear()
                }
                infoBean.addAll(data.list)
                ll_empty.visibleOrGone(false)
                smart.visibleOrGone(true)
                choiceLl.setNewData(infoBean)
            }
        }
    }

    override fun getFenLei(bean: FenLeiListBean) {
        // An empty classification list keeps the previous grid. The no-data toast appears only
        // after a reset has set toast to 1.
        if (bean.goodsClassifyList.isEmpty()) {
            if (toast == 1) {
                toast = 0
                ToastKit.showShort(this, mContext!!.getString(R.string.str_screen_no_data))
            }
        } else {
            classList.clear()
            classList.addAll(bean.goodsClassifyList)
            classAdapter.setNewData(classList)
        }
        // The brand grid is replaced only when brands came back, so an empty list keeps the old
        // brands.
        if (bean.brandList.isNotEmpty()) {
            goodList.clear()
            goodList.addAll(bean.brandList)
            brandAdapter.setNewData(goodList)
        }
    }

    // A failed load-more moves pageNo back to the last loaded page. Example: page 3 fails, pageNo
    // returns to 2, and the next pull asks for 3 again. A failed first page leaves pageNo as it
    // was.
    override fun onError() {
        smart.finishLoadMore(false)
        if (isLoadMore) {
            pageNo -= 1
            bean.pageNo = pageNo
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    // Back first closes an open filter drawer and only otherwise finishes the activity.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            drawer_layout.closeDrawer(Gravity.RIGHT)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
