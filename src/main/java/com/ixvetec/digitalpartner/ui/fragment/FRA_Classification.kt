/*
 * Shows a category browser: a vertical category list beside a ViewPager2 that holds one FRA_FenLei
 * page per category, with swiping turned off so pages change through category taps. initView finds
 * the views and builds the category adapter, then initData attaches it and asks the presenter for
 * categories through FenLei. The presenter answers in getFenLei, which rebuilds the category data,
 * the page fragments and a new pager adapter, or in onError; pull-to-refresh repeats the same
 * request.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.presenter.fenlei.FenleiPresenter
import com.ixvetec.digitalpartner.presenter.fenleiview.FenleiZhanShiView
import com.ixvetec.digitalpartner.ui.adapter.ADA_ClassificationCategory
import com.ixvetec.digitalpartner.ui.help.pager.MyFragmentPagerAdapter
import com.ixvetec.modulebase.base.MVPFragment
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit

/**
 * @Description: 分类
 */
class FRA_Classification : MVPFragment<FenleiZhanShiView.view, FenleiPresenter>(),
    FenleiZhanShiView.view {
    private var rvTitle: RecyclerView? = null
    private var viewPager: ViewPager2? = null
    /**
     * These lists are rebuilt together in getFenLei and share indices: entry i of each belongs to
     * the i-th category returned.
     */
    private var fragmentList = mutableListOf<Fragment>()
    private var titleList = mutableListOf<String>()
    private lateinit var myFragmentPagerAdapter: MyFragmentPagerAdapter
    private var bean = mutableListOf<FenLeiFirstBean>()
    private var idList = mutableListOf<String>()
    private var smart: SmartRefreshLayout? = null
    private var ivMessage: AppCompatImageView? = null
    private var editSearch: AppCompatTextView? =
        null
    private lateinit var categoryAdapter: ADA_ClassificationCategory

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // Pushes rl_main down by the status bar height; rl_main must exist and its parent must be
        // a FrameLayout, or the cast below throws.
        val relativeLayout = rootView?.findViewById<RelativeLayout>(R.id.rl_main)
        val statusBarHeight = context?.let { StatusBarUtils.getStatusBarHeight(it) }
        val layoutParams: FrameLayout.LayoutParams =
            relativeLayout?.layoutParams as FrameLayout.LayoutParams
        statusBarHeight?.let {
            layoutParams.topMargin = it
        }
        rvTitle = rootView?.findViewById(R.id.rv_title)
        ivMessage = rootView?.findViewById(R.id.iv_message)
        viewPager = rootView?.findViewById(R.id.view_pager)
        // With swiping off, the visible page changes only through code, which keeps the pager and
        // the highlighted category in step.
        viewPager?.setUserInputEnabled(false)
        editSearch = rootView?.findViewById(R.id.edit_search)
        smart = rootView?.findViewById(R.id.smart)
        categoryAdapter = ADA_ClassificationCategory(R.layout.item_classification_category)
        initEvent()
    }

    private fun initEvent() {
        // Only pull-to-refresh is enabled, and it repeats the initial FenLei request.
        smart?.setEnableLoadMore(false)
        smart?.setOnRefreshListener {
            //刷新
            showLoadingDialogs()
            presenter.FenLei()
        }
        // Adapter positions match pager pages because getFenLei builds both from the same list in
        // order; tapping position 2 shows the page made for data[2].id and highlights that row.
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            viewPager?.setCurrentItem(position)
            categoryAdapter.setClickedPosition(position)
        }
        editSearch?.setOnClickListener {
            ArouteHelper.goSearch()?.navigation()
        }
        ivMessage?.setOnClickListener {
            ArouteHelper.goMessage()?.navigation()
        }
    }

    override fun createPresenter(): FenleiPresenter {
        return FenleiPresenter()
    }

    override fun initData() {
        super.initData()
        // Uses categoryAdapter created in initView, so initView must have run first.
        val linearLayout = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rvTitle?.layoutManager = linearLayout
        rvTitle?.adapter = categoryAdapter
        showLoadingDialogs()
        presenter.FenLei()
    }

    /**
     * Left empty, like showLoadingDialog, so these hooks do nothing; the fragment drives its
     * loading dialog through showLoadingDialogs and dismissLoadingDialogs.
     */
    override fun dismissLoadingDialog() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fra_classification
    }

    override fun showLoadingDialog() {

    }

    override fun getFenLei(data: List<FenLeiFirstBean>) {
        dismissLoadingDialogs()
        smart?.finishRefresh(true)
        // An empty result only shows a toast; the previous categories and pages stay as they were.
        if (data.isEmpty()) {
            ToastKit.showShort(context, "暂无数据")
        } else {
            titleList.clear()
            idList.clear()
            fragmentList.clear()
            bean.clear()
            bean.addAll(data)
            // The highlight is reset to the first row before the new data is set, matching
            // setCurrentItem(0) below.
            categoryAdapter.setClickedPosition(0)
            categoryAdapter.setNewData(bean)
            for (i in 0 until data.size) {
                titleList.add(data.get(i).name)
                idList.add(data.get(i).id)
                val instance = FRA_FenLei().newInstance("fenlei_title", data.get(i).id)
                instance?.let { fragmentList.add(it) }
            }
            // A fresh pager adapter is built on each successful load so the old pages are dropped;
            // context must be a FragmentActivity for this cast.
            myFragmentPagerAdapter = MyFragmentPagerAdapter((context as FragmentActivity), fragmentList)
            viewPager?.adapter = myFragmentPagerAdapter
            viewPager?.setCurrentItem(0)
        }
    }

    override fun getFenLeiList(data: FenLeiListBean) {

    }


    /**
     * Ends the refresh animation as failed and keeps the current content.
     */
    override fun onError() {
        dismissLoadingDialogs()
        smart?.finishRefresh(false)
    }


}
