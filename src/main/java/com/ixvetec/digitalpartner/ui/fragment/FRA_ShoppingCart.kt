/*
 * Shows the shopping cart: it asks ShoppingCartPresenter for the cart, receives it through the
 * contract callbacks, and lets the user select, recount, delete or check out items. Selection
 * lives in two maps from MapUtil that CarAdapter also reads. One is keyed per item by setShopKey,
 * the other per shop by providerId, and both use 0 for unselected, 1 for selected and 2 for
 * blocked. Each fetch runs getData, which rebuilds the item map with checkAllMax, recomputes the
 * total with getMoney and redraws. Adapter click callbacks change choice_state in place, update
 * the shop entry and the select-all icon, then redraw one shop row. Delete, checkout and quantity
 * changes go through the presenter, and their callbacks start a fresh fetch.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.MainOnClickListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.bean.cart.CartBean
import com.ixvetec.digitalpartner.bean.cart.Goods
import com.ixvetec.digitalpartner.bean.cart.InvalidsBean
import com.ixvetec.digitalpartner.bean.cart.JsonRootBean
import com.ixvetec.digitalpartner.dialog.CommonCartDialog
import com.ixvetec.digitalpartner.dialog.CommonDialog
import com.ixvetec.digitalpartner.presenter.ShoppingCartPresenter
import com.ixvetec.digitalpartner.presenter.contract.ShoppingCartContract
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_ConfirmOrder
import com.ixvetec.digitalpartner.ui.adapter.cart.CarAdapter
import com.ixvetec.digitalpartner.ui.adapter.cart.CartEfficacyAdapter
import com.ixvetec.digitalpartner.ui.adapter.cart.GoodsAdapter
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.MapUtil
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.setShopKey
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPFragment
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit
import java.math.BigDecimal

/**
 * The adapter callbacks pass three indices: positionParent picks the shop in allData,
 * positionGroup picks a group inside that shop, and positionChild picks the goods inside that
 * group.
 */
class FRA_ShoppingCart : MVPFragment<ShoppingCartContract.View, ShoppingCartPresenter>(), ShoppingCartContract.View,
    GoodsAdapter.OnGoodClickListener,
    GoodsAdapter.OnAddGoodClickListener,
    GoodsAdapter.OnCutDownClickListener,
    GoodsAdapter.OnEditGoodClickListener, CarAdapter.ShopNameOnClickListener, MainOnClickListener {
    private lateinit var rvBuy: RecyclerView
    private lateinit var adapter: CarAdapter
    private lateinit var smart: SmartRefreshLayout
    private lateinit var tvAll: AppCompatTextView
    private lateinit var tvDelete: AppCompatTextView
    private lateinit var tvMoney: AppCompatTextView
    /**
     * Reset to zero on every fetch; the code shown here never reads it.
     */
    private var freightAndMoney: Double = 0.0
    /**
     * Tracks which label the title's right button shows, edit or finish. It is toggled next to
     * adapter.type, and goodClickListener reads it to pick the edit-mode toggle rules.
     */
    private var isEditClick: Boolean = false
    private lateinit var commonDialog: CommonDialog
    private lateinit var commonCartDialog: CommonCartDialog

    private lateinit var llEmpty: LinearLayout
    private lateinit var titleBar: TitleBar
    /**
     * Holds the code from onError(i). When it is 1, tapping the empty view fetches again; any
     * other value sends the user to the main screen.
     */
    private var type: Int = 0
    private lateinit var tvNoData: AppCompatTextView
    private lateinit var rvEfficacy: RecyclerView
    private lateinit var llEfficacy: LinearLayout
    private lateinit var tvEfficacy: AppCompatTextView
    /**
     * True while the select-all icon is shown as checked. getData, checkAll and getAllData's
     * callers keep it in step with the maps.
     */
    private var isAllClick: Boolean = false

    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }
    /**
     * Keyed by setShopKey(goodsId, providerId, batchNo, multiple). After a fetch its values are
     * the same Goods objects held in allData, so changing choice_state on one also changes the
     * other.
     */
    var map: MutableMap<String, Goods> = MapUtil.getGoodsMap()
    /**
     * Per-shop state keyed by providerId: 1 means the whole shop is selected, 0 means it is not,
     * and 2 means it holds a blocked item.
     */
    var shopNameMap: MutableMap<String, Int> = MapUtil.getShopMap()
    /**
     * Keeps the goods that were in state 2 when edit mode began, so they can be put back to 2 when
     * edit mode ends.
     */
    var editMap: MutableMap<String, Goods> = HashMap()
    /**
     * The shops from the last fetch, indexed by positionParent. CarAdapter holds this same list.
     */
    var allData: MutableList<JsonRootBean> = ArrayList()
    /**
     * The invalid items from the last fetch; the whole list is passed to deleteEfficacy.
     */
    var efficacyList: MutableList<InvalidsBean> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.fra_shopping_cart
    }

    /**
     * Read from the "key" argument and true by default. When true, the layout is pushed below the
     * status bar and the back arrow is hidden.
     */
    var key = true


    /**
     * Fetches again on every resume, so the cart shows changes made on other screens, such as
     * after returning from the order screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.getData()

    }

    override fun initData() {
        super.initData()
        arguments?.let {
            key = it.getBoolean("key", true)
        }
        if (key) {
            val statusBarHeight = context?.let { StatusBarUtils.getStatusBarHeight(it) }
            // The cast assumes constantId sits inside a FrameLayout; any other parent throws
            // ClassCastException here.
            constantId.layoutParams = (constantId.layoutParams as FrameLayout.LayoutParams).apply {
                statusBarHeight?.let {
                    topMargin = it
                }
            }
            titleBar.backImage?.visibleOrGone(!key)
        } else {
            titleBar.backImage?.visibleOrGone(!key)
        }
    }
    var sc: RecyclerViewSkeletonScreen?=null

    /**
     * Chooses what the shared confirm dialog deletes: true means the whole invalid-item list,
     * false means the chosen goods.
     */
    private var isEfficacy: Boolean = false
    private lateinit var efficacyAdapter: CartEfficacyAdapter
    private lateinit var tvDeleteAll: AppCompatTextView
    private lateinit var tvEfficacyCount: AppCompatTextView
    private lateinit var tvEmpty: AppCompatTextView
    private lateinit var constantId: ConstraintLayout
    /**
     * rootView must not be null, because the !! on the first lookups throws before any view is
     * bound.
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        constantId = rootView?.findViewById<ConstraintLayout>(R.id.constantId)!!
        titleBar = rootView?.findViewById<TitleBar>(R.id.title_bar)!!
        rvBuy = rootView.findViewById(R.id.rv_buy)
        rvEfficacy = rootView.findViewById(R.id.rv_lose_efficacy)
        llEmpty = rootView.findViewById(R.id.ll_empty)
        llEfficacy = rootView.findViewById(R.id.ll_lose_efficacy)
        smart = rootView.findViewById(R.id.smart)
        tvAll = rootView.findViewById(R.id.tv_all)
        tvDelete = rootView.findViewById(R.id.tv_delete)
        tvMoney = rootView.findViewById(R.id.tv_money)
        titleBar.backImage?.visibility = View.GONE
        tvNoData = rootView.findViewById(R.id.tv_no_data)
        tvEfficacy = rootView.findViewById(R.id.tv_efficacy_good)
        tvEfficacyCount = rootView.findViewById(R.id.tv_efficacy_count)
        tvDeleteAll = rootView.findViewById(R.id.tv_delete_all_good)
        tvEmpty = rootView.findViewById(R.id.tv_cart_empyt)


        titleBar.centerTx?.text = resources.getText(R.string.str_shopping_cart)
        titleBar.rightTx?.text = resources.getText(R.string.str_cart_edit)
        commonDialog = CommonDialog(activity)
        commonDialog.setCenterText(getString(R.string.str_confirm_delete_good))
        commonCartDialog = CommonCartDialog(activity)


        activity?.run {
            val titleBarColor = ContextCompat.getColor(this, R.color.color_default_black)
            titleBar.rightTx?.setTextColor(titleBarColor)
        }
        // The adapter gets map, shopNameMap and allData by reference, so the in-place changes
        // below show up after a notify. This fragment is also passed as each click listener.
        adapter =
            CarAdapter(map, shopNameMap, allData, context, this, this, this, this)
        adapter.setShopNameOnClickListener(this)
        // With no item animator, notifyItemChanged redraws a shop row without a change animation.
        rvBuy.itemAnimator = null

        RecycleViewMangerUtil.setRecycleViewLl(rvBuy, activity, 1, adapter)
        efficacyAdapter = CartEfficacyAdapter(R.layout.item_efficacy)
        RecycleViewMangerUtil.setRecycleViewLl(rvEfficacy, activity, 1, efficacyAdapter)
        rvBuy.isNestedScrollingEnabled = false
        initEvent()
    }

    private fun initEvent() {
        // autoRefresh fires the refresh listener below, so the first fetch starts here as well as
        // in onResume. Load-more is off because one response holds the whole cart.
        smart.autoRefresh()
        smart.setEnableLoadMore(false)
        smart.setOnRefreshListener {
            presenter.getData()
        }
        // Toggles edit mode. If the cart is empty while the adapter is still in edit mode, it
        // first drops back to normal mode and then leaves without doing anything else.
        titleBar.rightTx?.clickNoRepeat {
            if (allData.isEmpty()) {
                if (adapter.type == 1) {
                    adapter.type = 0
                    titleBar.rightTx?.text = resources.getText(R.string.str_cart_edit)
                }
            }
            if (allData.size == 0) {
                return@clickNoRepeat
            }
            if (isEditClick) {
                isEditClick = false
                titleBar.rightTx?.text = resources.getText(R.string.str_cart_edit)
            } else {
                isEditClick = true
                titleBar.rightTx!!.text = context?.getString(R.string.str_cart_finish)
            }
            // Entering edit mode sets blocked goods (state 2) to 0 so they can be picked for
            // deletion, and stores them in editMap so they can be restored later.
            if (adapter.type == 0) {
                adapter.type = 1    //编辑状态

                setEditStatus(true)
                for (next in map) {
                    if (next.value.choice_state == 2) {
                        next.value.choice_state = 0
                        editMap[setShopKey(
                            next.value.goodsId,
                            next.value.providerId,
                            next.value.batchNo,
                            next.value.multiple
                        )] = next.value
                        map[setShopKey(
                            next.value.goodsId,
                            next.value.providerId,
                            next.value.batchNo,
                            next.value.multiple
                        )] = next.value
                    }
                }
            } else {    //非编辑状态
                // Leaving edit mode restores state 2 only for stored goods whose key is still in
                // map. Goods removed in the meantime are skipped.
                for (next in editMap) {
                    if (map.containsKey(next.key)) {
                        next.value.choice_state = 2
                        map[setShopKey(
                            next.value.goodsId,
                            next.value.providerId,
                            next.value.batchNo,
                            next.value.multiple
                        )] = next.value

                    }
                }
                adapter.type = 0
                setEditStatus(false)

            }
            // States have just changed, so the total is recomputed from the items now in state 1.
            getMoney(true)
            adapter.notifyDataSetChanged()
        }
        // Outside type 1, the empty view acts as a "go shopping" link that opens main tab 0.
        llEmpty.clickNoRepeat {
            if (type == 1) {
                presenter.getData()
            } else {
                goToMain(context!!, 0)
            }

        }
        // Only raises the confirm dialog. The actual deletion of the invalid items runs in
        // onPositiveClick, because isEfficacy is true.
        tvDeleteAll.clickNoRepeat {
            isEfficacy = true
            commonDialog.show()
        }
        // Toggles select-all. Turning it on needs choiceTrue, meaning at least one shop entry is
        // not 2 (or shopNameMap is empty). Otherwise it shows the same "nothing to settle" toast
        // as an empty cart.
        tvAll.clickNoRepeat {
            if (allData.size == 0) {
                ToastKit.showShort(context, getString(R.string.str_no_account_good))
                return@clickNoRepeat
            }
            if (isAllClick) {
                isAllClick = false
                getAllData(false)
                if (adapter.type == 1) {
                    setAllTextResources(false)
                }
            } else {
                if (choiceTrue()) {
                    isAllClick = true
                    getAllData(true)
                    if (adapter.type == 1) {
                        setAllTextResources(true)
                    }
                } else {
                    ToastKit.showShort(context, getString(R.string.str_no_account_good))
                }
            }


        }
        // In normal mode this button is checkout: it sends the chosen goods to presenter.account.
        // In edit mode it is delete: the chosen goods are removed after confirmation.
        tvDelete.clickNoRepeat {
            if (adapter.type == 0) {
                if (checkHasAccountChoice()) {
                    presenter.account(getChosenMap())
                } else {
                    ToastKit.showShort(context, getString(R.string.str_no_account_good))
                }
            } else {
                if (checkHasAccountChoice()) {
                    isEfficacy = false
                    commonDialog.show()

                } else {
                    ToastKit.showShort(
                        context,
                        getString(R.string.str_please_select_the_item_to_delete_first)
                    )
                }
            }
        }
        commonDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                // The invalid-item path leaves the dialog open here; the delete() callback
                // dismisses it once the server answers.
                if (isEfficacy) {
                    presenter.deleteEfficacy(efficacyList)
                } else {
                    presenter.delete(getChosenMap())
                    commonDialog.dismiss()
                }
            }

            override fun onNegtiveClick() {
                commonDialog.dismiss()
            }

        })
        commonCartDialog.setOnClickBottomListener(object : CommonCartDialog.OnClickBottomListener {
            // Clamps the typed count to whole packs. For example, with quantity 10 and multiple 3
            // the cap is 10 / 3 = 3, so entering 5 sends 3. With purchaseLimit 6 and multiple 3,
            // entering 4 sends 2. A multiple of 0 throws ArithmeticException.
            override fun onPositiveClick(
                num: Int,
                positionParent: Int,
                positionGroup: Int,
                positionChild: Int
            ) {
                var num1 = num
                val groups = allData[positionParent].groups[positionGroup]
                val goods = groups.goods?.get(positionChild)!!
                if (num1 >= (goods.quantity / goods.multiple)) {
                    num1 = goods.quantity / goods.multiple
                } else {
                    if (num >= (goods.purchaseLimit / goods.multiple) && goods.purchaseLimit != 0) {
                        num1 = goods.purchaseLimit / goods.multiple
                    }
                }

                // The dialog is not closed here; addShopping or onError dismisses it after the
                // request returns.
                goods.goodsId?.let {
                    presenter.addShopping(num1, it, goods.batchNo, goods.providerId, goods.multiple)
                }
                //调用加入购物车接口
            }

            override fun onNegtiveClick() {
                commonCartDialog.dismiss()
            }

        })
    }

    /**
     * Builds a new map of only the state-1 entries, keeping the same keys and Goods objects, for
     * checkout or deletion.
     */
    private fun getChosenMap(): HashMap<String, Goods> {
        val map: HashMap<String, Goods> = HashMap()
        for (goods in this.map) {
            if (goods.value.choice_state == 1) {
                map[goods.key] = goods.value
            }
        }
        return map
    }

    /**
     * true gives the edit-mode look (grey delete button), and false gives the normal look (red
     * checkout button).
     */
    private fun setEditStatus(b: Boolean) {
        if (b) {
            activity?.let {
                tvDelete.setBackgroundColor(ContextCompat.getColor(it, R.color.color_F3F3F3))
            }
            tvDelete.text = resources.getString(R.string.str_cart_delete)
            activity?.let {
                tvDelete.setTextColor(ContextCompat.getColor(it, R.color.color_606666))
            }
        } else {
            activity?.let {
                tvDelete.setBackgroundColor(ContextCompat.getColor(it, R.color.color_FF1735))
            }
            tvDelete.text = resources.getString(R.string.str_wind_up_an_account)
            activity?.let {
                tvDelete.setTextColor(ContextCompat.getColor(it, R.color.color_FFFFFF))
            }
        }
    }

    /**
     * Applies the same two styles as setEditStatus, but with the flag flipped: true gives the red
     * checkout style.
     */
    private fun setTextResources(b: Boolean) {
        if (b) {
            tvDelete.text = resources.getString(R.string.str_wind_up_an_account)
            activity?.let {
                tvDelete.setTextColor(ContextCompat.getColor(it, R.color.color_FFFFFF))
            }
            activity?.let {
                tvDelete.setBackgroundColor(ContextCompat.getColor(it, R.color.color_FF1735))
            }
        } else {
            activity?.let {
                tvDelete.setBackgroundColor(ContextCompat.getColor(it, R.color.color_F3F3F3))
            }
            tvDelete.text = resources.getString(R.string.str_cart_delete)
            activity?.let {
                tvDelete.setTextColor(ContextCompat.getColor(it, R.color.color_606666))
            }
        }
    }

    /**
     * Adds price times count for every state-1 item, using activePrice when it is non-null and not
     * 0.0. For example, activePrice 12.5 with count 3 gives 37.5, and activePrice 0.0 with price
     * 20 and count 2 gives 40. Items with a null price add nothing, even if activePrice is set.
     * Passing false shows 0.
     */
    fun getMoney(isAll: Boolean) {
        var allMoneyV = 0.0
        if (isAll) {
            for (i in map) {
                if (i.value.choice_state == 1) {
                    if (i.value.price != null) {
                        allMoneyV += if (i.value.activePrice != null && i.value.activePrice != 0.0) {
                            (BigDecimal(i.value.activePrice).multiply(BigDecimal(i.value.count))).toDouble()
                        } else {
                            (BigDecimal(i.value.price!!).multiply(BigDecimal(i.value.count))).toDouble()
                        }

                    }

                }
            }
        } else {
            allMoneyV = 0.0
        }

        tvMoney.text = MoneyHelperUtil.decimal(allMoneyV)
    }

    /**
     * Returns true when no goods in any group of the shop is in state 0, so blocked goods do not
     * count against it. For example, states [1, 2] give true and [1, 0] give false. positionGroup
     * is not read.
     */
    private fun isMap(positionParent: Int, positionGroup: Int): Boolean {
        val size = allData[positionParent].groups.size  //商家内的分类数
        for (i in 0 until size) {
            val groups = allData[positionParent].groups[i]
            for (goods in groups.goods) {
                if (goods.choice_state==0){
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false for an empty map. Otherwise it skips state-2 entries and needs every other
     * entry to be 1, so a map holding only blocked goods returns true.
     */
    fun isAllMap(): Boolean {
        if (map.isEmpty())
            return false
        for (goods in map) {
            if (goods.value.choice_state == 2) {
                continue
            }
            if (map[setShopKey(
                    goods.value.goodsId,
                    goods.value.providerId,
                    goods.value.batchNo,
                    goods.value.multiple
                )]?.choice_state != 1
            ) {
                return false
            }

        }
        return true
    }

      /**
       * Select-all (b true) or clear-all (b false) over every goods that is not blocked, together
       * with every shop not in state 2. It then refreshes the total, the list and the icon.
       */
      fun getAllData(b: Boolean) {
        if (allData.size == 0)
            return
        if (b) {
            for (jsonRootBean in allData) {
                // A shop with no entry yet is also marked 1. A shop already in state 2 keeps that
                // state.
                if (shopNameMap[jsonRootBean.providerId]==null||shopNameMap[jsonRootBean.providerId]!! != 2) {
                    shopNameMap[jsonRootBean.providerId] = 1
                }
            }
            for (goods in map) {
                if (goods.value.choice_state==2){
                    continue
                }
                goods.value.choice_state = 1
                map[setShopKey(
                    goods.value.goodsId,
                    goods.value.providerId,
                    goods.value.batchNo,
                    goods.value.multiple
                )] = goods.value
            }
        } else {
            for (goods in map) {
                if (goods.value.choice_state==2){
                    continue
                }
                goods.value.choice_state = 0
            }
            for (jsonRootBean in allData) {
                // Unlike the select branch, a shop with no entry is left without one.
                if (shopNameMap.containsKey(jsonRootBean.providerId)) {
                    if (shopNameMap[jsonRootBean.providerId]==null||shopNameMap[jsonRootBean.providerId]!!.toInt() != 2) {
                        shopNameMap[jsonRootBean.providerId] = 0
                    }
                }

            }
        }
        getMoney(b)
        adapter.notifyDataSetChanged()
        setAllTextResources(b)
    }

    private fun setAllTextResources(b: Boolean) {
        if (b) {
            tvAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shopping_choice, 0, 0, 0)
        } else {
            tvAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shopping_unchoice, 0, 0, 0)

        }
    }

    /**
     * Success callback for the cart fetch. It replaces allData, rebuilds map through checkAllMax,
     * and then shows either the list or the empty view.
     */
    override fun getData(shopCartBean: CartBean) {
        type = 0
        dismissLoadingDialogs()

        smart.finishRefresh(true)

        freightAndMoney = 0.0
        sc?.hide()
        // When both lists are empty, all selection is dropped and the empty view gets its "go
        // shopping" texts.
        if (shopCartBean.carts.isEmpty() && shopCartBean.invalids.isEmpty()) {
            allData.clear()
            tvEmpty.text = activity?.getString(R.string.str_cart_no_add)
            tvNoData.text = activity?.getString(R.string.str_cart_go_shopping)
            rvBuy.visibleOrGone(false)
            llEmpty.visibleOrGone(true)
            shopNameMap.clear()
            map.clear()
            getMoney(false)
        } else {
            rvBuy.visibleOrGone(true)
            llEmpty.visibleOrGone(false)
            allData.clear()

            allData.addAll(shopCartBean.carts)
            // Must run before getMoney so the total uses the rebuilt map, with its states carried
            // over from the previous map.
            checkAllMax()
            getMoney(true)
            adapter.notifyDataSetChanged()
        }
        // Select-all is shown as checked only if every map entry is 1; a single blocked item
        // leaves it unchecked.
        isAllClick = checkAllGood()
        setAllTextResources(isAllClick)
        var invalids = shopCartBean.invalids
        if (invalids == null) {
            llEfficacy.visibleOrGone(false)
        } else {
            // An empty invalids list hides the section the same way a null list does.
            if (invalids.isNotEmpty()) {
                llEfficacy.visibleOrGone(true)
                tvEfficacyCount.text = invalids.size.toString()
                efficacyList.clear()
                efficacyList.addAll(invalids)
                efficacyAdapter.setNewData(efficacyList)
            } else {
                llEfficacy.visibleOrGone(false)
            }

        }
    }

    /**
     * Stricter than isAllMap, because blocked entries count against it. For example, states {1, 1,
     * 2} give false here but true from isAllMap. An empty map gives false.
     */
    private fun checkAllGood(): Boolean {
        var isAllGoods = false
        var i = 0
        if (map.isEmpty()) {
            return isAllGoods
        }

        for (goods in map) {
            if (goods.value.choice_state == 1) {
                i++
            }
        }
        if (i == map.size) {
            isAllGoods = true
        }
        return isAllGoods
    }

    /**
     * Returns false only if the last entry visited is 2, because the loop stops at the first entry
     * that is not 2. For example, {A: 2, B: 0} gives true, {A: 2} gives false, and an empty map
     * gives true.
     */
    private fun choiceTrue(): Boolean {
        var isChoice = true
        for (s in shopNameMap) {
            if (s.value == 2){
                isChoice = false
            } else {
                isChoice = true
                break
            }
        }
        return isChoice
    }

    /**
     * Marks as blocked (state 2) each item that is over stock, over its purchase limit or priced
     * 0.0. For example, count 4 with multiple 3 is 12, which is over a quantity of 10. With
     * purchaseLimit 5 and multiple 2 the cap is 5 / 2 = 2, so count 3 is blocked. Other items keep
     * state 1 only if the old map had them at 1.
     */
    private fun checkAllMax() {
        val freshMap: MutableMap<String, Goods> = HashMap<String, Goods>()
        for (jsonRootBean in allData) {
            for (groups in jsonRootBean.groups) {
                for (goods in groups.goods) {
                    if (goods.count * goods.multiple > goods.quantity
                        || (goods.count > goods.purchaseLimit / goods.multiple && goods.purchaseLimit != 0)
                        || goods.price == 0.0
                    ) {
                        goods.choice_state = 2

                        freshMap[setShopKey(
                            goods.goodsId,
                            goods.providerId,
                            goods.batchNo,
                            goods.multiple
                        )] = goods
                        // The shop is marked 2 here, but a later unselected item in the same shop
                        // can overwrite that with 0. A shop whose items all stay selected keeps
                        // whatever value it had before.
                        shopNameMap[goods.providerId] = 2
                    } else {
                        if(map[setShopKey(
                                goods.goodsId,
                                goods.providerId,
                                goods.batchNo,
                                goods.multiple
                            )]?.choice_state==1){
                            goods.choice_state=1
                            freshMap[setShopKey(
                                goods.goodsId,
                                goods.providerId,
                                goods.batchNo,
                                goods.multiple
                            )] = goods
                        }else{
                            goods.choice_state=0
                            freshMap[setShopKey(
                                goods.goodsId,
                                goods.providerId,
                                goods.batchNo,
                                goods.multiple
                            )] = goods
                            shopNameMap[jsonRootBean.providerId] = 0
                        }
                    }
                }
            }
        }
        // Cleared and refilled in place rather than replaced, because CarAdapter holds this same
        // map instance. Old keys that are missing from the new cart are dropped.
        map.clear()
        for (goods in freshMap) {
            map[goods.key] = goods.value
        }
    }

    /**
     * Failure without a code: the refresh is stopped as failed and the quantity dialog is closed,
     * while the current list stays on screen.
     */
    override fun onError() {
        smart.finishRefresh(false)
        sc?.hide()
        if (commonCartDialog.isShowing) {
            commonCartDialog.dismiss()
        }
    }


    /**
     * Failure with a code: the list is swapped for the error view. Storing i in type decides
     * whether tapping that view retries (1) or opens the main screen.
     */
    override fun onError(i: Int) {
        smart.finishRefresh(false)
        if (commonCartDialog.isShowing) {
            commonCartDialog.dismiss()
        }
        rvBuy.visibleOrGone(false)
        llEmpty.visibleOrGone(true)
        type = i
        tvEmpty.text = getString(R.string.str_network_wrong)
        tvNoData.text = getString(R.string.str_let_me_try_again)
    }

    /**
     * Success callback for both delete paths. It clears the selection for every shop and item
     * shown, not only the deleted ones, leaves edit mode, restores the checkout button and fetches
     * again.
     */
    override fun delete() {

        if (isEfficacy) {
            isEfficacy = false
        }

        if (commonDialog.isShowing) {
            commonDialog.dismiss()
        }
        for (jsonRootBean in allData) {
            if (shopNameMap.containsKey(jsonRootBean.providerId)) {
                shopNameMap.remove(jsonRootBean.providerId)
            }

            for (groups in jsonRootBean.groups) {
                for (goods in groups.goods) {
                    if (map.containsKey(
                            setShopKey(
                                goods.goodsId,
                                goods.providerId,
                                goods.batchNo,
                                goods.multiple
                            )
                        )
                    )
                        map.remove(
                            setShopKey(
                                goods.goodsId,
                                goods.providerId,
                                goods.batchNo,
                                goods.multiple
                            )
                        )
                }
            }
        }
        adapter.type = 0
        isEditClick = false
        titleBar.rightTx?.text = resources.getText(R.string.str_cart_edit)
        setTextResources(true)
        // map has just lost every key that was on screen, so checkAll usually unchecks select-all
        // here.
        checkAll()
        showLoadingDialogs()
        presenter.getData()
    }


    /**
     * Opens ACT_ConfirmOrder with the result under "account", then clears the selection. The fetch
     * in onResume on return then finds no old states to carry over, so every item comes back
     * unselected.
     */
    override fun account(accountBaseBean: AccountBaseBean) {
        val intent = Intent(context, ACT_ConfirmOrder::class.java)
        val bundle = Bundle()

        bundle.putSerializable("account", accountBaseBean)
        intent.putExtras(bundle)
        startActivity(intent)
        map.clear()
        shopNameMap.clear()
        setAllTextResources(false)
        tvMoney.text = "0.00"
        isAllClick=false
    }

    /**
     * A count change does not update prices here; the fetch brings back server counts and re-runs
     * the limit checks.
     */
    override fun addShopping() {
        if (commonCartDialog.isShowing)
            commonCartDialog.dismiss()
        presenter.getData()
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }


    /**
     * Toggles one item. In edit mode it goes 0→1 and 1→0, and a blocked item goes to 0 so it can
     * be picked for deletion. In normal mode blocked items ignore the tap and an unknown key
     * starts selected. The shop entry, total and select-all icon then follow.
     */
    override fun goodClickListener(positionParent: Int, positionGroup: Int, positionChild: Int) {
        val groups = allData[positionParent].groups[positionGroup]
        val goods = groups.goods?.get(positionChild)!!
        val key = setShopKey(goods.goodsId, goods.providerId, goods.batchNo, goods.multiple)
        if (isEditClick) {
            if (goods.choice_state == 0) {
                goods.choice_state = 1
                map[key] = goods
            } else if (goods.choice_state == 1) {
                goods.choice_state = 0
                map[key] = goods
            } else {
                goods.choice_state = 0
                map[key] = goods
            }
        } else {
            if (map.containsKey(key)) {
                if (goods.choice_state==2)
                    return
                val stored = map[key]
                if (stored?.choice_state == 0) {
                    goods.choice_state = 1
                    map[key] = goods
                } else {
                    goods.choice_state = 0
                    map[key] = goods
                }
            } else {
                goods.choice_state = 1
                map[key] = goods
            }
        }
        getMoney(true)
        // Shop is 1 only when nothing in it is 0.
        if (isMap(positionParent, positionGroup)) {
            shopNameMap[allData[positionParent].providerId] = 1
        } else {
            shopNameMap[allData[positionParent].providerId] = 0
        }
        // checkGroup only looks at the tapped group, so it can set the whole shop to 2 even when
        // other groups in the shop hold selectable goods.
        if (!checkGroup(positionParent, positionGroup)){   //false则有无效产品
            shopNameMap[allData[positionParent].providerId] = 2
        }
        checkAll()

        // Only the tapped shop's row is redrawn. The total and select-all icon were already
        // updated directly.
        adapter.notifyItemChanged(positionParent)
    }

/**
 * Returns true as soon as one goods of the group is in map with a state other than 2. Goods
 * missing from map are skipped. For example, states [2, 2] give false and [2, 0] give true.
 */
private fun checkGroup(p1:Int,p2:Int):Boolean{
    val groups = allData[p1].groups[p2]
    for (goods in groups.goods) {
        val key = setShopKey(goods.goodsId, goods.providerId, goods.batchNo, goods.multiple)
        if (map.containsKey(key)){
            val stored = map[key]
            if (stored?.choice_state==2){

            }else{
                return true
            }
        }
    }
    return false
}
/**
 * Keeps isAllClick and the select-all icon in step with isAllMap after any single change.
 */
private fun checkAll() {
    if (isAllMap()) {
        isAllClick = true
        setAllTextResources(true)
    } else {
        isAllClick = false
        setAllTextResources(false)
    }
}

/**
 * True if at least one item is selected. It guards both checkout and delete.
 */
fun checkHasAccountChoice(): Boolean {
    for (goods in map)
        if (goods.value.choice_state == 1) {
            return true
        }
    return false
}


/**
 * Works only in normal mode. The local count is raised before the request, and the refetch from
 * addShopping then replaces it. For example, with count 3, multiple 2 and quantity 8, the next
 * step gives 4 × 2 = 8, which is allowed; after that, 5 × 2 = 10 is refused.
 */
override fun addGoodListener(positionParent: Int, positionGroup: Int, positionChild: Int) {
    val groups =
        allData[positionParent].groups[positionGroup]
    val goods = groups.goods?.get(positionChild)

    if (adapter.type == 0 && goods != null) {
        // Count is raised and the request sent only while count times multiple stays within
        // quantity.
        if ((goods.count + 1) * goods.multiple <= goods.quantity) {
            goods.count +=1
            presenter.addShopping(
                goods.count, goods.goodsId,
                goods.batchNo, goods.providerId, goods.multiple
            )
        }
    }
}

/**
 * Works only in normal mode. The count drops by one while it is above minCount and stops at
 * minCount. The new absolute count is sent, not a change.
 */
override fun cluDownListener(positionParent: Int, positionGroup: Int, positionChild: Int) {
    val groups = allData[positionParent].groups[positionGroup]
    val goods = groups.goods[positionChild]
    if (adapter.type == 0 && goods != null) {
        if (goods.count == goods.minCount) {
        } else {
            if (goods.count > goods.minCount) {
                goods.count =goods.count.minus(1)
                presenter.addShopping(
                    goods.count,
                    goods.goodsId,
                    goods.batchNo,
                    goods.providerId,
                    goods.multiple
                )
            }
        }
    }
}

/**
 * Opens the quantity dialog with the current count and a pack cap of quantity / multiple. The
 * three indices are stored in the dialog so that onPositiveClick can find this goods again.
 */
override fun editGoodListener(positionParent: Int, positionGroup: Int, positionChild: Int) {
    val groups = allData[positionParent].groups[positionGroup]
    val goods = groups.goods?.get(positionChild)
    if (adapter.type == 0 && goods != null) {
        commonCartDialog.let {
            it.setPosition(positionParent, positionGroup, positionChild)
            it.setNum(goods.count, goods.quantity / goods.multiple, goods.minCount, 1)
            it.show()
        }
    }
}

/**
 * Toggles a whole shop. A shop in state 1 has all its non-blocked goods cleared, a shop in state 2
 * is left as it is, and any other shop has its non-blocked goods selected. The shop state is read
 * by providerId but written under shopName.
 */
override fun shopNameClickListener(shopName: String, position: Int) {
    if (shopNameMap[allData[position].providerId] == 1) {
        shopNameMap[shopName] = 0
        val groups = allData[position].groups
        for (group in groups) {
            for (goods in group.goods) {
                if (goods.choice_state == 2) {
                }else{
                    goods.choice_state = 0
                    map[setShopKey(
                        goods.goodsId,
                        goods.providerId,
                        goods.batchNo,
                        goods.multiple
                    )] = goods
                }
            }
        }
    } else {
        if (shopNameMap[allData[position].providerId] == 2){
            return
        }
        val groups = allData[position].groups
        for (group in groups) {
            for (goods in group.goods) {
                if (goods.choice_state == 2) {
                }else{
                    goods.choice_state = 1
                    map[setShopKey(
                        goods.goodsId,
                        goods.providerId,
                        goods.batchNo,
                        goods.multiple
                    )] = goods
                }
            }
        }
        shopNameMap[shopName] = 1
    }
    getMoney(true)
    checkAll()
    adapter.notifyItemChanged(position)
}

    /**
     * Called through MainOnClickListener; it hides the back arrow.
     */
    override fun MainClickListener() {
        titleBar.backImage?.visibleOrGone(false)
    }
    companion object {
        /**
         * b is stored under "key", which initData reads to choose between the status-bar offset
         * and the back arrow.
         */
        fun newInstance(b: Boolean): FRA_ShoppingCart {
            val fragment = FRA_ShoppingCart()
            val bundle = Bundle()
            bundle.putBoolean("key", b)
            fragment.arguments = bundle
            return fragment
        }
    }
}
