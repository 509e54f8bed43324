/*
 * Shows the paged goods list for one category id passed in the fragment arguments, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. Every request goes to the presenter's
 * getControlGoodList, and the isRefresh flag, set just before each request, tells the
 * getControlGoodList callback whether to replace the list and reset to page 1 or to append and
 * advance pageNum. Taps on parts of a row either open a detail screen through ArouteHelper or hand
 * the item to presenter.buttonStatus.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ControlGoodBean
import com.ixvetec.digitalpartner.bean.home.ControlTitleBean
import com.ixvetec.digitalpartner.bean.home.GoodListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.presenter.contract.home.ControlGoodContractView
import com.ixvetec.digitalpartner.presenter.home.ControlGoodPresenter
import com.ixvetec.digitalpartner.ui.adapter.home.ADA_ControlGood
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPFragment

class FRA_ControlGood : MVPFragment<ControlGoodContractView, ControlGoodPresenter>(),
    ControlGoodContractView {
    private lateinit var rv: RecyclerView
    private lateinit var adapter: ADA_ControlGood


    private var pageNum: Int = 1
    /**
     * Bundle key under which newInstance stores the id and initData reads it back.
     */
    val CID: String = "cid"
    private var cid: String = ""
    private var list:MutableList<GoodListBean> = mutableListOf()
    /**
     * Total item count from the last response; load-more stops once list holds this many.
     */
    private var total:Int = 0

    private lateinit var smart:SmartRefreshLayout
    private lateinit var tvNodata:AppCompatTextView
    private var isRefresh:Boolean = false

    companion object{
        @JvmStatic
        fun newInstance(cid:String):FRA_ControlGood{
            val good = FRA_ControlGood()
            val bundle = Bundle()
            bundle.putString(good.CID, cid)
            good.arguments = bundle
            return good
        }
    }


    override fun createPresenter(): ControlGoodPresenter {
        return ControlGoodPresenter()
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        adapter = ADA_ControlGood(R.layout.item_control_good)
        // rootView must be non-null: the lateinit views are only assigned inside this let, and
        // setRecycleViewLl below would throw on an unassigned rv.
        rootView?.let {
            rv = it.findViewById(R.id.rv_control_good)
            tvNodata = it.findViewById(R.id.tv_no_data)
            smart = it.findViewById(R.id.smart)
        }
        RecycleViewMangerUtil.setRecycleViewLl(rv,context, RecyclerView.VERTICAL,adapter)

        initEvent()
    }

    private fun initEvent() {
        smart.setOnLoadMoreListener {
            // If each page held 10 items and total were 25, requests for pages 2 and 3 bring list
            // to 20 and then 25, and the next load-more sees 25 == 25 and finishes without asking
            // again.
            if (total == list.size){
                smart.finishLoadMore(true)
                return@setOnLoadMoreListener
            }

            isRefresh = false
            // pageNum only advances when the response arrives, so a failed request asks for the
            // same page next time.
            presenter.getControlGoodList(cid,pageNum + 1)
        }

        smart.setOnRefreshListener {
            isRefresh = true
            presenter.getControlGoodList(cid,1)
        }
        adapter.setOnItemChildClickListener { _, v, p ->
            val bean = list[p]
            when(v.id){
                // The title and the round image open the same control detail screen, while
                // cl_bottom and rt_view both pass the item to buttonStatus.
                R.id.ll_title -> {
                    val postcard =
                        ArouteHelper.goControlDetail(
                            bean.brandId,
                            bean.advId,
                            bean.brandName,
                            bean.goodsId,
                            bean.buttonShow
                        )
                    postcard?.navigation()
                }
                R.id.cl_bottom -> {
                    presenter.buttonStatus(bean)
                }
                R.id.tv_bottom_title ->{
                    // Home detail takes a list of provider ids; here it holds only this item's
                    // providerId.
                    val tempList = arrayListOf<String>()
                    tempList.add(bean.providerId)
                    val postCard = ArouteHelper.goHomeDetail(bean.goodsId,tempList)
                    postCard?.navigation()
                }
                R.id.round_view -> {
                    val postcard =
                        ArouteHelper.goControlDetail(
                            bean.brandId,
                            bean.advId,
                            bean.brandName,
                            bean.goodsId,
                            bean.buttonShow
                        )
                    postcard?.navigation()
                }
                R.id.rt_view -> {
                    presenter.buttonStatus(bean)
                }
                else ->{

                }
            }
        }
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            cid = it.getString(CID, "")
        }

        showLoadingDialogs()
        // The first load counts as a refresh, so its response clears list and ends the refresh
        // state; pageNum is still 1 here.
        isRefresh = true
        presenter.getControlGoodList(cid,pageNum)

    }

    override fun getLayoutResId(): Int {
        return R.layout.fra_control_good
    }

    override fun getGoodList(data: MutableList<ControlTitleBean>?) {

    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    /**
     * Both refresh and load-more are ended as failed, since the callback does not say which
     * request failed; list and pageNum stay unchanged.
     */
    override fun onError(msg: String) {
        smart.finishRefresh(false)
        smart.finishLoadMore(false)
    }

    override fun getControlGoodList(data: ControlGoodBean?) {
        data?.let {
            this.total = it.total
            if (isRefresh){
                list.clear()
                pageNum = 1
                smart.finishRefresh(true)
            }else{
                ++pageNum
                smart.finishLoadMore(true)
            }
            list.addAll(it.controlGoodsList)
            // An empty list swaps the recycler for the no-data text and leaves the adapter
            // untouched.
            if (list.isEmpty()){
                tvNodata.visibleOrGone(true)
                rv.visibleOrGone(false)
            }else{
                tvNodata.visibleOrGone(false)
                rv.visibleOrGone(true)
                adapter.setNewData(list)
            }
        }
    }

}
