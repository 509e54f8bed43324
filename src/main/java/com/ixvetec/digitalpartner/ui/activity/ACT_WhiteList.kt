/*
 * Shows a white list in pages of 20, loaded with getWhiteList for Constant.USERID, with
 * pull-to-refresh and load-more on the smart layout. pageNum is shared by the listeners and
 * getData, and the refresh flag decides whether the list is cleared and which indicator is closed.
 * Tapping a row whose status is not 2 sends getAddWhiteList with that row's ids and removes the
 * row locally once the request succeeds. The binding is created in initView, and every later view
 * access goes through it.
 */
package com.ixvetec.digitalpartner.ui.activity

import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddWhiteListParmasBean
import com.ixvetec.digitalpartner.bean.ListBean
import com.ixvetec.digitalpartner.bean.WhiteListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActWhiteListBinding
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.ADA_ControlWhiteList
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity

class ACT_WhiteList : BaseActivity() {
    private lateinit var ding: ActWhiteListBinding
    /**
     * Page last requested. Load-more increments it before its request, and a failed load-more
     * decrements it again.
     */
    private var pageNum = 1
    /**
     * Backs the adapter, so adapter positions index this list directly.
     */
    var list = mutableListOf<ListBean>()
    lateinit var adapter: ADA_ControlWhiteList
    override fun getLayoutId(): Int {
        return R.layout.act_white_list
    }

    override fun initView() {
        // Inflates the layout from getLayoutId and sets it as the content view, giving typed
        // access to smart, rvWhiteList and tvNoData.
        ding = DataBindingUtil.setContentView(this, getLayoutId())
        adapter = ADA_ControlWhiteList(R.layout.item_control_white_list)
        adapter.setType(1)
        RecycleViewMangerUtil.setRecycleViewLl(ding.rvWhiteList, this, 1, adapter)
        initEvent()
    }

    override fun initData() {
        super.initData()
        getData(true)
    }


    private fun initEvent() {
        ding.smart.setOnRefreshListener {
            pageNum = 1
            getData(true)
        }
        ding.smart.setOnLoadMoreListener {
            // With no rows loaded, load-more only closes its indicator, so pageNum never moves
            // past an empty first page.
            if (list.isEmpty()){
                ding.smart.finishLoadMore()
                return@setOnLoadMoreListener
            }
            ++pageNum
            getData(false)
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (list[position].status == 2) {
                return@setOnItemClickListener
            }
            showLoadingDialogs()
            // The first constructor argument is always 2; the other arguments are the goods,
            // provider, apply-shop and apply-user ids of the tapped row.
            ApiRequest.cityManagerService.getAddWhiteList(AddWhiteListParmasBean(2, list[position].goodsId, list[position].providerId, list[position].applyShopId, list[position].applyUserId)).compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<String>() {

                override fun onSuccess(data: String?) {
                    dismissLoadingDialogs()
                    // Removes the row locally instead of reloading, keeping list and adapter
                    // positions aligned; it uses the position captured when the row was tapped.
                    list.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialogs()
                }
            })
        }
    }


    private fun getData(refresh: Boolean) {
        ApiRequest.cityManagerService.getWhiteList(pageNum, 20, 1, Constant.USERID).compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<WhiteListBean>() {

            override fun onSuccess(data: WhiteListBean?) {

                // A refresh clears the list first, while load-more appends; two pages of 20 give
                // 40 rows.
                if (refresh) {
                    list.clear()
                    ding.smart.finishRefresh(true)
                } else {
                    ding.smart.finishLoadMore(true)
                }
                data?.let {
                    it.list?.let { its -> list.addAll(its) }
                    // Passes the same list object each time, so later removeAt calls act on the
                    // adapter's data.
                    adapter.setNewData(list)
                }
                if (list.isEmpty()) {
                    ding.tvNoData.visibleOrGone(true)
                    ding.rvWhiteList.visibleOrGone(false)
                } else {
                    ding.tvNoData.visibleOrGone(false)
                    ding.rvWhiteList.visibleOrGone(true)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (refresh) {
                    ding.smart.finishRefresh(false)
                } else {
                    // Undoes the increment from load-more, so the next pull retries the failed
                    // page; a failure on page 3 leaves pageNum at 2, and the next load-more
                    // requests 3 again.
                    --pageNum
                    ding.smart.finishLoadMore(false)
                }
                // A failure shows the no-data view only when list holds no earlier pages.
                ding.tvNoData.visibleOrGone(list.isEmpty())
                ding.rvWhiteList.visibleOrGone(list.isNotEmpty())
            }
        })
    }
}
