/*
 * Builds the city manager's home screen: a two-column grid of six labelled tiles, a header with
 * shop name, user name and avatar, and message and settings buttons. initView fills the shared
 * list once, and the grid's adapter renders it. A tile's position in that list decides both its
 * click target and which count it shows. Each onResume asks the presenter for counts, which come
 * back through getListView or onError and rewrite the texts of tiles 4 and 5 in place. onRestart
 * uses a pending contract shop id left in Constant to jump straight to contract management.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ruffian.library.widget.RImageView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CityListCountBean
import com.ixvetec.digitalpartner.bean.CityMangerListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant.CONTRACT_SHOP_ID
import com.ixvetec.digitalpartner.config.Constant.HEAD_URL
import com.ixvetec.digitalpartner.config.Constant.SERVICEID
import com.ixvetec.digitalpartner.config.Constant.SHOPNAME
import com.ixvetec.digitalpartner.config.Constant.USERID
import com.ixvetec.digitalpartner.config.Constant.USER_NAME
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.presenter.citymanager.CityManagerHomePresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerHomeContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_CityMangerMain
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.goToWeb
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

/**
 * 城市经理主Activity
 * 主要功能
 * 1：城市经理进入总页面
 */
class ACT_CityManagerHome : MVPActivity<CityManagerHomeContract.View, CityManagerHomePresenter>(),
    View.OnClickListener, CityManagerHomeContract.View  {

    /**
     * Tile data backing the adapter. Positions are fixed by initView's order, and getListView and
     * onError write into indexes 4 and 5 directly.
     */
    var list: MutableList<CityMangerListBean> = mutableListOf()
    lateinit var adapter: ADA_CityMangerMain
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun createPresenter(): CityManagerHomePresenter {
       return CityManagerHomePresenter()
    }
    override fun getLayoutId(): Int {
        return R.layout.act_city_manager_home
    }

    /**
     * CONTRACT_SHOP_ID is shared state set elsewhere. When it is non-empty on returning to this
     * screen, contract management opens for that shop and the id is cleared, so the jump happens
     * only once.
     */
    override fun onRestart() {
        super.onRestart()
        if (CONTRACT_SHOP_ID.isNotEmpty()) {
            ArouteHelper.goCityManagerContractManagement(CONTRACT_SHOP_ID)?.navigation()
            CONTRACT_SHOP_ID = ""
        }
    }

    override fun initView() {
        StatusBarUtils.setTransparentForWindow(this)
         findViewById<TextView>(R.id.tv_company_name)!!.text = SHOPNAME
         findViewById<TextView>(R.id.tv_user_name)!!.text = "城市经理 - $USER_NAME"
        findViewById<RelativeLayout>(R.id.rl_user_top)?.setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_message)?.setOnClickListener(this)
        // Labels and icons are paired by index, so the two lists must keep the same length and
        // order, and the click handler's positions 0 to 5 follow this order too.
        val textList = listOf(
            getString(R.string.str_city_manager_order_management),
            getString(R.string.str_city_manager_contract_management),
            getString(R.string.str_city_manager_information_management),
            getString(R.string.str_ity_manager_customer_management),
            getString(R.string.str_city_manager_error_management),
            getString(R.string.str_city_manager_white_list_management)
        )
        val sourceList = listOf(
            R.mipmap.icon_order_management,
            R.mipmap.icon_contract_manger,
            R.mipmap.icon_message_manger,
            R.mipmap.icon_customer_manger,
            R.mipmap.icon_expect_handle,
            R.mipmap.icon_expect_handle,
        )
        adapter = ADA_CityMangerMain(R.layout.item_city_manger)
        RecycleViewMangerUtil.setRecycleViewGrid(findViewById<RecyclerView>(R.id.rv_city_manger), this, 2, adapter)
        // The loop runs over textList's size, so an icon list shorter than it would throw
        // IndexOutOfBoundsException.
        for (index in 0 until textList.size) {
            val listBean = CityMangerListBean(textList[index], sourceList[index])
            list.add(listBean)
        }
        adapter.setNewData(list)
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            when (position) {
                0 -> { //订单管理
                    gotoOrderManagement()
                }
                1 -> { //合约管理
                    // Opened with an empty shop id, whereas onRestart passes the stored one.
                    ArouteHelper.goCityManagerContractManagement("")?.navigation()
                }
                2 -> {
                    ArouteHelper.goTouristPerformanceAnalysis()?.navigation()
                }
                3 -> { //客户管理
                    ArouteHelper.goCityManagerCustomerManagement("","")?.navigation()
                }
                4 -> { //待处理
                    // The query text, with the user id and toAudit=1, is appended straight onto
                    // cityUrl.
                    goToWeb(this, ConstantApi.cityUrl + "userId=$USERID&toAudit=1")
                }
                5 -> { //白名单管理
                    ArouteHelper.goWhiteList()?.navigation()
                }
            }
        })

        // The avatar loads from HEAD_URL with radius 60 and icon_avatar as its default image. When
        // that drawable resolves to null, glideLoadRadius is not called at all.
        val defaultAvatar: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar)
        defaultAvatar?.let {
            glideLoadRadius(HEAD_URL, findViewById<RImageView>(R.id.iv_user_head),60, defaultAvatar)
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Counts are requested on every resume, so the tile texts refresh after returning from any
     * tile's screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.getCityList()

    }

    /**
     * Type 1 counts go into the white-list tile (index 5) and type 2 counts into the pending tile
     * (index 4). The count is passed as the format argument of that tile's string resource. For
     * example, type 2 with count 3 formats str_city_manager_error_management with "3". Other types
     * are ignored.
     */
    override fun getListView(data: List<CityListCountBean>) {
        data.forEach {
            when(it.type) {
                1->{
                    if (it.count == 0){
                        list[5].text = String.format(getString(R.string.str_city_manager_white_list_management),"${it.count}")
                        adapter.notifyDataSetChanged()
                    }else{
                        list[5].text = String.format(getString(R.string.str_city_manager_white_list_management),"${it.count}")
                        adapter.notifyDataSetChanged()
                    }
                }
                2->{
                    if (it.count == 0){
                        list[4].text = String.format(getString(R.string.str_city_manager_error_management),"${it.count}")
                        adapter.notifyDataSetChanged()
                    }else{
                        list[4].text = String.format(getString(R.string.str_city_manager_error_management),"${it.count}")
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * When the request fails, both count tiles fall back to a count of zero.
     */
    override fun onError() {
        list[5].text = String.format(getString(R.string.str_city_manager_white_list_management),"0")
        list[4].text = String.format(getString(R.string.str_city_manager_error_management),"0")
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_message -> { //消息
                ArouteHelper.goMessage()?.navigation()
            }
            R.id.rl_user_top -> {
                ArouteHelper.goCityManagerSetting()?.navigation()
            }
        }
    }

    override fun dismissLoadingDialog() {

    }

    override fun showLoadingDialog() {

    }

    /**
     * Without a super call, the back key does not close this screen.
     */
    override fun onBackPressed() {

    }

    //订单管理
    private fun gotoOrderManagement() {
        val bundle = Bundle()
        bundle.putString("url", ConstantApi.cityUrl + "shopId=${SERVICEID}&userId=${USERID}")
        val intent = Intent(this,
            WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
