/*
 * Binds a home-page classification item: it finds the sort and filter views in the recycler
 * holder, shows the no-data label when the item has no classification detail, and fills a
 * horizontal ViewPager2 with at most one feed fragment built from infoBean and the detail list.
 * Clicking the composite, price or screen control first recolors the three labels through
 * setOtherTextColor, then posts a sticky HomeScreeningGoods event carrying isClickPrice, a mode
 * number from 1 to 3, cid and a FenLeiInfoBean holding the sort fields. The price direction flag
 * isClickPrice starts from the item and is shared by all the click handlers and setOtherTextColor.
 * Because the event is sticky, a subscriber that registers later still receives the latest
 * selection.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HomeBesidesCarefullyChosenParentRecyclerViewBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.home.HomeFragmentItemBean
import com.ixvetec.digitalpartner.event.HomeScreeningGoods
import com.ixvetec.digitalpartner.ui.adapter.ADA_FeedsHomeClassificationInfo
import com.ixvetec.digitalpartner.ui.fragment.FRA_HomeBrandOrClassificationFeeds
import com.ixvetec.modulebase.base.recycler.ChildRecyclerView
import org.greenrobot.eventbus.EventBus

class HomeClassificationInfoViewHolder(helper: BaseViewHolder?, cid:String, fragment: Fragment, item: HomeBesidesCarefullyChosenParentRecyclerViewBean?, infoBean: FenLeiInfoBean, context: Context?)  {
    /**
     * Throws at construction if context is null, so callers must always pass a non-null context.
     */
    private val mContext: Context = context!!
    private val fra: Fragment = fragment
    private val cid: String = cid
    var showRV: ChildRecyclerView? = null
    var noDataTV: AppCompatTextView? = null
    var priceTV: AppCompatTextView? = null
    var priceIV: AppCompatImageView? = null
    var priceRL: RelativeLayout? = null
    var compositeTV: AppCompatTextView? = null
    var screenTV: AppCompatTextView? = null
    var screenRL: RelativeLayout? = null
    /**
     * Price direction flag: it becomes true after a press that selects descending and false after
     * one that selects ascending, and modes 1 and 3 reset it to false.
     */
    var isClickPrice = false
    /**
     * Holds "asc" or "desc" once the price control has been pressed and stays empty before that.
     */
    var priceSort = ""


    init {
        noDataTV = helper!!.getView(R.id.tv_item_home_classification_info_no_data)
        compositeTV = helper.getView(R.id.composite_sort_tv)
        priceRL = helper.getView(R.id.price_sort_rl)
        priceIV =  helper.getView(R.id.price_sort_iv)
        priceTV =  helper.getView(R.id.price_sort_tv)
        screenTV =  helper.getView(R.id.screened_tv)
        screenRL =  helper.getView(R.id.screened_rl)
        // A null classificationDetailData shows the no-data label; otherwise the label is hidden.
        if (item?.classificationDetailData==null){
            noDataTV?.visibility  = View.VISIBLE
            showRV?.visibility = View.GONE
        }else{
            noDataTV?.visibility  = View.GONE
            showRV?.visibility = View.VISIBLE
        }
        // Both item and its isClickPrice must be non-null here, or construction throws.
        isClickPrice = item!!.isClickPrice!!
        val vp2: ViewPager2 = helper.getView(R.id.main_brand_or_classification_feeds_view_pager)
        val pagerAdapterList = mutableListOf<HomeFragmentItemBean>()
        val list = item.classificationDetailData?.list
        // When the detail list is null the pager adapter gets an empty list and shows no page.
        if (list != null) {
            // Only one page is ever added: a feed fragment made from infoBean and the detail list.
            pagerAdapterList.add(HomeFragmentItemBean("title", FRA_HomeBrandOrClassificationFeeds.newInstance(infoBean, list)))
        }
        vp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val adapter = ADA_FeedsHomeClassificationInfo(mContext, fragment, pagerAdapterList)
        vp2.adapter = adapter
        setEvent()
    }
    //点击事件
    private fun setEvent(){
        compositeTV?.setOnClickListener(object:View.OnClickListener{
            @SuppressLint("ResourceAsColor")
            override fun onClick(v: View?) {
                // Mode 1 also resets isClickPrice to false, so this event always carries false.
                setOtherTextColor(1)
                val fenLeiInfoBean = FenLeiInfoBean()
                fenLeiInfoBean.synthesisSort = "sort"
                fenLeiInfoBean.priceSort = ""
                EventBus.getDefault().postSticky(HomeScreeningGoods(isClickPrice,1,cid,fenLeiInfoBean))
            }
        })

        priceRL?.setOnClickListener(object: View.OnClickListener{
            @SuppressLint("ResourceAsColor")
            override fun onClick(v: View?) {
                // Mode 2 leaves isClickPrice as it was, so the toggle below flips the previous
                // direction.
                setOtherTextColor(2)
                // Trace from false: the first press sets true, shows icon_price_lower and picks
                // "desc"; the second press sets false, shows icon_price_height and picks "asc".
                if (isClickPrice){
                    isClickPrice = false
                    priceSort = "asc"
                    priceIV?.setImageResource(R.mipmap.icon_price_height)
                }else{
                    isClickPrice = true
                    priceIV?.setImageResource(R.mipmap.icon_price_lower)
                    priceSort = "desc"
                }
                val fenLeiInfoBean = FenLeiInfoBean()
                fenLeiInfoBean.synthesisSort = ""
                fenLeiInfoBean.priceSort = priceSort
                // Posted after the flip, so the event carries the new direction together with the
                // matching priceSort.
                EventBus.getDefault().postSticky(HomeScreeningGoods(isClickPrice,2,cid,fenLeiInfoBean))
            }
        })

        screenRL?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                setOtherTextColor(3)
                // Sends an empty FenLeiInfoBean; only mode 3 and the reset flag tell the receiver
                // this came from the screen control.
                EventBus.getDefault().postSticky(HomeScreeningGoods(isClickPrice,3,cid,FenLeiInfoBean()))
            }
        })
    }

    /**
     * The mode selects which label gets color_FF1735 while the other two get color_303333; modes 1
     * and 3 also reset the price icon and flag, and mode 2 does neither.
     */
    private fun setOtherTextColor(int:Int){
        when(int){
            1->{
                compositeTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1735))
                priceTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
                screenTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
                priceIV?.setImageResource(R.mipmap.icon_price_default)
                isClickPrice = false
            }
            2->{
                compositeTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
                priceTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1735))
                screenTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
            }
            3->{
                compositeTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
                priceTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
                screenTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1735))
                priceIV?.setImageResource(R.mipmap.icon_price_default)
                isClickPrice = false
            }
        }
    }


}
