/*
 * Shows a shop's white-list entries on two tabs, chosen by type: 1 for entries waiting to be
 * added, 2 for entries already added. initView binds the layout and adapter, styles the tabs and
 * registers listeners through initEvent, and initData loads page 1. getData fetches 20 rows per
 * page into the shared list, which the adapter displays. Tapping a row sends an operation through
 * addData and removes that row when the call succeeds. The type, pageNum and list fields are
 * shared by these paths, and switching tabs resets pageNum to 1 and reloads.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddWhiteListParmasBean
import com.ixvetec.digitalpartner.bean.ListBean
import com.ixvetec.digitalpartner.bean.WhiteListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActWhiteListAddBinding
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.ADA_ControlWhiteList
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity

class ACT_WhiteListAdd : BaseActivity() {


    private lateinit var ding: ActWhiteListAddBinding

    private lateinit var adapter: ADA_ControlWhiteList

    //商家名称
    @JvmField
    var name = ""

    /**
     * 1、待添加,2,已添加
     */
    private var type = 1

    /**
     * 1-based page index sent to getWhiteList; load-more raises it before the request and onError
     * lowers it again.
     */
    private var pageNum = 1

    /**
     * Rows from all loaded pages; this same list is handed to the adapter on every update.
     */
    private var list = mutableListOf<ListBean>()

    override fun initView() {
        ding = DataBindingUtil.setContentView(this, getLayoutId())
        ding.tvShopName.text = java.lang.String.format(getString(R.string.str_shop_name), name)

        // Pull-to-refresh is off, so only load-more and the tab clicks trigger requests.
        ding.smart.setEnableRefresh(false)

        adapter = ADA_ControlWhiteList(R.layout.item_control_white_list)
        RecycleViewMangerUtil.setRecycleViewLl(ding.rvWhiteList, this, 1, adapter)


        // Styles the tabs to match the starting type of 1.
        updateUI(type)

        initEvent()
    }

    override fun initData() {
        super.initData()
        getData(true, type)
    }

    /**
     * @param status 1、待添加,2,已添加
     */
    private fun getData(refresh: Boolean, status: Number) {
        // The page size is fixed at 20, and status picks which tab's entries the server returns.
        ApiRequest.cityManagerService.getWhiteList(
            pageNum, 20, status, Constant.USERID
        )
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<WhiteListBean?>() {
                override fun onSuccess(data: WhiteListBean?) {

                    // A refresh replaces the rows and a load-more appends, so page 2 adds rows 21
                    // to 40 after the first 20.
                    if (refresh)
                        list.clear()

                    ding.smart.finishLoadMore(true)

                    // A null response or null list counts as an empty page.
                    list.addAll(data?.list ?: mutableListOf())

                    if (list.isEmpty()) {
                        ding.tvNoData.visibleOrGone(true)
                        ding.rvWhiteList.visibleOrGone(false)
                    } else {
                        ding.tvNoData.visibleOrGone(false)
                        ding.rvWhiteList.visibleOrGone(true)
                    }

                    adapter.setNewData(list)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only a load-more raised pageNum, so lowering it here lets the next load-more
                    // ask for the same page again.
                    if (!refresh)
                        pageNum--
                    ding.smart.finishLoadMore(false)
                }
            })

    }


    private fun initEvent() {
        ding.rlWanAdd.setOnClickListener {
            type = 1
            adapter.type = type
            updateUI(type)
            // Must be reset before getData, which reads pageNum for the request.
            pageNum = 1
            getData(true, type)
        }

        ding.rlHasAdd.setOnClickListener {
            type = 2
            adapter.type = type
            updateUI(type)
            pageNum = 1
            getData(true, type)
        }

        ding.smart.setOnLoadMoreListener {
            // With no rows there is nothing to page past, so the spinner stops without a request.
            if (list.isEmpty()) {
                ding.smart.finishLoadMore()
                return@setOnLoadMoreListener
            }
            pageNum++
            getData(false, type)
        }


        adapter.setOnItemClickListener { _, _, position ->
            if (list.isEmpty())
                return@setOnItemClickListener

            addData(position)
        }

    }

    private fun addData(position: Int) {
        // Rows on the pending tab send operate 2 and rows on the added tab send operate 3.
        val operate = if (adapter.type == 1) 2 else 3

        val params = AddWhiteListParmasBean(
            operate,
            list[position].brandId,
            list[position].providerId,
            list[position].applyShopId,
            list[position].applyUserId
        )

        ApiRequest.cityManagerService.getAddWhiteList(params)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(data: String?) {
                    // Uses the position captured at click time and drops the row locally instead
                    // of reloading the page.
                    list.removeAt(position)
                    adapter.setNewData(list)

                    if (list.isEmpty()) {
                        ding.rvWhiteList.visibleOrGone(false)
                        ding.tvNoData.visibleOrGone(true)
                    } else {
                        ding.rvWhiteList.visibleOrGone(true)
                        ding.tvNoData.visibleOrGone(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * 待添加，已添加
     */
    private fun updateUI(type: Int) {
        // Any value other than 1 or 2 leaves the tab styling unchanged.
        when (type) {
            1 -> {
                ding.tvWantAdd.typeface = Typeface.DEFAULT_BOLD
                ding.tvWantAdd.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
                ding.viewWant.visibleOrGone(true)

                ding.tvHasAdd.typeface = null
                ding.tvHasAdd.setTextColor(ContextCompat.getColor(this, R.color.color_909999))
                ding.viewHasAdd.visibleOrGone(false)
            }
            2 -> {
                ding.tvWantAdd.typeface = null
                ding.tvWantAdd.setTextColor(ContextCompat.getColor(this, R.color.color_909999))
                ding.viewWant.visibleOrGone(false)


                ding.tvHasAdd.typeface = Typeface.DEFAULT_BOLD
                ding.tvHasAdd.setTextColor(ContextCompat.getColor(this, R.color.color_303333))
                ding.viewHasAdd.visibleOrGone(true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_white_list_add
    }
}
