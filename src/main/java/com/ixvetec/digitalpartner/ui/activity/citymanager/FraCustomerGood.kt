/*
 * Shows a paged, filterable list of a shop's goods in a fragment and lets the user tick items and
 * send them to a remove or add request through CustomerPresenter. The fragment arguments carry a
 * CustomerPutParamsBean, and its key and appType decide which presenter query setKeyStatus sends.
 * Filter picks, searches, pull-to-refresh, load-more and price-scheme events all go through
 * resetData, which sets pageNo and isRefresh before it queries. Presenter callbacks then clear or
 * extend the shared list, hand it to the adapter and update the empty view and the bottom button.
 * Each GoodList keeps its own tick in its types field, and the select-all toggle, row clicks,
 * checkAllChoice and checkStatus all read or write that field.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerGoodBean
import com.ixvetec.digitalpartner.bean.CustomerGoodParamsBean
import com.ixvetec.digitalpartner.bean.CustomerPutParamsBean
import com.ixvetec.digitalpartner.bean.GoodList
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBeanList
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListOne
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListThree
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo
import com.ixvetec.digitalpartner.bean.SupplyGoodParamsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.databinding.FraCustomerGoodBinding
import com.ixvetec.digitalpartner.dialog.CommonDialog
import com.ixvetec.digitalpartner.event.ChangePriceSchemeEvent
import com.ixvetec.digitalpartner.presenter.citymanager.CustomerPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerView
import com.ixvetec.digitalpartner.ui.adapter.ADA_CustomerGood
import com.ixvetec.digitalpartner.ui.widgets.BrandChoicePopUpWindow
import com.ixvetec.digitalpartner.ui.widgets.ClassificationChoicePopUpWindow
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPFragment
import com.ixvetec.modulebase.utils.showToast
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the CustomerView for its own CustomerPresenter, so every query result and every remove
 * or add result comes back through the overrides below.
 */
class FraCustomerGood : MVPFragment<CustomerView, CustomerPresenter>(), CustomerView {
    /**
     * Stays null until initView binds the root view. Most accesses use safe calls, but the popup
     * anchors use !! and need the binding to exist.
     */
    private var dataBinding: FraCustomerGoodBinding? = null

    private var height = 0
    /**
     * isBrand and isClass stay false until the first brand or category list arrives. Until then a
     * tap only starts the fetch, and the callback shows the popup. Later taps reopen the popup
     * with the data already loaded.
     */
    private var isBrand = false
    private var isClass = false

    /**
     * Records the direction of the last select-all tap, not whether every row is ticked right now.
     * checkAllChoice works that out separately for the icon.
     */
    private var isChoiceAll = false
    /**
     * Set only by resetData. It tells the success and error callbacks whether to replace the list
     * and finish a refresh, or append and finish a load-more.
     */
    private var isRefresh: Boolean = false
    /**
     * The four filter ids hold an empty string when that level or the brand is not chosen. They go
     * into every query in setKeyStatus.
     */
    private var subCategoryId = ""
    private var lastCategoryId = ""
    private var categoryId = ""
    private var brandId = ""

    /**
     * Pages start at 1, which every full refresh restores.
     */
    private var pageNo = 1

    private lateinit var adapter: ADA_CustomerGood
    private var keyWord = ""

    /**
     * One mutable list that the adapter shows through setNewData. A refresh clears it, load-more
     * appends to it, and the remove and add requests receive the whole list.
     */
    private var list: MutableList<GoodList> = mutableListOf()
    /**
     * Stays at -1 until getData copies beanParams.key. Key 0 hides the bottom bar and uses the
     * remove dialog, and key 1 shows the bar with the add label.
     */
    private var key = -1
    private var visable = true
    private var linkName = ""

    override fun createPresenter(): CustomerPresenter {
        return CustomerPresenter()
    }

    private lateinit var commonDialog: CommonDialog
    lateinit var beanParams: CustomerPutParamsBean

    //品牌弹窗
    lateinit var brandChoicePopUpWindow: BrandChoicePopUpWindow

    //分类弹窗
    lateinit var classificationChoicePopUpWindow: ClassificationChoicePopUpWindow

    /**
     * Returns a new fragment, not this one, with the bean stored under "bean". getData reads the
     * bean back from that key.
     */
    fun newInstance(bean: CustomerPutParamsBean) = FraCustomerGood().apply {

        arguments = Bundle().apply { putSerializable("bean", bean) }
    }


    /**
     * Shows the bottom bar labelled with str, hides it again when type is 0 or -1, and passes type
     * to the adapter before redrawing every row. For example, setStatus("x", 1) leaves the bar
     * visible with the text x.
     */
    fun setStatus(str: String, type: Int) {
        dataBinding?.apply {
            rlBottom.visibleOrGone(true)
            tvDelete.text = str
            when (type) {
                0 -> {
                    rlBottom.visibleOrGone(false)
                }
                -1 -> {
                    rlBottom.visibleOrGone(false)

                }
            }
            adapter.setTypes(type)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置改价按钮是否显示
     */
    fun setPriceButtonDismiss(isDismiss: Boolean) {
        // Redraws every row so the new flag takes effect at once.
        adapter.setVisible(isDismiss)
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fra_customer_good
    }

    override fun initData() {
        super.initData()
        // The subscriber below is sticky, so a ChangePriceSchemeEvent posted earlier is delivered
        // as soon as this registers. setKeyStatus then loads the first page.
        EventBus.getDefault().register(this)
        setKeyStatus()
    }

    /**
     * Builds the customer query with a page size of 20, the current page, the filters and the
     * keyword. Blank strings fill the fields that are not used. setKeyStatus passes type 2 for the
     * current goods and type 3 for the addable list.
     */
    private fun getBean(type: Int): CustomerGoodParamsBean {
        return CustomerGoodParamsBean(
            beanParams.serId,
            20,
            subCategoryId,
            type,
            lastCategoryId,
            pageNo, brandId, "", "", "", "", beanParams.shopId, keyWord, categoryId
        )
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // getData must run first because the adapter constructor below reads key, visable and
        // beanParams.appType. The popups must exist before initEvent attaches listeners to them.
        getData()
        dataBinding = rootView?.let { DataBindingUtil.bind<FraCustomerGoodBinding>(it) }
        commonDialog = CommonDialog(context)
        initBrandPopupwindow()
        adapter = ADA_CustomerGood(R.layout.item_customer_good, key, visable, beanParams.appType)
        dataBinding?.apply {
            RecycleViewMangerUtil.setRecycleViewLl(recyclerview, context, 1, adapter)
            // With no item animator, notifyItemChanged after a tick redraws the row without the
            // default change animation.
            recyclerview.itemAnimator = null
        }
        setButtonStatus()
        initEvent()
    }


    private fun initBrandPopupwindow() {
        classificationChoicePopUpWindow = ClassificationChoicePopUpWindow(context!!, -2)
        brandChoicePopUpWindow = BrandChoicePopUpWindow(context!!, -2)
    }

    /**
     * Key 0 hides the bottom bar, and key 1 shows it with the add label. After that the button
     * starts disabled, and setTvDeleteColor enables it only if some row is ticked, which never
     * happens while the list is still empty at startup.
     */
    private fun setButtonStatus() {
        when (key) {
            0 -> {
                dataBinding?.apply {
                    rlBottom.visibleOrGone(false)

                }
            }
            1 -> {
                dataBinding?.apply {
                    rlBottom.visibleOrGone(true)
                    tvDelete.text = getString(R.string.str_add)
                }

            }
        }

        dataBinding?.apply {
            tvDelete?.isEnabled = false

        }
        setTvDeleteColor()
    }

    /**
     * Turns the button red with white text and enables it while checkStatus finds a ticked row.
     * Otherwise it turns the button grey and disables it, so a tap can only reach the dialog when
     * something is selected.
     */
    private fun setTvDeleteColor() {
        if (checkStatus()) {
            dataBinding?.apply {
                tvDelete?.isEnabled = true
                tvDelete?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_FF1735))
                tvDelete?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            }
        } else {
            dataBinding?.apply {
                tvDelete?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.color_F3F3F3
                    )
                )
                tvDelete?.setTextColor(ContextCompat.getColor(context!!, R.color.color_606666))
                tvDelete?.isEnabled = false
            }
        }
    }

    /**
     * Copies the launch settings out of the arguments. If there are no arguments, beanParams stays
     * uninitialised, and the first read of it throws.
     */
    private fun getData() {
        arguments?.apply {
            beanParams = getSerializable("bean") as CustomerPutParamsBean
            key = beanParams.key
            visable = beanParams.isVisable
            linkName = beanParams.linkName
            height = beanParams.height
        }
    }

    private fun initEvent() {
        dataBinding?.apply {

            /**
             * 品牌列表弹窗
             */
            brandChoicePopUpWindow.setOnClickConfirmListener(object :
                BrandChoicePopUpWindow.OnClickConfirmListener {
                override fun onConfirmListener(datas: ProprietaryOrSupplierGoodsBrandBeanList) {
                    // Storing the brand id and reloading from page 1 replaces the list with
                    // results for that brand. The green text and up arrow mark the brand filter as
                    // active.
                    brandId = datas.id
                    tvBrand.text = datas.name
                    tvBrand.setTextColor(ContextCompat.getColor(context!!, R.color.color_00B2B3))
                    tvBrand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_green_up,
                        0
                    )
                    resetData(true)
                }

            })

            /**
             * 分类商品列表弹窗
             */
            classificationChoicePopUpWindow.setOnClickConfirmListener(object :
                ClassificationChoicePopUpWindow.OnClickConfirmListener {
                override fun onConfirmListener(
                    classificationBeanOne: ProprietaryOrSupplierGoodsClassifyTreeBeanListOne?,
                    classificationBeanTwo: ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo?,
                    classificationBeanThree: ProprietaryOrSupplierGoodsClassifyTreeBeanListThree?
                ) {
                    // A null level becomes an empty string, so choosing only a top category also
                    // clears any earlier second and third level ids.
                    categoryId = classificationBeanOne?.id ?: ""
                    subCategoryId = classificationBeanTwo?.id ?: ""
                    lastCategoryId = classificationBeanThree?.id ?: ""
                    resetData(true)


                    tvClasser.setTextColor(ContextCompat.getColor(context!!, R.color.color_00B2B3))
                    tvClasser.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_green_up,
                        0
                    )
                    // The label uses the deepest level chosen. For example, with no third level
                    // and a second level id present, it shows the second level's name.
                    tvClasser.text = if (lastCategoryId != "") {
                        classificationBeanThree?.name.toString()

                    } else {

                        if (subCategoryId != "") {
                            classificationBeanTwo?.name.toString()

                        } else {
                            classificationBeanOne?.name.toString()
                        }
                    }


                }
            })

            //搜索
            goodEdit.findViewById<AppCompatImageView>(R.id.iv_edit_close).setOnClickListener {
                // Clearing empties the field and the keyword but does not reload, so the current
                // results stay until the next search or refresh.
                goodEdit.findViewById<AppCompatEditText>(R.id.edit).text?.clear()
                keyWord = ""
            }

            goodEdit.findViewById<AppCompatEditText>(R.id.edit)
                .setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // The keyword is read only when the search key is pressed, and the search
                        // restarts from page 1. Returning true consumes the search action, and
                        // other editor actions return false.
                        keyWord =
                            goodEdit.findViewById<AppCompatEditText>(R.id.edit).text.toString()
                        hideKeyBoard(context as Activity)
                        resetData(true)
                        return@setOnEditorActionListener true
                    }
                    false
                }

            //编辑框焦点变化时关闭弹窗
            goodEdit.findViewById<AppCompatEditText>(R.id.edit).onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    classificationChoicePopUpWindow.dismiss()
                    brandChoicePopUpWindow.dismiss()

                }


            /**
             * 刷新
             */
            smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // Load-more asks for the next page and appends to the list, while pull-to-refresh
                // goes back to page 1.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    resetData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    resetData(true)

                }
            })
            // Ticks or unticks every row based on isChoiceAll, not on the rows. If the user has
            // ticked every row by hand, isChoiceAll is still false, so the first tap ticks them
            // all again with no visible change and the second tap clears them.
            tvAll.clickNoRepeat {
                //全部商品
                isChoiceAll = if (isChoiceAll) {
                    for (list in list) {
                        list.types = 0
                    }
                    false
                } else {
                    for (list in list) {
                        list.types = 1
                    }
                    true
                }
                setTvDeleteColor()

                checkAllChoice()
                adapter.notifyDataSetChanged()
            }

            //删除
            tvDelete.clickNoRepeat {
                // Both branches open the same commonDialog. Key 0 asks to confirm the removal and
                // adds a warning line, and other keys ask to confirm the add. The request itself
                // is sent from onPositiveClick below.
                if (list.isEmpty()) return@clickNoRepeat
                if (key == 0) {
                    commonDialog
                        .setCenterText(getString(R.string.str_whether_delete_good))
                        .setDescribeText(
                            getString(R.string.str_remove_customer_cant_buy),
                            R.color.color_FF7400
                        )
                        .show()
                } else {
                    commonDialog.setCenterText(getString(R.string.str_choice_good_add_mainfest))
                        .show()

                }

            }

            //品牌
            rlBrand.clickNoRepeat {
                // The first tap only fetches the brands, and getBrandList shows the popup. Later
                // taps hide the keyboard, close the category popup, do nothing if the brand popup
                // is already open, and otherwise flip the arrow down and open it under conl.
                if (!isBrand) {
                    presenter.getBrandList("")
                    return@clickNoRepeat
                }
                hideKeyBoard(context as Activity)
                if (classificationChoicePopUpWindow.isShowing) {
                    classificationChoicePopUpWindow.dismiss()
                }
                if (brandChoicePopUpWindow.isShowing) {
                    return@clickNoRepeat
                }
                tvBrand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0)
                brandChoicePopUpWindow.showLocation(dataBinding!!.conl)
            }

            //分类
            rlClasser.clickNoRepeat {
                // Works the same way as the brand button, but for the category tree and the brand
                // popup.
                if (!isClass) {
                    presenter.getClasserList()
                    return@clickNoRepeat
                }
                hideKeyBoard(context as Activity)
                if (brandChoicePopUpWindow.isShowing) {
                    brandChoicePopUpWindow.dismiss()
                }

                if (classificationChoicePopUpWindow.isShowing) {
                    return@clickNoRepeat
                }
                tvClasser.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.icon_down,
                    0
                )
                classificationChoicePopUpWindow.showLocation(dataBinding!!.conl)

            }

        }
        // Confirm sends the whole list, each row with its types flag, not only the ticked rows.
        // appType 1 goes to the customer request with key, and any other appType goes to the
        // supply request. The dialog is closed by the success callbacks, not here.
        commonDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                if (beanParams.appType == 1) {
                    presenter.deleteCustomerGood(key, list, beanParams.shopId)
                } else {
                    presenter.deleteSupplyGood(list, beanParams.shopId)
                }
            }

            override fun onNegtiveClick() {
                commonDialog.dismiss()
            }
        })
        // Tapping the tick area flips that row's types between 0 and 1. It then refreshes the
        // button and the select-all icon and redraws only that row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var bean = list[position]
            when (view.id) {
                R.id.rl_button, R.id.img_shopping -> {
                    bean.types = if (bean.types == 0) {
                        1
                    } else {
                        0
                    }
                    setTvDeleteColor()

                    checkAllChoice()
                    adapter.notifyItemChanged(position)
                }

                // Opens the price-scheme screen in edit mode with the row's current scheme name
                // and prices, or an empty list when the row has no prices.
                R.id.tv_change_price -> {
                    var list: List<String> = arrayListOf()
                    if (bean.priceList != null) {
                        list = bean.priceList
                    }

                    ArouteHelper.goPriceScheme(
                        bean.goodsName,
                        bean.schemeName.toString(),
                        list as ArrayList<String>,
                        true,
                        linkName,
                        bean.goodsId,
                        beanParams.serId,
                        beanParams.shopId
                    )?.navigation()
                }

                // Opens the same screen in create mode, with no scheme name and no prices.
                R.id.tv_setting_price_scheme -> {


                    ArouteHelper.goPriceScheme(
                        bean.goodsName,
                        "",
                        arrayListOf(),
                        false,
                        linkName,
                        bean.goodsId,
                        beanParams.serId,
                        beanParams.shopId
                    )?.navigation()

                }
            }
        }


    }


    /**
     * 是否全选
     */
    private fun checkAllChoice() {
        // An empty list counts as all selected, so with no rows the select-all icon shows as
        // chosen.
        var isAll = true
        for (bean in list) {
            if (bean.types == 0) {
                isAll = false
            }
        }
        if (isAll) {
            dataBinding?.apply {
                tvAll?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_shopping_choice,
                    0,
                    0,
                    0
                )
            }
        } else {
            dataBinding?.apply {
                tvAll?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_shopping_unchoice,
                    0,
                    0,
                    0
                )
            }
        }

    }

    /**
     * Stops at the first ticked row. An empty list, or one with no ticks, gives false.
     */
    private fun checkStatus(): Boolean {
        var type = false
        for (bean in list) {
            if (bean.types == 1) {
                return true
            }
        }
        return type
    }

    /**
     * 获取客户货品列表
     */
    override fun getCustomerGoodSuccess(data: CustomerGoodBean) {
        successData(data)
    }

    /**
     * A null result, which arrives when the supply list is empty, still finishes the refresh or
     * load-more. On a refresh it still clears the list, so the no-data view appears.
     */
    private fun successData(data: CustomerGoodBean?) {
        if (isRefresh) {
            list.clear()
            dataBinding?.smart?.finishRefresh(true)

        } else {
            dataBinding?.smart?.finishLoadMore(true)

        }
        data?.list?.apply {
            list.addAll(this)
        }
        adapter.setNewData(list)
        dataBinding?.apply {
            if (list.isEmpty()) {
                tvNoData.visibleOrGone(true)
                recyclerview.visibleOrGone(false)

            } else {
                tvNoData.visibleOrGone(false)
                recyclerview.visibleOrGone(true)

            }
        }
        setTvDeleteColor()
    }

    /**
     * 获取可添加货品列表
     */
    override fun getAddGoodListSuccess(data: CustomerGoodBean) {
        // Works like successData, but also switches the adapter to type 1 before showing the list.
        // A null data.list adds nothing, though a refresh has already cleared the list.
        if (isRefresh) {
            list.clear()
            dataBinding?.smart?.finishRefresh(true)

        } else {
            dataBinding?.smart?.finishLoadMore(true)

        }
        data.list?.apply {
            list.addAll(this)
        }
        adapter.setTypes(1)
        adapter.setNewData(list)
        dataBinding?.apply {
            if (list.isEmpty()) {
                tvNoData.visibleOrGone(true)
                recyclerview.visibleOrGone(false)

            } else {
                tvNoData.visibleOrGone(false)
                recyclerview.visibleOrGone(true)

            }
        }
        setTvDeleteColor()
    }


    /**
     * 客户货品 删除
     */
    override fun deleteSuccess() {
        "移除成功".showToast(context!!)
        // Reloading from page 1 replaces every row, so the ticks are cleared along with the
        // removed goods.
        commonDialog.dismiss()
        resetData(true)
    }

    /**
     * 品牌
     */
    override fun getBrandList(data: ProprietaryOrSupplierGoodsBrandBean) {

        // Marks the brands as loaded so later taps skip the fetch. The popup opens at once because
        // this fetch was started by a tap on the brand button.
        isBrand = true
        brandChoicePopUpWindow.setBrandData(data.list, true)
        brandChoicePopUpWindow.showLocation(dataBinding!!.conl)
    }

    /**
     * 分类
     */
    override fun getClasserList(data: ProprietaryOrSupplierGoodsClassifyTreeBean) {
        // Marks the category tree as loaded and opens the popup that the first category tap was
        // waiting for.
        isClass = true
        classificationChoicePopUpWindow.setBrandData(data.list)
        classificationChoicePopUpWindow.showLocation(dataBinding!!.conl)
    }

    /**
     * 供货商商品
     */
    override fun getSupplyGoodListSuccess(data: CustomerGoodBean) {
        // Supply results share the same replace-or-append path as customer results.
        successData(data)
    }

    override fun getSupplyGoodSuccessEmpty() {
        successData(null)
    }

    /**
     * 供货商删除
     */
    override fun deleteSupplySuccess() {
        "移除成功".showToast(context!!)
        // Reloads from page 1, as deleteSuccess does, so the removed goods drop out of the list.
        commonDialog.dismiss()
        resetData(true)

    }

    private fun setKeyStatus() {
        // appType 1 with key 0 loads the current goods, and appType 1 with any other key loads the
        // addable goods. Any other appType loads supply goods with the same filters, keyword and
        // page size of 20. For example, appType 2 with key 1 goes to getSupplyGoodList.
        if (beanParams.appType == 1) {
            if (key == 0) {

                presenter.getCustomerList(getBean(2), key)
            } else {
                presenter.getAddGoodList(getBean(3), key)
            }
        } else {
            presenter.getSupplyGoodList(
                SupplyGoodParamsBean(
                    brandId,
                    categoryId,
                    lastCategoryId,
                    pageNo,
                    20,
                    keyWord,
                    beanParams.shopId,
                    subCategoryId
                )
            )
        }
    }

    /**
     * For example, with pageNo at 3, load-more asks for page 4, and a refresh asks for page 1.
     * isRefresh must be set before the query so the callback knows whether to clear the list.
     */
    fun resetData(allRefresh: Boolean) {
        if (allRefresh) {
            pageNo = 1
        } else {
            pageNo++
        }
        isRefresh = allRefresh

        setKeyStatus()
    }

    override fun addSuccess() {
        // Closes the confirm dialog and reloads page 1, so goods that were added no longer appear
        // with their old ticks.
        commonDialog.dismiss()
        "添加成功".showToast(context!!)
        resetData(true)
    }

    /**
     * A failed load-more undoes the increment from resetData. For example, if page 4 fails, pageNo
     * goes back to 3, and the next load-more asks for page 4 again. A failed refresh only stops
     * the spinner.
     */
    override fun onError() {
        if (isRefresh) {
            dataBinding?.smart?.finishRefresh(false)

        } else {
            pageNo--
            dataBinding?.smart?.finishLoadMore(false)

        }
    }

    /**
     * Runs on the main thread whenever a price scheme change is posted, including a sticky post
     * delivered at registration, and reloads page 1 to show the new scheme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getChangePriceSchemeData(bean: ChangePriceSchemeEvent) {
        resetData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        // commonDialog is assigned in initView. Closing it here keeps it from outliving the
        // fragment while it is still showing.
        if (commonDialog.isShowing) {
            commonDialog.dismiss()
        }
    }

    /**
     * Passes the presenter's loading requests to the base fragment's dialog helpers.
     */
    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
