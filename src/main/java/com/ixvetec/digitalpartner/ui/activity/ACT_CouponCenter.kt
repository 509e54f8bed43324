/*
 * Shows a list of coupons the user can claim and reacts to taps on each coupon. initData asks the
 * presenter for a page of coupons, and getCouponCenter replaces the local list, hands it to the
 * adapter and switches between the no-data text and the scroll view. A tap on a coupon either
 * claims it through the presenter, opens a goods listing built from the coupon's joinType and
 * goods ids, or shows an expired toast. A successful claim shows a toast and requests the same
 * page again, so the list reflects the claimed state. The adapter must exist before initEvent
 * registers the click handler, and the handler reads from the same list that getCouponCenter
 * fills.
 */
package com.ixvetec.digitalpartner.ui.activity

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CouponCenterBean
import com.ixvetec.digitalpartner.bean.Data
import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.presenter.CouponCenterContract
import com.ixvetec.digitalpartner.presenter.CouponCenterPresent
import com.ixvetec.digitalpartner.ui.adapter.home.CouponCenterAdapter
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit

/**
 * @ClassName:      ACT_CouponCenter
 * @Description:     领取优惠券
 */
class ACT_CouponCenter : MVPActivity<CouponCenterContract.View, CouponCenterPresent>(),
    CouponCenterContract.View {

    override fun createPresenter(): CouponCenterPresent = CouponCenterPresent()

    override fun getLayoutId(): Int = R.layout.act_coupon_center

    /**
     * Created in initView; initEvent and getCouponCenter use it, so they must run after initView.
     */
    private lateinit var adappter: CouponCenterAdapter

    //分页
    private var pageNum = 1
    /**
     * Every request asks for 20 coupons. pageNum is never changed here, so each reload fetches the
     * first page again.
     */
    private val pageSize = 20
    private var pageTotal = 0

    /**
     * Backing data for the adapter; the click handler reads it by position, so its order must
     * match the rows shown.
     */
    private val list = mutableListOf<Data>()

    override fun initView() {

        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF)

        findViewById<TitleBar>(R.id.titlebar).centerTx?.text = "领券中心"
        adappter = CouponCenterAdapter(R.layout.item_home_user_coupon)

        val imgView = ImageView(this)
        imgView.scaleType = ImageView.ScaleType.FIT_XY
        imgView.adjustViewBounds = true
        imgView.setImageResource(R.mipmap.icon_copuon_head_view_bg)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        imgView.layoutParams = params

        val view = LayoutInflater.from( this).inflate(R.layout.item_add_head_view_coupon_center, null);

        // The header is added before the adapter is attached to the RecyclerView below.
        adappter.addHeaderView( view)
        RecycleViewMangerUtil.setRecycleViewLl(
            findViewById(R.id.rv_center_coupon),
            this,
            1,
            adappter
        )
        // Called last so the adapter field is initialized before the listener is set on it.
        initEvent()
    }

    private fun initEvent() {
        // Only taps on rl_bg or tv_get inside a row are handled; other child views are ignored.
        adappter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.rl_bg,R.id.tv_get->{
                    when(list[position].state){
                        1->{
                            // Sends a claim request for this coupon id; getCoupon below is the
                            // callback that shows success and reloads the list.
                            presenter.getCoupon(list[position].id)
                        }
                        2->{
                            // The third argument is joinType + 1, e.g. joinType 1 gives 2 and
                            // joinType 2 gives 3. Types 1 and 2 pass the coupon's goodsIdList; any
                            // other type passes an empty list instead.
                            when(list[position].joinType){
                                1->{
                                    // goFenLeiDetail may return null, in which case the safe call
                                    // skips navigation and nothing happens.
                                    ArouteHelper.goFenLeiDetail(false,2,list[position].joinType+1,"","","","","",Constant.SERVICEID,"",list[position].goodsIdList,arrayListOf(),arrayListOf(),arrayListOf())?.navigation()
                                }
                                2->{
                                    ArouteHelper.goFenLeiDetail(false,2,list[position].joinType+1,"","","","","",Constant.SERVICEID,"",list[position].goodsIdList,arrayListOf(),arrayListOf(),arrayListOf())?.navigation()
                                }
                                else->{
                                    ArouteHelper.goFenLeiDetail(false,2,list[position].joinType+1,"","","","","",Constant.SERVICEID,"",arrayListOf(),arrayListOf(),arrayListOf(),arrayListOf())?.navigation()
                                }
                            }
                        }
                        else->{
                            // Any state other than 1 or 2 lands here, including unknown values.
                            ToastKit.showShort(this,"券已失效～")
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Loads the first page when the screen starts.
        presenter.getCouponCenter( pageNum,pageSize)
    }

    override fun getCouponCenter(data: CouponCenterBean) {
        // A null payload leaves both the current list and the visibility of the views unchanged.
        if (data.data!=null){
            // Clear then addAll replaces the content instead of appending, which fits the fixed
            // pageNum.
            list.clear()
            list.addAll(data.data)
            adappter.setNewData(list)
            // An empty result shows tv_no_data and hides scroll_view; a non-empty one does the
            // reverse.
            if (list.isEmpty()){
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibleOrGone( true)
                findViewById<NestedScrollView>(R.id.scroll_view).visibleOrGone( false)
            }else{
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibleOrGone( false)
                findViewById<NestedScrollView>(R.id.scroll_view).visibleOrGone( true)
            }
        }
    }

    override fun onError(type: Int) {
        // Only error type 1 shows a claim-failed toast; other types produce no message here.
        if (type ==1){
            ToastKit.showShort(this,"领券失败")
        }
    }

    override fun getCoupon(data: EmptyBean) {
        ToastKit.showShort(this,"领券成功")
        // Refetches the same page so the claimed coupon's new state is shown.
        presenter.getCouponCenter( pageNum,pageSize)
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
}
