/*
 * Shows a three-column cascading category picker in a PopupWindow below an anchor view.
 * setBrandData loads the first-level list, adds leading entries at each level and fills the first
 * column. Tapping an entry fills the next column from that entry's children. Tapping an entry with
 * no children, or any third-level entry, reports the current picks through OnClickConfirmListener
 * and closes the popup. The choose flags are written straight onto the passed-in beans, so
 * selection highlighting lives in that data.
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
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListOne
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListThree
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_PopUpWindowClassificationChoiceOne
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_PopUpWindowClassificationChoiceThree
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_PopUpWindowClassificationChoiceTwo

/**
 * Height is the popup's fixed height in pixels, and width always matches the parent.
 */
class ClassificationChoicePopUpWindow(
    context: Context,
    height: Int
) {
    var context: Context = context
    private var popuWindow: PopupWindow
    private lateinit var view: View
    /**
     * The second and third lists are refilled by clearing them and copying in the tapped parent's
     * children, so they hold the same bean objects as the tree.
     */
    private lateinit var classificationListOne: MutableList<ProprietaryOrSupplierGoodsClassifyTreeBeanListOne>
    private lateinit var classificationListTwo: MutableList<ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo>
    private lateinit var classificationListThree: MutableList<ProprietaryOrSupplierGoodsClassifyTreeBeanListThree>
    private var listener: OnClickConfirmListener? = null

    private var classificationRVOne: RecyclerView? = null
    private lateinit var adapterOne: ADA_PopUpWindowClassificationChoiceOne
    private var classificationRVTwo: RecyclerView? = null
    private lateinit var adapterTwo: ADA_PopUpWindowClassificationChoiceTwo
    private var classificationRVThree: RecyclerView? = null
    private lateinit var adapterThree: ADA_PopUpWindowClassificationChoiceThree


    /**
     * Current pick per level. A tap clears every deeper pick, so a reported triple never pairs a
     * new parent with an old child.
     */
    private var classificationBeanOne: ProprietaryOrSupplierGoodsClassifyTreeBeanListOne? = null
    private var classificationBeanTwo: ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo? = null
    private var classificationBeanThree: ProprietaryOrSupplierGoodsClassifyTreeBeanListThree? = null

    init {
        // Inflated with a null parent, so the root's layout params are ignored and the PopupWindow
        // sizes it instead.
        view = LayoutInflater.from(context)
            .inflate(R.layout.layout_popupwindow_classification_choice, null)
        classificationListOne = mutableListOf()
        classificationListTwo = mutableListOf()
        classificationListThree = mutableListOf()
        popuWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height)
        // Tapping the background closes the popup without notifying the listener.
        view.findViewById<View>(R.id.view_background).setOnClickListener {
            dismiss()
        }

        classificationRVOne = view.findViewById<RecyclerView>(R.id.rv_classification_one)
        // All three columns share one item layout.
        adapterOne = ADA_PopUpWindowClassificationChoiceOne(R.layout.item_popupwindow_choice_brand)
        val layoutManagerOne = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        classificationRVOne?.layoutManager = layoutManagerOne
        classificationRVOne?.adapter = adapterOne

        classificationRVTwo = view.findViewById<RecyclerView>(R.id.rv_classification_two)
        adapterTwo = ADA_PopUpWindowClassificationChoiceTwo(R.layout.item_popupwindow_choice_brand)
        val layoutManagerTwo = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        classificationRVTwo?.layoutManager = layoutManagerTwo
        classificationRVTwo?.adapter = adapterTwo

        classificationRVThree = view.findViewById<RecyclerView>(R.id.rv_classification_three)
        adapterThree =
            ADA_PopUpWindowClassificationChoiceThree(R.layout.item_popupwindow_choice_brand)
        val layoutManagerThree = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        classificationRVThree?.layoutManager = layoutManagerThree
        classificationRVThree?.adapter = adapterThree
        initEvent()
    }

    /**
     * Called once from init after all three adapters exist, because the handlers reference the
     * lateinit adapters.
     */
    private fun initEvent() {
        // A level without children confirms the selection and closes the popup
        adapterOne.setOnItemClickListener { _, _, position ->
            for (index in 0 until classificationListOne.size) {
                // Only the tapped first-level entry stays chosen, and every second- and
                // third-level flag under all entries is cleared, so no stale highlight survives a
                // switch of branch.
                classificationListOne[index].choose = index == position
                for (indexTwo in 0 until classificationListOne[index].list.size) {
                    classificationListOne[index].list[indexTwo].choose = false
                    for (indexThree in 0 until classificationListOne[index].list[indexTwo].list.size) {
                        classificationListOne[index].list[indexTwo].list[indexThree].choose = false
                    }
                }
            }
            adapterOne.notifyDataSetChanged()
            classificationBeanOne = classificationListOne[position]
            classificationBeanTwo=null
            classificationBeanThree= null

            // Example: tapping the leading entry that setBrandData added has an empty list, so
            // both other columns are emptied and the listener gets (that entry, null, null).
            if (classificationListOne[position].list.isNotEmpty()) {
                classificationListTwo.clear()
                classificationListTwo.addAll(classificationListOne[position].list)
                adapterTwo.setNewData(classificationListTwo)
                classificationRVTwo?.scrollToPosition(0)
                if (classificationListOne[position].list[0].list.isNotEmpty()) {
                    classificationListThree.clear()
                    classificationListThree.addAll(classificationListOne[position].list[0].list)
                    adapterThree.setNewData(classificationListThree)
                    classificationRVThree?.scrollToPosition(0)

                } else {
                    classificationListThree.clear()
                    adapterThree.setNewData(classificationListThree)
                }
            } else {
                classificationListTwo.clear()
                adapterTwo.setNewData(classificationListTwo)
                classificationListThree.clear()
                adapterThree.setNewData(classificationListThree)
                listener?.onConfirmListener(
                    classificationBeanOne,
                    classificationBeanTwo,
                    classificationBeanThree
                )
                dismiss()
            }

        }
        adapterTwo.setOnItemClickListener { _, _, position ->
            for (indexTwo in 0 until classificationListTwo.size) {
                // Same reset one level down: only the tapped second-level entry stays chosen and
                // its third-level flags are cleared. The first-level pick is kept.
                classificationListTwo[indexTwo].choose = indexTwo == position
                for (indexThree in 0 until classificationListTwo[indexTwo].list.size) {
                    classificationListTwo[indexTwo].list[indexThree].choose = false
                }
            }
            adapterTwo.notifyDataSetChanged()
            classificationBeanTwo = classificationListTwo[position]
            classificationBeanThree=null
            // Tapping the entry that processingData prepended has an empty list, so the listener
            // gets (first pick, that entry, null).
            if (classificationListTwo[position].list.isNotEmpty()) {
                    classificationListThree.clear()
                    classificationListThree.addAll(classificationListTwo[position].list)
                    adapterThree.setNewData(classificationListThree)
                    classificationRVThree?.scrollToPosition(0)
            } else {
                classificationListThree.clear()
                adapterThree.setNewData(classificationListThree)
                listener?.onConfirmListener(
                    classificationBeanOne,
                    classificationBeanTwo,
                    classificationBeanThree
                )
                dismiss()
            }
        }

        adapterThree.setOnItemClickListener { _, _, position ->
            for(indexThree in 0 until classificationListThree.size){
                // A third-level tap always ends the selection, with all three picks reported.
                classificationListThree[indexThree].choose=indexThree==position
            }
            classificationBeanThree=classificationListThree[position]
            adapterThree.notifyDataSetChanged()

            listener?.onConfirmListener(classificationBeanOne, classificationBeanTwo,classificationBeanThree)
            dismiss()
        }
    }


    /**
     * Fills the first column with datas plus a childless entry at index 0, then runs
     * processingData, which adds entries inside the passed beans' own lists, so those beans are
     * modified. Returns this so it can be chained with setOnClickConfirmListener and showLocation.
     */
    fun setBrandData(datas: List<ProprietaryOrSupplierGoodsClassifyTreeBeanListOne>): ClassificationChoicePopUpWindow {
        this.classificationListOne.clear()
        classificationListOne.addAll(datas)
        classificationListOne.add(0, ProprietaryOrSupplierGoodsClassifyTreeBeanListOne("","", mutableListOf(),"","全分类","",false,""))
        processingData()
        adapterOne.setNewData(classificationListOne)
        return this
    }

    // Prepends an "all" entry to every second and third level list, skipping the leading entries
    private fun processingData() {
        for (indexOne in 0 until classificationListOne.size) {
            // Index 0 is the childless entry from setBrandData, so it is skipped.
            if (indexOne>0){
                classificationListOne[indexOne].list.add(0, ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo("","", mutableListOf(),"","全部","",false,""))
            }
            for (indexTwo in 0 until classificationListOne[indexOne].list.size) {
                // The insert above has already made the new entry index 0, so it is skipped and
                // each original entry gains one third-level entry. Example: children [A, B] become
                // [new, A, B], and A and B each get a new entry at index 0.
                if (indexTwo>0){
                    classificationListOne[indexOne].list[indexTwo].list.add(0, ProprietaryOrSupplierGoodsClassifyTreeBeanListThree("","", mutableListOf(),"","全部","",false,""))
                }

            }
        }
    }

    fun showLocation(view: View): ClassificationChoicePopUpWindow {
        // Places the popup below the anchor with an x offset of 0 and a y offset of 5 pixels.
        popuWindow.showAsDropDown(view, 0, 5)
        return this
    }

    fun dismiss() {
        // Dismisses only while showing, so a second call does nothing.
        if (popuWindow != null && popuWindow.isShowing) {
            popuWindow.dismiss()
        }
    }

    val isShowing: Boolean get() {
        return if (popuWindow.isShowing) {
            true
        } else {
            false
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it. Without a listener, picks still
     * close the popup but are not reported.
     */
    fun setOnClickConfirmListener(listener: OnClickConfirmListener): ClassificationChoicePopUpWindow {
        this.listener = listener
        return this
    }

    /**
     * Picks are passed from first to third level. A deeper level is null when the chain stopped at
     * a parent with no children.
     */
    interface OnClickConfirmListener {
        fun onConfirmListener(
            classificationBeanOne: ProprietaryOrSupplierGoodsClassifyTreeBeanListOne?,
            classificationBeanTwo: ProprietaryOrSupplierGoodsClassifyTreeBeanListTwo?,
            classificationBeanThree: ProprietaryOrSupplierGoodsClassifyTreeBeanListThree?
        )
    }
}
