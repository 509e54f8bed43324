/*
 * Shows a full-width drop-down popup that lists brands in a vertical RecyclerView and reports the
 * tapped brand to a registered listener. The constructor inflates the layout and wires up the
 * adapter and the click handlers. Callers then chain setBrandData, setOnClickConfirmListener and
 * showLocation. setBrandData and the item click handler share brandList, so adapter positions
 * index straight into it. Tapping an item or the background dismisses the popup.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBeanList
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_PopUpWindowBrandChoice

class BrandChoicePopUpWindow(context: Context, height: Int) {

    var context: Context
    private var view: View? = null
    private var popuWindow: PopupWindow? = null


    private var brandRV: RecyclerView? = null
    private var dateAdapter: ADA_PopUpWindowBrandChoice? = null
    private var listener: OnClickConfirmListener? = null
    /**
     * Backing list handed to the adapter. Item-click positions index into it, so it must stay in
     * step with the adapter's data.
     */
    private var brandList: MutableList<ProprietaryOrSupplierGoodsBrandBeanList> = mutableListOf()

    init {
        this.context = context
        view = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_brand_choice, null)
        popuWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )

        brandRV = view?.findViewById(R.id.recycler_view)
        // A tap on the background area outside the list closes the popup without a selection.
        view?.findViewById<View>(R.id.view_background)
            ?.setOnClickListener { dismiss() }


        dateAdapter = ADA_PopUpWindowBrandChoice(R.layout.item_popupwindow_choice_brand)
        val layoutManager = LinearLayoutManager(this.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        brandRV?.layoutManager = layoutManager
        brandRV?.adapter = dateAdapter

        // The listener is optional; the popup closes on any item tap whether or not one is set.
        dateAdapter?.setOnItemClickListener { _, _, position ->
            if (listener != null) {
                listener?.onConfirmListener(brandList[position])
            }
            dismiss()
        }
    }

    fun setBrandData(
        datas: List<ProprietaryOrSupplierGoodsBrandBeanList>,
        isAuto: Boolean
    ): BrandChoicePopUpWindow {
        // Clearing first makes each call replace the list rather than append to it.
        brandList.clear()
        // When isAuto is true, a synthetic entry with zero ids and a fixed label goes at position
        // 0, shifting every real brand down one; two brands give three rows.
        if (isAuto){
            val list=ProprietaryOrSupplierGoodsBrandBeanList("", 0L, "", 0, "", "全部", "", "", 0L)
            brandList.add(list)
        }
        brandList.addAll(datas)
        dateAdapter?.setNewData(brandList)
        return this
    }


    fun showLocation(view: View): BrandChoicePopUpWindow {
        // Anchors the popup below the given view, offset 5 pixels down.
        popuWindow?.showAsDropDown(view, 0, 5)
        return this
    }

    fun dismiss() {
        if (popuWindow != null || popuWindow!!.isShowing) {
            popuWindow!!.dismiss()
        }
    }

    val isShowing: Boolean get() {
        if (popuWindow?.isShowing!!) {
            return true
        }
        return false
    }

    interface OnClickConfirmListener {
        fun onConfirmListener(datas: ProprietaryOrSupplierGoodsBrandBeanList)
    }

    fun setOnClickConfirmListener(listener: OnClickConfirmListener): BrandChoicePopUpWindow {
        this.listener = listener
        return this
    }
}
