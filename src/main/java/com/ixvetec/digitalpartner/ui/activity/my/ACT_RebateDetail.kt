/*
 * Shows one list of rebate detail rows loaded through RebatePresenter, with pull-to-refresh and no
 * load-more. The first load and each refresh show the loading indicator and call
 * presenter.getRebateDetail(), which takes no page argument. The presenter answers through
 * getRebateDetail or onError, and both dismiss loading and finish the refresh gesture. A result
 * with no rows hides the RecyclerView and shows tv_no_data instead.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.RebateDetailBean
import com.ixvetec.digitalpartner.presenter.my.RebateConstract
import com.ixvetec.digitalpartner.presenter.my.RebatePresenter
import com.ixvetec.digitalpartner.ui.adapter.my.ADA_Rebate_detail
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import kotlinx.android.synthetic.main.act_rebate_detail.*

class ACT_RebateDetail : MVPActivity<RebateConstract, RebatePresenter>(), RebateConstract {

    // Built in initView and then used by getRebateDetail, so a result that arrives before initView
    // runs would throw UninitializedPropertyAccessException.
    private lateinit var adpater:ADA_Rebate_detail

    override fun createPresenter(): RebatePresenter {
        return RebatePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_rebate_detail
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF)
        adpater= ADA_Rebate_detail(R.layout.item_rebate_detail)
        RecycleViewMangerUtil.setRecycleViewLl(rv_rebate_detail,this, RecyclerView.VERTICAL,adpater)

        // Load-more is switched off because one request returns every row.
        smart?.setEnableLoadMore(false)
        initEvent()

    }

    private fun initEvent() {
        smart.setOnRefreshListener {

            showLoadingDialogs()
            presenter.getRebateDetail()
        }
    }

    override fun initData() {
        super.initData()
        showLoadingDialogs()
        presenter.getRebateDetail()
    }


    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }



    // A non-null detail list counts as a successful refresh even when it is empty, and an empty
    // list only swaps in the empty view. A null response or a null detail list finishes the
    // refresh as failed and shows the empty view.
    override fun getRebateDetail(data: RebateDetailBean?) {
        dismissLoadingDialogs()
        if (data!=null){
            if (data.detail!=null){
                smart?.finishRefresh(true)
                adpater.setNewData(data?.detail)
                if (data?.detail.isNullOrEmpty()){
                    rv_rebate_detail.visibleOrGone(false)
                    tv_no_data.visibleOrGone(true)
                }else{
                    rv_rebate_detail.visibleOrGone(true)
                    tv_no_data.visibleOrGone(false)

                }
            }else{
                rv_rebate_detail.visibleOrGone(false)
                tv_no_data.visibleOrGone(true)
                smart?.finishRefresh(false)
            }
        }else{
            rv_rebate_detail.visibleOrGone(false)
            tv_no_data.visibleOrGone(true)
            smart?.finishRefresh(false)
        }
    }

    // Only the refresh state is failed here, and view visibility is left alone, so rows already on
    // screen stay visible.
    override fun onError() {
        dismissLoadingDialogs()
        smart?.finishRefresh(false)
    }
}
