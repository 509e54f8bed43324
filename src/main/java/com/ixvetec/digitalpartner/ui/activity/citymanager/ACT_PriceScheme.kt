/*
 * Shows the price schemes for one goods item at one shop and lets the user search them, page
 * through them and switch the shop to another scheme. initView builds the dialogs and adapters
 * from the launch fields, and in price mode fills a two-column grid of current prices, collapsed
 * to the first four. initData loads page one through getData, which the search box and the refresh
 * layout also call, with pageNum shared between them. Picking a row calls userPriceSchemeListener,
 * which opens the confirm dialog. Its positive click runs changePriceScheme, which closes the
 * screen and posts a sticky ChangePriceSchemeEvent.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.CustomerPriceSchemeListPramsBean
import com.ixvetec.digitalpartner.bean.GoodPriceList
import com.ixvetec.digitalpartner.bean.PriceSchemeListBean
import com.ixvetec.digitalpartner.databinding.ActPriceSchemeBinding
import com.ixvetec.digitalpartner.dialog.ChangePriceSchemeDialog
import com.ixvetec.digitalpartner.dialog.PricesPromptDialog
import com.ixvetec.digitalpartner.event.ChangePriceSchemeEvent
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.ADA_CurrentPriceScheme
import com.ixvetec.digitalpartner.ui.adapter.ADA_PriceSchemeList
import com.ixvetec.digitalpartner.ui.widgets.PositionPopup
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.setJsonBody
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus

/**
 * 城市经理
 * 价格方案
 */
class ACT_PriceScheme : BaseActivity(), ADA_PriceSchemeList.OnUserPriceSchemeListener {

    // 获取binding实例
    private lateinit var dataBinding: ActPriceSchemeBinding

    // 定制化dialog
    lateinit var dialogs: PricesPromptDialog

    // 定制化dialog
    lateinit var changePriceSchemeDialog: ChangePriceSchemeDialog

    // 当前方案adapter
    private lateinit var adapter: ADA_CurrentPriceScheme

    // 适配器列表
    private lateinit var adapterList: ADA_PriceSchemeList
    /**
     * True while the current-price grid shows all of topList and false while it shows only
     * showList; only the tvShow and tvHide clicks flip it.
     */
    private var isShow = false
    /**
     * One-based page index. A refresh resets it to 1, a load-more adds 1, and a failed load-more
     * takes the 1 back.
     */
    private var pageNum = 0

    // 是否是价格方案
    @JvmField
    var isPrice = true

    // 上一个页面过来拿到的实时的选中价格
    @JvmField
    var topList = arrayListOf<String>()

    // 上一个页面过来标题
    @JvmField
    var centerText = ""

    @JvmField
    var linkName = ""

    // 商品Id
    @JvmField
    var goodsId = ""

    @JvmField
    var serId = ""

    // 商户ID
    @JvmField
    var shopId = ""

    // 商户当前选中的价格方案
    @JvmField
    var currentPriceScheme = ""


    // 列表呈现的价格
    private var currentList: ArrayList<String?> = arrayListOf()
    /**
     * Holds the first four entries of topList, and only when topList has more than four; used as
     * the collapsed grid contents.
     */
    private var showList: ArrayList<String?> = arrayListOf()

    // 适配器列表数据
    private var priceSchemeList = arrayListOf<GoodPriceList>()

    // 搜索的关键字
    private var keyWord: String = ""
    /**
     * The same text goes to the list adapter and to the popup anchored on tvNoPrice.
     */
    private var str = "该价格方案未设定价格,请联系总部处理"
    override fun getLayoutId(): Int {
        return R.layout.act_price_scheme
    }

    override fun initView() {
        // The binding has to exist before any other dataBinding access here or in initEvent.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // The dialog receives linkName and centerText at construction, so both must already hold
        // their launch values when initView runs.
        dialogs = PricesPromptDialog(this, linkName, centerText)
        changePriceSchemeDialog = ChangePriceSchemeDialog(this)

        dataBinding.titlebar.centerTx?.text = centerText
        dataBinding.titlebar.centerTx?.ellipsize = TextUtils.TruncateAt.valueOf("END")
        dataBinding.titlebar.centerTx?.maxLines = 1
        dataBinding.titlebar.centerTx?.maxWidth = ScreenUtils.dip2px(this, 171f)
        // Overwrites topList with the intent's string array list extra.
        topList = intent.getStringArrayListExtra("topList") as ArrayList<String>

        adapter = ADA_CurrentPriceScheme(R.layout.item_current_price_scheme)
        adapterList = ADA_PriceSchemeList(this, priceSchemeList, centerText, str)
        adapterList.setOnUserPriceSchemeListener(this)

        RecycleViewMangerUtil.setRecycleViewLl(dataBinding.rvPriceScheme, this, 1, adapterList)
        // The current-scheme section is only built in price mode; otherwise currentList stays
        // empty and the grid adapter is never attached.
        if (isPrice) {
            if (topList.isEmpty()) {
                dataBinding.tvNoPrice.visibleOrGone(true)
            }
            dataBinding.rlCurrentPriceScheme.visibleOrGone(isPrice)
            dataBinding.tvPriceSchemeName.text = currentPriceScheme
            RecycleViewMangerUtil.setRecycleViewGrid(dataBinding.currentRecyclerview, this, 2, adapter)
            // Example: with 6 prices, showList gets indexes 0 to 3, the grid shows four and rlShow
            // appears so the user can expand. With exactly 4 prices, all four are shown and no
            // toggle appears.
            if (topList.size > 4) {
                dataBinding.rlShow.visibleOrGone(true)
                showList.clear()
                for (i in 0..3) {
                    showList.add(topList[i])
                }
                currentList.addAll(showList)

            } else {
                currentList.addAll(topList)
            }
            // The adapter is handed currentList itself; the show and hide clicks clear and refill
            // this same list before calling setNewData again.
            adapter.setNewData(currentList)
        }
        // Runs last because the listeners it installs use the dialogs and adapters created above.
        initEvent()
    }

    override fun initData() {
        super.initData()
        // The first load is a refresh, so it starts at page 1.
        getData(true)
    }

    /**
     * 获取价格方案列表
     */
    private fun getData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }

        showLoadingDialogs()
        // Requests 20 rows per page, filtered by goodsId, shopId and the current search keyword.
        val bean = CustomerPriceSchemeListPramsBean(goodsId, keyWord, 20, shopId, pageNum, true)
        ApiRequest.getCityManagerService().getPriceSchemeList(bean.setJsonBody())
            .compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<PriceSchemeListBean>() {
                override fun onSuccess(data: PriceSchemeListBean?) {
                    dismissLoadingDialogs()
                    // A refresh clears the old rows so only page 1 remains; a load-more appends to
                    // what is there.
                    if (refresh) {
                        priceSchemeList.clear()
                        dataBinding.smart.finishRefresh(true)//传入false表示刷新失败
                    }
                    // Called on every success, including refreshes, so a pending load-more state
                    // is always closed.
                    dataBinding.smart.finishLoadMore(true)//传入false表示刷新失败
                    // Null data leaves the list unchanged, but the empty check below still runs.
                    data?.let {
                        priceSchemeList.addAll(it.list)
                        adapterList.notifyDataSetChanged()
                    }
                    // The empty placeholder is only shown in price mode; otherwise an empty list
                    // just stays visible.
                    if (priceSchemeList.isEmpty()) {
                        if (isPrice) {
                            dataBinding.rvPriceScheme.visibleOrGone(false)
                            dataBinding.tvNoData.visibleOrGone(true)
                        }
                    } else {
                        dataBinding.rvPriceScheme.visibleOrGone(true)
                        dataBinding.tvNoData.visibleOrGone(false)
                    }
                }

                // On a failed refresh the list stays visible with no placeholder. On a failed
                // load-more the page number is stepped back, so the next pull retries the same
                // page.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialogs()
                    if (refresh){
                        dataBinding.smart.finishRefresh(false)//传入false表示刷新失败
                        dataBinding.rvPriceScheme.visibleOrGone(true)
                        dataBinding.tvNoData.visibleOrGone(false)
                    }else{
                        dataBinding.smart.finishLoadMore(false)//传入false表示刷新失败
                        pageNum--
                    }

                }
            })
    }

    private fun initEvent() {
        // The right title text opens the prompt dialog built with linkName and centerText.
        dataBinding.titlebar.rightTx?.clickNoRepeat {
            dialogs.show()
        }
        // Confirming in the change dialog passes the chosen scheme id on to changePriceScheme.
        changePriceSchemeDialog.setOnClickBottomListener(object : ChangePriceSchemeDialog.OnClickBottomListener {
            override fun onPositiveClick(schemeId: String) {
                changePriceSchemeDialog.dismiss()
                changePriceScheme(schemeId)
            }
        })
        dataBinding.goodEdit.findViewById<AppCompatEditText>(R.id.edit).setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = dataBinding.goodEdit.findViewById<AppCompatEditText>(R.id.edit).text.toString()
                hideKeyBoard(this)
                getData(true)
                true
            }else{
                false
            }

        }
        dataBinding.tvShow.clickNoRepeat {
            // Expands only from the collapsed state by refilling the shared list with all of
            // topList.
            if (!isShow) {
                isShow = !isShow
                currentList.clear()
                currentList.addAll(topList)
                adapter.setNewData(currentList)
            }
        }


        dataBinding.tvNoPrice.clickNoRepeat {
            XPopup.Builder(this)
                .atView(dataBinding.tvNoPrice)
                .offsetX(-3)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(PositionPopup(this, str)).show()
        }


        dataBinding.tvHide.clickNoRepeat {
            // Collapses only from the expanded state, back to the first four prices in showList.
            if (isShow) {
                isShow = !isShow
                currentList.clear()
                currentList.addAll(showList)
                adapter.setNewData(currentList)
            }
        }


        // Pulling down reloads page 1; pulling up asks for the next page.
        dataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }
        })

    }

    /**
     * 修改价格方案
     */
    private fun changePriceScheme(schemeId: String) {
        showLoadingDialogs()
        // The request body is these three ids serialized to JSON.
        val map = HashMap<String, String>()
        map["goodsId"] = goodsId
        map["schemeId"] = schemeId
        map["shopId"] = shopId
        ApiRequest.getCityManagerService().changePriceScheme(map.setJsonBody())
            .compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<String>() {
                override fun onSuccess(data: String?) {
                    dismissLoadingDialogs()
                    // On success the screen closes and the event is posted sticky, so a subscriber
                    // that registers later still receives it. On error only the loading dialog is
                    // dismissed and the screen stays open.
                    finish()
                    EventBus.getDefault().postSticky(ChangePriceSchemeEvent())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialogs()
                }
            })
    }

    /**
     * Callback from the list adapter when a row is picked. It fills the dialog with the scheme
     * name, the title and the id, and the id comes back through onPositiveClick.
     */
    override fun userPriceSchemeListener(priceSchemeName: String, id: String) {
        changePriceSchemeDialog.setChangePriceText(priceSchemeName, centerText, id)
        changePriceSchemeDialog.show()
    }


}
