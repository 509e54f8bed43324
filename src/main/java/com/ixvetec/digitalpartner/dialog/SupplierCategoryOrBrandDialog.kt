/*
 * Shows a bottom-anchored, full-screen dialog that lists supplier category or brand beans in a
 * three-column staggered grid. Tapping an item flips its choose flag, and the confirm button hands
 * the whole list back. onCreate inflates the layout and sizes the window. initView then builds the
 * views and the adapter, and initEvent wires the clicks, so the adapter exists only after
 * onCreate. setData keeps its own list in step with the adapter, and the confirm listener receives
 * that list with the flags as toggled.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierRegisteredCategoryOrBrandBean
import com.ixvetec.digitalpartner.ui.adapter.home.SupplierCategoryOrBrandAdapter
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager

/**
 * Description: 供应商经营类目或品牌弹窗
 */
class SupplierCategoryOrBrandDialog(
    context: Context?,
    val title: String,
    val subTitle: String
) : Dialog(context!!, R.style.NoTitleDialog) {

    private var rv: RecyclerView? = null

    private var titleTv: AppCompatTextView? = null
    private var subtitleTv: AppCompatTextView? = null
    private var btnConfirm: Button? = null
    private var ivClose: AppCompatImageView? = null
    /**
     * This is created in initView, so setData must not run before the dialog has been created by
     * its first show; until then this property is uninitialized and reading it throws.
     */
    private lateinit var adapter: SupplierCategoryOrBrandAdapter
    private var listener: OnClickConfirmListener? = null
    /**
     * Holds the same bean objects passed to setData, in the same order as the adapter's list, so a
     * clicked position selects the matching bean here.
     */
    private var data: MutableList<SupplierRegisteredCategoryOrBrandBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowView =
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_supplier_category_or_brand, null)
        setContentView(windowView)
        // Tapping above the content area closes the dialog
        windowView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val top = findViewById<LinearLayout>(R.id.ll).top
                if (event.y.toInt() < top) {
                    dismiss()
                }
            }
            // Returning true consumes every touch on the root view, not only the release that may
            // dismiss.
            return@setOnTouchListener true
        }
        // MATCH_PARENT both ways with bottom gravity makes the window cover the screen, so the
        // area above the content can receive the dismissing touch.
        window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
        // Removing the decor view's default padding lets the layout reach the screen edges.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setWindowAnimations(R.style.down_in_and_out_anim)
        initView()
        refreshView()
        initEvent()
    }

    private fun initEvent() {
        ivClose?.setOnClickListener {
            dismiss()
        }

        btnConfirm?.setOnClickListener {
            // The listener gets the full list, chosen and unchosen, and has to read each choose
            // flag; if no listener is set, confirm only dismisses.
            listener?.onConfirmListener(data)
            dismiss()
        }

        adapter.setOnItemClickListener { _, _, position ->
            data[position].choose = !data[position].choose
            adapter.notifyDataSetChanged()
        }
    }

    override fun show() {
        super.show()
        refreshView()
    }

    private fun initView() {
        rv = findViewById(R.id.rv_supplier_category_or_brand)
        titleTv = findViewById(R.id.tv_supplier_category_or_brand_title)
        subtitleTv = findViewById(R.id.tv_supplier_category_or_brand_subtitle)
        titleTv?.text = title
        subtitleTv?.text = subTitle
        btnConfirm = findViewById(R.id.btn_confirm)
        ivClose = findViewById(R.id.iv_close)
        adapter = SupplierCategoryOrBrandAdapter(R.layout.item_supplier_category_or_brand)
        val divider = LinearItemDecoration(context)
            .color(ContextCompat.getColor(context, R.color.color_FFFFFF))
            .height(15f)
            .margin(7.5f, 7.5f)
            .itemOffsets(7.5f, 7.5f)
        rv?.addItemDecoration(divider)
        // Three spans, so items are laid out in three columns.
        rv?.layoutManager = PersistentStaggeredGridLayoutManager(3)
        rv?.adapter = adapter
    }

    fun setOnClickConfirmListener(listener: OnClickConfirmListener) {
        this.listener = listener
    }

    fun setData(datas: MutableList<SupplierRegisteredCategoryOrBrandBean>) {
        // Clearing before adding replaces the list instead of appending, so calling with 4 items
        // and then 2 leaves 2.
        data.clear()
        data.addAll(datas)
        adapter.setNewData(datas)
    }

    private fun refreshView() {}

    interface OnClickConfirmListener {
        fun onConfirmListener(datas: List<SupplierRegisteredCategoryOrBrandBean>?)
    }
}
