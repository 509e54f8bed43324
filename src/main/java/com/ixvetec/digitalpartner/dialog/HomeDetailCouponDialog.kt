/*
 * A full-screen, bottom-anchored dialog that lists coupons in a vertical RecyclerView. Its
 * onCreate does the same work as the goods dialog: a tap above ll dismisses it, the window is
 * stretched, then the views and adapter are bound. When a row's tv_get child is tapped, the
 * coupon's id goes to the registered OnClickBottomListener, except for coupons whose state is 2.
 * setData copies the coupons into the dialog's own list, and the click handler reads that same
 * list. It must be called after the first show().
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.GoodsTicket
import com.ixvetec.digitalpartner.ui.adapter.home.HomeDetailCouponAdapter

class HomeDetailCouponDialog(context: Context?) : Dialog(context!!, R.style.NoTitleDialog) {

    private var rv:RecyclerView?=null
    private var ivClose: AppCompatImageView?=null
    private lateinit var adapter: HomeDetailCouponAdapter
    private var listener: OnClickBottomListener? = null

    /**
     * The adapter is handed this same list instance, so a click position indexes the row that is
     * actually on screen.
     */
    private var data: MutableList<GoodsTicket> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_shop_home_detail_conpoun, null)
        setContentView(contentView)
        // 点击内容区域上方的空白处时关闭弹窗
        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_MOVE -> {}
                    MotionEvent.ACTION_UP -> {
                        // ll.top and event.y share contentView coordinates, so a release above the
                        // list container dismisses the dialog.
                        val top = findViewById<LinearLayout>(R.id.ll).top
                        val y: Int = event.y.toInt()
                        if (y < top) {
                            dismiss()
                        }
                    }
                }
                // Consuming ACTION_DOWN is what lets ACTION_UP arrive here.
                return true
            }
        })

        val p = window!!.attributes
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        p.height = WindowManager.LayoutParams.MATCH_PARENT
        p.gravity = Gravity.BOTTOM
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setWindowAnimations(R.style.down_in_and_out_anim)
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
                // Only taps on tv_get count; taps on other child views of the row do nothing.
                if (view.id == R.id.tv_get) {
                    // For example, a tap on row 1 whose coupon has state 2 returns without any
                    // callback. Any other state forwards data[1].id.
                    if(data[position].state == 2)return
                    // With no listener registered, the tap is silently ignored.
                    listener?.onGetCouponListener(data[position].id)
                }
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
        rv=findViewById(R.id.rv_discount)
        ivClose=findViewById(R.id.iv_close)
        adapter= HomeDetailCouponAdapter(R.layout.item_home_detail_coupon,1)
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv?.layoutManager = manager
        rv?.adapter = adapter
    }

    /**
     * The listener can be set before or after showing, since it is read only at tap time.
     */
    fun setOnClickBottomListener(listener: OnClickBottomListener) {
        this.listener = listener
    }

    interface OnClickBottomListener {
        //点击领取回调
        fun onGetCouponListener(goodsId: String)

    }

    fun setData(datas: MutableList<GoodsTicket>) {
        // Clearing and refilling keeps the list instance that the adapter and click handler share.
        // The adapter is lateinit, so this must run after the first show().
        data.clear()
        data.addAll(datas)
        adapter.setNewData(data)

    }

}
