/*
 * Shows the user's coupons in a paged list inside a pull-to-refresh layout, with a presenter
 * supplied through the MVP base class. The refresh and load-more listeners set isRefresh and
 * pageNum, then ask the presenter for a page. The presenter answers through getCoupon or onError,
 * and both read the same isRefresh flag to decide whether to replace or append the list and
 * whether to roll back the page. Tapping a coupon in state 2 opens a detail route, which gets the
 * coupon's goods IDs unless joinType is 0.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ServiceInfoBean
import com.ixvetec.digitalpartner.bean.home.GoodsTicket
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.presenter.CouponPresent
import com.ixvetec.digitalpartner.presenter.contract.CouponContract
import com.ixvetec.digitalpartner.ui.adapter.home.HomeDetailCouponAdapter
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit
import kotlinx.android.synthetic.main.act_coupon.*

/**
 * 卡券
 */
class ACT_Coupon :
    MVPActivity<CouponContract.View, CouponPresent>(), CouponContract.View {
    // Set by whichever listener fired last; getCoupon uses it to choose replace or append, and
    // onError uses it to decide on a page rollback.
    private var isRefresh: Boolean = false
    // Taken only from refresh replies and compared with list.size, so it is treated as an item
    // count.
    private var pageTotal: Int = 0
    // Accumulated rows handed to the adapter by setNewData; click handlers index this list by
    // adapter position.
    private var list = mutableListOf<GoodsTicket>()
    private var pageNum = 1
    private var pageSize = 10
    private lateinit var adapter: HomeDetailCouponAdapter

    override fun createPresenter(): CouponPresent {
        return CouponPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_coupon
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        titlebar.centerTx?.text = "优惠券"
        adapter = HomeDetailCouponAdapter(R.layout.item_home_user_coupon, 2)
        RecycleViewMangerUtil.setRecycleViewLl(rv_coupon, this, 1, adapter)
        initEvent()

    }

    private fun initEvent() {
        // This class makes no other initial request, so the first page comes from this refresh.
        smart.autoRefresh()
        smart.setOnRefreshListener {
            isRefresh = true
            pageNum = 1
            presenter.getCoupon(pageNum, pageSize)
        }
        smart.setOnLoadMoreListener {
            isRefresh = false
            // With pageTotal 25 and pageSize 10, three pages fill the list to 25, and another pull
            // then only closes the footer without a request.
            if (list.size == pageTotal) {
                smart.finishLoadMore()
                return@setOnLoadMoreListener
            }
            // Incremented before the request; if this page fails, onError decrements it so the
            // next pull asks for the same page again.
            ++pageNum
            presenter.getCoupon(pageNum, pageSize)
        }


        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_bg, R.id.tv_get -> {
                    // State 2 opens the detail route, state 3 only shows a toast, and any other
                    // state does nothing.
                    if (list[position].state == 2) {
                        // joinType 0 sends empty goods lists and any other value sends
                        // goodsIdList; the route always receives joinType + 1, so 0 becomes 1.
                        if (list[position].joinType == 0) {
                            ArouteHelper.goFenLeiDetail(
                                false, 2,
                                list[position].joinType + 1, "", "", "",
                                "", "", Constant.SERVICEID, "", arrayListOf(),
                                arrayListOf(),
                                arrayListOf(), arrayListOf()
                            )?.navigation()
                        } else {
                            ArouteHelper.goFenLeiDetail(
                                false, 2,
                                list[position].joinType + 1, "", "", "",
                                "", "", Constant.SERVICEID, "", list[position].goodsIdList,
                                arrayListOf(),
                                arrayListOf(), arrayListOf()
                            )?.navigation()
                        }
                    } else if (list[position].state == 3) {
                        ToastKit.showShort(this@ACT_Coupon, "券已失效～")
                    }
                }
            }

        }
    }


    override fun getCoupon(data: HomeDetailCouponBean) {
        if (isRefresh) {
            smart.finishRefresh(true)
            list.clear()
            pageTotal = data.pageTotal
        } else {
            smart.finishLoadMore(true)
        }
        // Runs after a possible clear: a refresh reply of 10 leaves 10 rows, and a following
        // load-more reply of 10 leaves 20.
        list.addAll(data.data)
        adapter.setNewData(list)
        // The empty text shows only when the accumulated list has no rows.
        if (data.data.isEmpty() && list.isEmpty()) {
            rv_coupon.visibleOrGone(false)
            tv_no_data.visibleOrGone(true)
        } else {
            rv_coupon.visibleOrGone(true)
            tv_no_data.visibleOrGone(false)
        }
    }

    override fun onError() {
        // Only a failed load-more past page 1 rolls back the counter, so a failed refresh keeps
        // pageNum at 1.
        if (!isRefresh && pageNum > 1) {
            --pageNum
        }
        // Both indicators are finished whichever action failed, so the active one stops spinning.
        smart.finishLoadMore(false)
        smart.finishRefresh(false)
    }

    override fun getInfo(data: ServiceInfoBean) {
        TODO("Not yet implemented")
    }

    override fun dismissLoadingDialog() {
    }

    override fun showLoadingDialog() {
    }
}
