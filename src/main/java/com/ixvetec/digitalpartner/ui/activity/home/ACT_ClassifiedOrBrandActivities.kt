/*
 * Shows a pull-to-refresh, load-more list of goods for the id passed in the launching intent, and
 * opens a goods detail page when an item is tapped. initView builds the list, its adapter and the
 * refresh listeners, and initData reads the id and requests page 1. Every request goes through the
 * presenter with the current mCurPage. The result arrives in
 * requestClassifiedOrBrandActivitiesSuccessful, which merges goods into dataList, advances the
 * page and switches between the list and the empty view.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandActivitiesBean
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandActivitiesGoodsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.presenter.contract.home.ClassifiedOrBrandActivitiesConstract
import com.ixvetec.digitalpartner.presenter.home.ClassifiedOrBrandActivitiesPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_ClassifiedOrBrandActivities
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

class ACT_ClassifiedOrBrandActivities : MVPActivity<ClassifiedOrBrandActivitiesConstract.View, ClassifiedOrBrandActivitiesPresenter>(), ClassifiedOrBrandActivitiesConstract.View {
    private lateinit var mAdapter: ADA_ClassifiedOrBrandActivities
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var id = ""
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh, and is advanced only when a
     * response carries goods.
     */
    private var mCurPage = 1
    private var dataList = ArrayList<ClassifiedOrBrandActivitiesGoodsBean>()

    companion object {
        const val ID = "id"
    }

    override fun createPresenter(): ClassifiedOrBrandActivitiesPresenter {
        return ClassifiedOrBrandActivitiesPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_classified_or_brand_activities
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_default), 0)
        recyclerView = findViewById(R.id.rv_classification_or_brand_activities)
        val linearItem = LinearItemDecoration(this.mContext).color(ContextCompat.getColor(this.mContext, R.color.white)).height(1f).margin(15f, 15f)
        recyclerView?.addItemDecoration(linearItem)
        refreshLayout = findViewById(R.id.srl_project)
        refreshLayout?.setEnableRefresh(true)
        recyclerView?.layoutManager = LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false)
        // loadData must run before setListener, because setListener attaches the click listener to
        // mAdapter, a lateinit that loadData assigns.
        loadData()
        setListener()
    }

    override fun initData() {
        super.initData()
        // The ID extra is required: if the extras or the key are absent, the !! throws before any
        // request is made.
        id = intent.extras?.getString(ID)!!
        presenter.requestClassifiedOrBrandActivities(id, mCurPage)
    }


    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener {
            // Load-more reuses mCurPage, which already points past the last page that returned
            // goods.
            presenter.requestClassifiedOrBrandActivities(id, mCurPage)
        }
        refreshLayout?.setOnRefreshListener {
            mCurPage = 1
            presenter.requestClassifiedOrBrandActivities(id, mCurPage)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        // The position indexes dataList directly, which is the same list the adapter is given.
        ArouteHelper.goHomeDetail(dataList[position].goodsId, arrayListOf())?.navigation()
    }

    private fun loadData() {
        mAdapter = ADA_ClassifiedOrBrandActivities(R.layout.item_custom_activity)
        recyclerView?.adapter = mAdapter
    }

    override fun showLoadingDialog() {

    }

    override fun dismissLoadingDialog() {

    }

    override fun requestClassifiedOrBrandActivitiesSuccessful(response: ClassifiedOrBrandActivitiesBean) {
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        if (response.goods != null && response.goods.isNotEmpty()) {
            // Example: a refresh returning 10 goods clears the old list, sets mCurPage to 2 and
            // leaves 10 items. A later load-more returning 5 appends them and sets it to 3. A
            // response with no goods changes neither the list nor the page.
            if (mCurPage == 1) {
                dataList.clear()
            }
            mCurPage++
            dataList.addAll(response.goods)
        }
        mAdapter.setNewData(dataList)

        // With no items, the list container is hidden and the no-data text shows over the home
        // background colour. Otherwise the reverse holds, with this screen's own background
        // colour.
        if (dataList.isEmpty()) {
            findViewById<RelativeLayout>(R.id.rl_project).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_default_home_bg))
        } else {
            findViewById<RelativeLayout>(R.id.rl_project).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_classified_or_brand_activities_bg))
        }
    }
}
