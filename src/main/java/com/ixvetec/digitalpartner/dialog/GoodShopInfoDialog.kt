/*
 * A full-screen dialog that slides in at the bottom and lists goods in a vertical RecyclerView,
 * with a total count label. onCreate inflates the layout and adds a touch handler that closes the
 * dialog when a tap lands above the ll container. It then stretches the window, binds the views
 * and adapter, and wires the close and confirm buttons. setData fills the label and the adapter,
 * so it must run after the dialog has been shown once, because onCreate runs on the first show().
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.Good
import com.ixvetec.digitalpartner.ui.adapter.cart.GoodShopInfoAdapter

/**
 * context!! throws a NullPointerException when a null context is passed, even though the parameter
 * type allows null.
 */
class GoodShopInfoDialog(context: Context?) : Dialog(context!!, R.style.NoTitleDialog) {

    private var rv:RecyclerView?=null
    private var ivClose: AppCompatImageView?=null

    private var tvCount: AppCompatTextView?=null
    private var tvConfirm: AppCompatTextView?=null
    /**
     * Assigned only in initView. Calling setData before the first show() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GoodShopInfoAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_shop_info, null)
        setContentView(contentView)
        // 点击内容区域上方的空白处时关闭弹窗
        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_MOVE -> {}
                    MotionEvent.ACTION_UP -> {
                        // Both ll.top and event.y are measured from the top of contentView. If ll
                        // starts at 600 px, a release at y=400 dismisses the dialog and a release
                        // at y=700 keeps it open.
                        val top = findViewById<LinearLayout>(R.id.ll).top
                        val y: Int = event.y.toInt()
                        if (y < top) {
                            dismiss()
                        }
                    }
                }
                // Returning true consumes ACTION_DOWN; without it the view would never receive the
                // ACTION_UP that the dismiss check needs.
                return true
            }
        })

        // MATCH_PARENT in both directions makes the blank area above ll part of this window, so
        // taps there reach the touch handler instead of the activity below.
        val p = window!!.attributes
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        p.height = WindowManager.LayoutParams.MATCH_PARENT
        p.gravity = Gravity.BOTTOM
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setWindowAnimations(R.style.down_in_and_out_anim)
        // initView must run before initEvent, because initEvent uses the lateinit adapter.
        initView()
        refreshView()
        initEvent()
    }

    private fun initEvent() {
        ivClose?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }

        })
        adapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {

            }

        })
        tvConfirm?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }

        })
    }

    override fun show() {
        super.show()
        refreshView()
    }

    private fun refreshView() {

    }

    private fun initView() {
        rv=findViewById(R.id.rv_freight_rule)
        tvCount=findViewById(R.id.tv_count)
        tvConfirm=findViewById(R.id.tv_confirm)
        ivClose=findViewById(R.id.iv_close)
        adapter= GoodShopInfoAdapter(R.layout.item_good_shop_info)
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv?.layoutManager = manager
        rv?.adapter = adapter
    }

    fun setData(datas: MutableList<Good>,count:Int) {
        // For example, count 3 shows "共 3 件". The count comes from the caller and is not derived
        // from datas.size.
        tvCount?.text="共 $count 件"
        adapter.setNewData(datas)
    }

}
