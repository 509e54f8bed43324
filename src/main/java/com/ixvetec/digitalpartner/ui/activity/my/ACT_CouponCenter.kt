/*
 * Shows one page of claimable coupons below a header view and lets the user claim or use a coupon.
 * initData requests the list, and getCouponCenter replaces the list with each reply. Tapping a
 * coupon in state 1 claims it through the presenter, and a successful claim requests the same page
 * again so the coupon states update. Tapping a coupon in state 2 opens a detail route, which gets
 * goods IDs for joinType 1 or 2, while any other state shows a toast. An error of type 1 shows a
 * claim-failure toast, and the loading-dialog callbacks are passed to the base-class helpers.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CouponCenterBean
import com.ixvetec.digitalpartner.bean.Data
import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.presenter.CouponCenterContract
import com.ixvetec.digitalpartner.presenter.CouponCenterPresent
import com.ixvetec.digitalpartner.ui.adapter.home.CouponCenterAdapter
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit
import kotlinx.android.synthetic.main.act_coupon_center.*

class ACT_CouponCenter :
    MVPActivity<CouponCenterContract.View, CouponCenterPresent>(), CouponCenterContract.View {
    private var pageTotal: Int = 0
    // pageNum and pageSize are never changed in this class, so every request asks for page 1 with
    // 20 items.
    private var pageNum = 1
    private var pageSize = 20
    // Replaced in full by each center reply; click handlers index it by the position the adapter
    // reports.
    private val list = mutableListOf<Data>()
    private lateinit var adappter: CouponCenterAdapter
    override fun createPresenter(): CouponCenterPresent {
        return CouponCenterPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_coupon_center
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this@ACT_CouponCenter, R.color.color_FFFFFF)
        titlebar.centerTx?.text = "领券中心"
        adappter = CouponCenterAdapter(R.layout.item_home_user_coupon)
        val headView =
            LayoutInflater.from(this).inflate(R.layout.item_add_head_view_coupon_center, null)
        val head_bg = ImageView(this)
        head_bg.scaleType = ImageView.ScaleType.FIT_XY
        head_bg.adjustViewBounds = true
        head_bg.setImageResource(R.mipmap.icon_copuon_head_view_bg)
        head_bg.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // The header sits above the coupon rows in the same RecyclerView.
        adappter.addHeaderView(headView)
        RecycleViewMangerUtil.setRecycleViewLl(rv_center_coupon, this, 1, adappter)
        initEvent()


    }

    private fun initEvent() {
        adappter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_bg, R.id.tv_get -> {
                    // State 1 claims the coupon by its id, state 2 navigates, and every other
                    // state shows the invalid-coupon toast.
                    when (list[position].state) {
                        1 -> {
                            presenter.getCoupon(list[position].id)
                        }
                        2 -> {
                            // joinType 1 and 2 send goodsIdList, and other values send an empty
                            // list; the route always gets joinType + 1, so 2 becomes 3.
                            when (list[position].joinType) {
                                1 -> {
                                    ArouteHelper.goFenLeiDetail(
                                        false, 2,
                                        list[position].joinType + 1, "", "", "",
                                        "", "", Constant.SERVICEID, "",
                                        list[position].goodsIdList, arrayListOf(),
                                        arrayListOf(), arrayListOf()
                                    )?.navigation()
                                }
                                2 -> {
                                    ArouteHelper.goFenLeiDetail(
                                        false, 2,
                                        list[position].joinType + 1, "", "", "",
                                        "", "", Constant.SERVICEID, "",
                                        list[position].goodsIdList, arrayListOf(),
                                        arrayListOf(), arrayListOf()
                                    )?.navigation()
                                }
                                else -> {
                                    ArouteHelper.goFenLeiDetail(
                                        false, 2,
                                        list[position].joinType + 1, "", "", "",
                                        "", "", Constant.SERVICEID, "", arrayListOf(),
                                        arrayListOf(), arrayListOf(), arrayListOf()
                                    )?.navigation()
                                }
                            }

                        }
                        else -> {
                            ToastKit.showShort(this@ACT_CouponCenter, "券已失效～")
                        }
                    }

                }
            }

        }
    }

    // The only initial request, made after the base class has run its own initData.
    override fun initData() {
        super.initData()
        presenter.getCouponCenter(pageNum, pageSize)
    }

    /**
     * 领券中心
     */
    override fun getCouponCenter(data: CouponCenterBean) {
        // A reply whose data is null leaves the current list and views as they are.
        if (data.data != null) {
            list.clear()
            list.addAll(data.data)
            adappter.setNewData(list)
            // Switches scroll_view, not the RecyclerView itself, against the empty text.
            if (list.isEmpty()){
                tv_no_data.visibleOrGone(true)
                scroll_view.visibleOrGone(false)
            }else{
                tv_no_data.visibleOrGone(false)
                scroll_view.visibleOrGone(true)
            }
        }

    }

    // Only type 1 produces a message; other error types are ignored here.
    override fun onError(type: Int) {
        if (type == 1) {
            ToastKit.showShort(this@ACT_CouponCenter, "领券失败")
        }
    }

    override fun getCoupon(data: EmptyBean?) {
        //卷领取成功
        ToastKit.showShort(this@ACT_CouponCenter, "领券成功")
        // Reloads page 1 so the claimed coupon shows its new state; the reply replaces the list
        // through getCouponCenter.
        presenter.getCouponCenter(pageNum, pageSize)
    }

    override fun showLoadingDialog() {
        // Passes the presenter's request to the base-class dialog helper.
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
