/*
 * Drives the home page's curated tab: a pull-to-refresh list whose two headers are an image banner
 * and a paged menu, followed by one section per recognised activity and a final feeds section.
 * initView inflates the headers and initData attaches them to the adapter, so initView must run
 * first or the lateinit header fields are read before they are set. initData and each
 * pull-to-refresh call the presenter's getHomeInfo. The presenter then calls back either
 * getHomeInfoSuccessful, which refills the banner and menu and replaces the adapter's data, or
 * getHomeInfoError. A zero-length CountDownTimer is shared with the adapter and cancelled when the
 * fragment is destroyed.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeBannerAndMenuBean
import com.ixvetec.digitalpartner.bean.home.HomeInfoBean
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.presenter.contract.home.HomeCarefullyChosenContract
import com.ixvetec.digitalpartner.presenter.home.HomeCarefullyChosenPresenter
import com.ixvetec.digitalpartner.ui.activity.home.ACT_CustomActivity
import com.ixvetec.digitalpartner.ui.activity.my.ACT_CouponCenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeRecycler
import com.ixvetec.digitalpartner.ui.adapter.ADA_MenuPager
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.RoundIV
import com.ixvetec.digitalpartner.ui.widgets.ViewPagerIndicator
import com.ixvetec.modulebase.base.MVPFragment

class FRA_HomeCarefullyChosen : MVPFragment<HomeCarefullyChosenContract.View,
        HomeCarefullyChosenPresenter>(), HomeCarefullyChosenContract.View {

    private var refreshLayout: SmartRefreshLayout? = null

    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: ADA_HomeRecycler
    private lateinit var bannerHeaderView: View  //头部轮播图
    private lateinit var menuViewHeaderView: View
    private lateinit var banner: Banner

    /**
     * A countdown of zero milliseconds with a one-second tick and empty callbacks; it is created
     * at construction so that initData can pass it to the adapter with !!, and onDestroy cancels
     * it.
     */
    private var mTimer: CountDownTimer? = object : CountDownTimer(0, 1000) {
        override fun onFinish() {
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Holds the sections built by the latest successful load; getHomeInfoSuccessful swaps in a new
     * list and hands it to the adapter.
     */
    private var dataList: MutableList<HomeParentRecyclerViewBean> = mutableListOf()
    /**
     * The list the adapter is constructed with, before any load has finished.
     */
    var dataBeanList: MutableList<HomeParentRecyclerViewBean> = ArrayList()

    override fun getLayoutResId() = R.layout.fra_home_carefully_chosen

    override fun createPresenter() = HomeCarefullyChosenPresenter()

    /**
     * Pull-to-refresh is enabled and load-more disabled, so the only reload path is onRefresh.
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        refreshLayout = rootView?.findViewById(R.id.srl_home)
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(false)
        recyclerView = rootView?.findViewById(R.id.rv_home)

        // The header views are inflated without a parent because the adapter attaches them as
        // header rows in initData.
        bannerHeaderView = layoutInflater.inflate(R.layout.item_home_banner, null, false) //轮播图
        banner = bannerHeaderView.findViewById(R.id.banner)

        menuViewHeaderView = layoutInflater.inflate(R.layout.item_home_menu, null, false) //菜单navi
        val viewPager = menuViewHeaderView.findViewById<ViewPager2>(R.id.home_menu_viewpager2)
        // Keeps two menu pages on each side of the current one alive, so they are not rebuilt when
        // the user swipes.
        viewPager.offscreenPageLimit = 2
    }

    override fun initData() {
        super.initData()
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // mTimer is set at construction and is only ever cancelled, so the !! here does not throw.
        adapter = ADA_HomeRecycler(mContext, this@FRA_HomeCarefullyChosen, dataBeanList,
                mTimer!!)
        // Headers are added in this order, so the banner sits above the menu and both sit above
        // every data section.
        adapter.addHeaderView(bannerHeaderView)
        adapter.addHeaderView(menuViewHeaderView)
        recyclerView?.adapter = adapter
        setListener()

        // The first load; its result arrives later through getHomeInfoSuccessful or
        // getHomeInfoError.
        presenter.getHomeInfo()
    }

    private fun setListener() {
        // Only onRefresh reloads; onLoadMore is empty because load-more was switched off in
        // initView.
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.getHomeInfo()
            }

        })

        // Row clicks and child-view clicks are forwarded to the fragment's own private handlers.
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any?, BaseViewHolder>,
                view: View,
                position: Int,
            ) {
                this@FRA_HomeCarefullyChosen.onItemClick(view, position)
            }
        })
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any?, BaseViewHolder>,
                view: View,
                position: Int,
            ) {
                this@FRA_HomeCarefullyChosen.onItemChildClick(view, position)
            }

        }
        )
    }

    /**
     * Cancels the shared timer that the adapter was given, so it stops when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTimer != null) {
            mTimer?.cancel()
        }
    }

    ////////////////////////////////////////  banner   ////////////////////////////////////////
    private fun showBanner(list: MutableList<HomeBannerAndMenuBean>?) {
        // URLs are collected in list order, so a banner position maps straight back to the same
        // index in list for the click handler.
        val urls: MutableList<String> = ArrayList()
        if (list != null) {
            for (i in list) {
                urls.add(i.thumbnail)
            }
        }
        // Each banner page is a RoundIV filled by Glide with a rounded-corner transform of radius
        // 20 and FIT_XY scaling.
        banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(
                context: Context?,
                path: Any?,
                imageView: ImageView?,
            ) {
                val roundedCorners = RoundedCorners(20)
                imageView?.adjustViewBounds = true
                imageView?.scaleType = ImageView.ScaleType.FIT_XY //全屏
                val options = RequestOptions.bitmapTransform(roundedCorners)

                // Both context and imageView are forced non-null here, so a null from the banner
                // library would throw.
                Glide.with(context!!)
                    .load(path)
                    .apply(options)
                    .into(imageView!!)
            }

            override fun createImageView(context: Context?): ImageView {
                return RoundIV(context!!)
            }

        })
        //设置图片集合
        banner.setImages(urls)
            //设置自动轮播，默认为true
            .isAutoPlay(true)
            //banner设置方法全部调用完毕时最后调用
            .start()
        // The listener's argument is the clicked page index into list. linkType 1 routes through
        // ArouteHelper with the item's providerId; 2 opens WebViewActivity with linkValue as
        // "url"; 3 opens ACT_CustomActivity with linkValue as "id"; 4 opens ACT_CouponCenter with
        // an empty bundle. Any other type, or a null list, does nothing.
        banner.setOnBannerListener {
            if (list != null) {
                val linkValue = list[it].linkValue
                val linkType = list[it].linkType
                when (linkType) {
                    1 -> ArouteHelper.goHomeDetail(linkValue, arrayListOf(list[it].providerId))?.navigation()
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString("url", linkValue)
                        val intent = Intent(mContext,
                                WebViewActivity()::class.java)
                        intent.putExtras(bundle)
                        ContextCompat.startActivity(mContext, intent, null)

                    }
                    3 -> {
                        val bundle = Bundle()
                        bundle.putString("id", linkValue)
                        val intent = Intent(mContext,
                                ACT_CustomActivity()::class.java)
                        intent.putExtras(bundle)
                        ContextCompat.startActivity(mContext, intent, null)
                    }
                    4 -> {
                        val bundle = Bundle()
                        val intent = Intent(mContext,
                                ACT_CouponCenter()::class.java)
                        intent.putExtras(bundle)
                        ContextCompat.startActivity(mContext, intent, null)
                    }
                }
            }
        }
    }

    private fun showMenuView(list: MutableList<HomeBannerAndMenuBean>?) {
        // Indicator page count, rounded up as ADA_MenuPager counts its pages: 23 items give 3, 20
        // give 2. A null list throws here.
        val size = (list!!.size + 9) / 10
        // A new ADA_MenuPager is set on every successful load, so the menu always reflects the
        // latest list.
        val viewPager2 = menuViewHeaderView.findViewById<ViewPager2>(R.id.home_menu_viewpager2)
        viewPager2.adapter = ADA_MenuPager(this@FRA_HomeCarefullyChosen, list)
        val indicator = menuViewHeaderView.findViewById<ViewPagerIndicator>(R.id.home_menu_indicator)
        // The indicator is given the rounded-up page count so it shows one dot per menu page.
        indicator.setViewPager2(menuViewHeaderView.findViewById<ViewPager2>(R.id.home_menu_viewpager2), size)
    }

    private fun onItemChildClick(view: View, position: Int) {
    }

    private fun onItemClick(view: View, position: Int) {
    }

    /**
     * Stops the refresh spinner first, then redraws both headers, then rebuilds every list section
     * from data.
     */
    override fun getHomeInfoSuccessful(data: HomeInfoBean) {
        refreshLayout?.finishRefresh()
        val homeParentRecycler = ArrayList<HomeParentRecyclerViewBean>()
        ////////////////////////////////   整体布局  ///////////////////////////////////////////////
        showBanner(data!!.homeBannerList)    //轮播图
        showMenuView(data.homeZtList)      //navi

        // Example: activity types [1, 5, 9] give an advert-space section and a new-product
        // section. Type 5 is skipped, and with the feeds section added last the list holds three
        // sections.
        val size = data.activityList.size
        for (i in 0 until size) {
            // Only types 1, 2, 7, 8, 9 and 10 map to a section; any other type leaves bean null
            // and that entry is skipped.
            val bean = when (data.activityList[i].type) {
                1 -> {
                    HomeParentRecyclerViewBean(HomeParentRecyclerViewBean.VIEW_TYPE_ADV_SPACE)
                }
                2 -> {
                    HomeParentRecyclerViewBean(HomeParentRecyclerViewBean.VIEW_TYPE_DOUBLE_COLUMN_ADV_SPACE)
                }
                7 -> {
                    HomeParentRecyclerViewBean(HomeParentRecyclerViewBean.VIEW_TYPE_CONTROL_GOODS)
                }
                8 -> {
                    HomeParentRecyclerViewBean(HomeParentRecyclerViewBean.VIEW_TYPE_NEW_STORE_GIFT_BAG)
                }
                9 -> {
                    HomeParentRecyclerViewBean(HomeParentRecyclerViewBean.VIEW_TYPE_NEW_PRODUCT_TASTING)
                }
                10 -> {
                    HomeParentRecyclerViewBean(HomeParentRecyclerViewBean.VIEW_TYPE_DAILY_WILL_ROB)
                }
                else -> {
                    null
                }
            }
            if (bean == null) continue
            // The raw activity entry is attached so the adapter can render that section from it.
            bean.activityData = data.activityList[i]
            homeParentRecycler.add(bean)
        }

        // The feeds section is always appended last, even when recommendList is empty.
        val bean = HomeParentRecyclerViewBean(HomeParentRecyclerViewBean.VIEW_TYPE_FEEDS)
        bean.feedsData = data.recommendList
        homeParentRecycler.add(bean)

        // Replaces the adapter's data wholesale; the two header views stay in place because they
        // are held separately.
        dataList = homeParentRecycler
        adapter.setNewData(dataList)
    }

    /**
     * On failure only the refresh indicator is stopped, so whatever was shown before stays on
     * screen.
     */
    override fun getHomeInfoError() {
        refreshLayout?.finishRefresh()
    }

    /**
     * Both loading-dialog hooks of the contract are empty, so loads show no dialog here.
     */
    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }
}
