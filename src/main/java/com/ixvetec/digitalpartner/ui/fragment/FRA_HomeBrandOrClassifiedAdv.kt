/*
 * Shows a horizontal strip of advertised goods for a classified or brand page, chosen by a type
 * and a cid passed through the fragment arguments. onCreate reads those arguments. initData then
 * calls loadData, which requests page 1 from the presenter. onProjectLists replaces the shown
 * items with the reply, and tapping an item opens its detail page for its single provider.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandADVBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.presenter.contract.home.HomeBrandOrClassifiedAdvContract
import com.ixvetec.digitalpartner.presenter.home.HomeBrandOrClassifiedAdvPresenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_ClassifiedOrBrandAdv
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.modulebase.base.LazyFragment
import kotlin.jvm.JvmStatic

class FRA_HomeBrandOrClassifiedAdv :
    LazyFragment<HomeBrandOrClassifiedAdvContract.View, HomeBrandOrClassifiedAdvPresenter>(),
    HomeBrandOrClassifiedAdvContract.View {
    /**
     * Argument keys used both when newInstance writes them and when onCreate reads them; inside
     * newInstance's apply they resolve on the new instance.
     */
    val TYPE = "type"
    val CID = "cid"
    private lateinit var mAdapter: ADA_ClassifiedOrBrandAdv
    private var recyclerView: RecyclerView? = null
    private var dataList = ArrayList<ClassifiedOrBrandADVBean>()
    /**
     * These defaults stay in place only when the fragment has no arguments.
     */
    private var cid = "0"
    private var type = 1

    override fun getLayoutResId(): Int {
        return R.layout.fra_classified_or_brand_adv
    }

    override fun createPresenter(): HomeBrandOrClassifiedAdvPresenter {
        return HomeBrandOrClassifiedAdvPresenter()
    }

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing cid reads as an empty string, and a missing type reads as 0 from getInt.
            cid = it.getString(CID, "")
            type = it.getInt(TYPE)
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        recyclerView = rootView?.findViewById(R.id.rv_classified_or_brand_adv_project)
        val decoration = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.white))
            .height(0.1f)
            .margin(1.5f, 1.5f)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = ADA_ClassifiedOrBrandAdv(R.layout.item_classified_or_brand_adv)
        recyclerView?.adapter = mAdapter

        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                onItemClick(position)
            }
    }

    override fun initData() {
        super.initData()
        // The request is sent as soon as initData runs.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun loadData() {
        // The request always asks for page 1; this list has no paging.
        presenter.getProjectLists(1, type, cid)
    }

    override fun onProjectLists(response: List<ClassifiedOrBrandADVBean>?) {
        // A null reply keeps the current items. A non-null reply replaces them, so an empty list
        // clears the strip.
        if (response != null) {
            dataList.clear()
            dataList.addAll(response)
        }
        mAdapter.setNewData(dataList)
    }

    private fun onItemClick(position: Int) {
        ArouteHelper.goHomeDetail(
            dataList[position].goodsId,
            arrayListOf(dataList[position].providerId)
        )?.navigation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Both loading callbacks are empty, so no indicator is shown while this list loads.
     */
    override fun showLoadingDialog() {

    }

    override fun dismissLoadingDialog() {

    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, cid: String): FRA_HomeBrandOrClassifiedAdv {
            return FRA_HomeBrandOrClassifiedAdv().apply {
                // The arguments are set before the fragment is attached, so onCreate can read type
                // and cid from them.
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putString(CID, cid)
                }
            }
        }
    }
}
