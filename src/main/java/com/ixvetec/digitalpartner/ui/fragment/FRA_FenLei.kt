/*
 * Shows a category screen with two three-column grids, one of brands and one of goods
 * classifications, loaded for an id taken from the fragment arguments. initView binds the views
 * and adapters and registers click handlers, then initData reads the id and asks the presenter for
 * both lists. getFenLeiList receives the result and fills the two lists that the click handlers
 * index into. Tapping an item opens a detail route filtered by that one id, and when both lists
 * are empty an empty view is shown that leads back to the main screen.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.BrandBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.presenter.fenlei.FenleiPresenter
import com.ixvetec.digitalpartner.presenter.fenleiview.FenleiZhanShiView
import com.ixvetec.digitalpartner.ui.adapter.fenlei.ADA_FenLeiClass
import com.ixvetec.digitalpartner.ui.adapter.fenlei.ADA_FenLeiClassBrand
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPFragment

class FRA_FenLei: MVPFragment<FenleiZhanShiView.view, FenleiPresenter>(), FenleiZhanShiView.view {
    override fun createPresenter(): FenleiPresenter {
        return FenleiPresenter()
    }
    /**
     * The id is stored under the key passed as text, but getIds reads only "fenlei_title", so
     * callers must pass that key for the id to be found.
     */
    fun newInstance(text: String?, id: String): FRA_FenLei {
        var fra = FRA_FenLei()
        var bundle = Bundle()
        bundle.putString(text, id)
        fra.arguments = bundle
        return fra
    }
    /**
     * Category id read from the arguments; it stays empty until initData runs and is passed to
     * every detail route.
     */
    private var id = ""
    // 数据：品牌及分类
    private var classiList: MutableList<GoodsClassify> = ArrayList()
    /**
     * These lists back the adapters, and the click handlers look up ids by adapter position in
     * them, so they must hold the same items the grids show.
     */
    private var brand: MutableList<BrandBean> = ArrayList()
    // RecyclerView
    private lateinit var rvBrand: RecyclerView
    private lateinit var rvClass: RecyclerView
    // Adapter
    private lateinit var classAdapter: ADA_FenLeiClass
    private lateinit var brandAdapter: ADA_FenLeiClassBrand
    private lateinit var tvNoData: AppCompatTextView
    private lateinit var llEmpty: LinearLayout
    private lateinit var constantId: androidx.constraintlayout.widget.ConstraintLayout


    override fun getLayoutResId(): Int {
        return R.layout.fra_fen_lei_list
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // A null rootView or a missing view id throws here.
        rvBrand = rootView?.findViewById(R.id.rv_brand)!!
        rvClass = rootView.findViewById(R.id.rv_class)!!
        tvNoData = rootView.findViewById(R.id.tv_no_data)!!
        llEmpty = rootView.findViewById(R.id.ll_empty)!!
        constantId = rootView.findViewById(R.id.constantId)!!

        classAdapter = ADA_FenLeiClass(R.layout.item_class)
        brandAdapter = ADA_FenLeiClassBrand(R.layout.item_brand)
        // setHasFixedSize(true), Adapter 的高度就不会被重新计算
        rvClass.setHasFixedSize(true)
        rvBrand.setHasFixedSize(true)
        RecycleViewMangerUtil.setRecycleViewGrid(rvClass, context, 3, classAdapter)
        RecycleViewMangerUtil.setRecycleViewGrid(rvBrand, context, 3, brandAdapter)
        // This runs last because it registers listeners on the adapters created above.
        initEvent()
    }

    private fun initEvent() {
        llEmpty.setOnClickListener {
            goToMain(context!!)
        }

        brandAdapter.setOnItemChildClickListener { adapter, view, position ->
            val brandList = ArrayList<String>().apply { add(brand[position].id) }
            // The brand id goes in both the single-id slot and the brand list, while the class
            // fields stay empty.
            ArouteHelper.goFenLeiDetail(false,1,1,"","",brand[position].id,"", "", Constant.SERVICEID,
                id,arrayListOf(),brandList,arrayListOf(),arrayListOf())
                ?.navigation()
        }

        classAdapter.setOnItemChildClickListener { adapter, view, position ->
            val classList = ArrayList<String>().apply { add(classiList[position].id) }
            ArouteHelper.goFenLeiDetail(false,1,1,"","",
                "",classiList[position].id, "", Constant.SERVICEID,
                id,arrayListOf(),arrayListOf(),classList,arrayListOf())?.navigation()
        }

    }

    override fun initData() {
        super.initData()
        getIds()
    }

    private fun getIds() {
        if (arguments!= null){
            // A missing key yields an empty string, not null.
            id = arguments!!.getString("fenlei_title","")
            // Without arguments no request is made and both grids stay empty.
            presenter.FenLeiList(id)//请求品牌和分类
        }
    }

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }

    /**
     * A failed request changes nothing on screen.
     */
    override fun onError() {
    }

    override fun getFenLei(bean: List<FenLeiFirstBean>) {
    }

    override fun getFenLeiList(data: FenLeiListBean) {
        // The content is hidden only when both lists are empty; for example, 0 brands and 5
        // classes still shows the class grid.
        if (data.brandList.isEmpty() && data.goodsClassifyList.isEmpty()) {
            constantId.visibleOrGone(false)
            llEmpty.visibleOrGone(true)
        } else {
            llEmpty.visibleOrGone(false)

            // An empty sub-list leaves that grid's earlier items in place instead of clearing
            // them.
            if (data.goodsClassifyList.isNotEmpty()) {
                // Clearing before adding avoids duplicates when results arrive again.
                classiList.clear()
                classiList.addAll(data.goodsClassifyList)
                classAdapter.setNewData(classiList)
            }
            if (data.brandList.isNotEmpty()) {
                brand.clear()
                brand.addAll(data.brandList)
                brandAdapter.setNewData(brand)
            }
        }
    }

}
