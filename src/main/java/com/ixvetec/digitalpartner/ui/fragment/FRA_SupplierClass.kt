/*
 * Shows a supplier's product classes, each with its sub classes, loaded once from the server for
 * the supplier id taken from the host ACT_SupplierDetail. The fragment and ADA_Supplier_class
 * share one list instance, so filling that list and calling notifyDataSetChanged is how loaded
 * data and click highlights reach the screen. Tapping a sub class highlights it, stores its
 * position and opens the class detail screen through ArouteHelper. onResume clears that highlight
 * when the user comes back.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.SupplierClassBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.databinding.FraSupplierClassifyBinding
import com.ixvetec.digitalpartner.interface_.SupplierOnClickListener
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.activity.home.ACT_SupplierDetail
import com.ixvetec.digitalpartner.ui.adapter.ADA_Supplier_class
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseFragment

class FRA_SupplierClass : BaseFragment() {
    private lateinit var adapter: ADA_Supplier_class
    private var ding: FraSupplierClassifyBinding? = null
    private var first = 0
    private var second = 0
    /**
     * The adapter gets this list by reference in initView, so it must be changed in place rather
     * than reassigned for the adapter to see changes.
     */
    private var list: MutableList<SupplierClassBean> = mutableListOf()
    private var id = ""
    private var title = ""
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        ding = rootView?.let { DataBindingUtil.bind<FraSupplierClassifyBinding>(it) }
        // id and title are already set here because onAttach runs before the view is created; the
        // !! means this line needs an attached context.
        adapter = context?.let { ADA_Supplier_class(it, title, id, list) }!!
        ding?.rvClass?.let { RecycleViewMangerUtil.setRecycleViewLl(it, context, 1, adapter) }
        adapter.setOnClickListener(object : SupplierOnClickListener {
            override fun SupplierClickListener(firstPosition: Int, secondPosition: Int) {
                // The tapped position is kept so onResume can unset the same entry; for example,
                // tapping the second sub class of the first class stores first = 0 and second = 1.
                first = firstPosition
                second = secondPosition
                list[firstPosition].sub.get(secondPosition).isClick = true
                adapter.notifyDataSetChanged()
                // The call passes the tapped sub class id, the supplier id and the parent class
                // id, plus the whole class list as an ArrayList.
                ArouteHelper.goFenLeiDetail(
                    true,
                    1,
                    1,
                    "",
                    title,
                    "",
                    list[firstPosition].sub.get(secondPosition).id,
                    "",
                    id,
                    list[firstPosition].id
                    , arrayListOf(),
                    arrayListOf(),
                    arrayListOf(),
                    list as ArrayList<SupplierClassBean>
                )?.navigation()
                isFirst = false
            }
        })

    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        id = (activity as ACT_SupplierDetail).id
        title = (activity as ACT_SupplierDetail).getText()
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        ApiRequest.fenLeiService.getSupplierClassList(id).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<SupplierClassBean>?>() {
                override fun onSuccess(data: List<SupplierClassBean>?) {
                    if (data != null) {
                        // Results are appended to whatever the list already holds.
                        list.addAll(data)
                    }
                    adapter.notifyDataSetChanged()
                    if (list.isEmpty()) {
                        ding?.tvNoData?.let { it.visibleOrGone(true) }
                        ding?.rvClass?.let { it.visibleOrGone(false) }
                    } else {
                        ding?.rvClass?.let { it.visibleOrGone(true) }
                        ding?.tvNoData?.let { it.visibleOrGone(false) }
                    }
                }
                // On failure the list stays visible and the no data text is hidden, even if
                // nothing was loaded.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    ding?.tvNoData?.let { it.visibleOrGone(false) }
                    ding?.rvClass?.let { it.visibleOrGone(true) }
                }
            })
    }

    // Becomes false once a sub class was opened; the highlight is cleared when coming back
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        // This is skipped on the first resume; after a sub class was opened, it unsets the
        // highlight at the stored positions.
        if (!isFirst) {
            list[first].sub[second].isClick = false
            adapter.notifyDataSetChanged()
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fra_supplier_classify
    }
}
