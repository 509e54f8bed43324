/*
 * Lists the order's AccountBean groups with one row per provider, showing the provider's name or
 * code, the total quantity of its goods, a four-column grid of at most four thumbnails and a
 * remark field. Text typed into the remark goes to OnGetEditTextListener with the provider id and
 * position. Tapping the count passes the full goods list and total to OnNumClickListener. Both
 * listeners are read only when an event fires, so they may be set before or after binding.
 */
package com.ixvetec.digitalpartner.ui.adapter.pay

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.AccountBean
import com.ixvetec.digitalpartner.bean.cart.Good
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil

@Suppress("DEPRECATION")
class OrderShoppingFirstAdapter(var context: Context, var list: List<AccountBean>) : RecyclerView.Adapter<OrderShoppingFirstAdapter.OrderShopHolder>() {
    var listener: OnGetEditTextListener? = null
    var onClickListener: OnNumClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderShopHolder {
        // With a null parent, the root's layout width and height from the XML are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_shopping_first_info, null)

        return OrderShopHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OrderShopHolder, position: Int) {
        // Proprietary providers show providerName and others show providerCode.
        if (list[position].proprietary) {
            holder.tvName.text = list[position].providerName
        } else {
            holder.tvName.text = list[position].providerCode
        }
        //商品总数
        var count = 0
        // map is used only for its side effect of summing counts: counts 2, 3 and 1 give 6, shown
        // as "共6件".
        list[position].goods.map { it -> count += it.count }
        holder.tvCount.text = ("共$count" + "件")
        //商品列表
        if (holder.adapter == null) {
            holder.adapter = OrderShoppingAdapter(R.layout.item_order_shopping_info)
            RecycleViewMangerUtil.setRecycleViewGrid(holder.rvShop, context, 4, holder.adapter)
        }
        holder.data.clear()
        holder.data.addAll(list[position].goods)
        val data = ArrayList<Good>()
        // Only the first four goods are shown: six goods keep indices 0 to 3, and three goods are
        // all kept.
        if (holder.data.size < 4) {
            data.addAll(holder.data)
        } else {
            for (i in 0..3) {
                data.add(holder.data[i])
            }
        }
        holder.adapter!!.setNewData(data)

        //编辑
        holder.watcher?.let { holder.edit.removeTextChangedListener(it) }
        holder.watcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The position and providerId are captured at bind time, and the text is trimmed
                // before it is reported.
                listener?.getEditText(holder.edit.text.toString().trim(), list[position].providerId, position)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        }
        holder.edit.addTextChangedListener(holder.watcher)
        //点击中项数量
        holder.tvCount.setOnClickListener {
            // The full goods list is passed, not the four shown, together with the count summed in
            // this binding.
            onClickListener?.OnClick(list[position].goods, count)
        }
    }

    fun setEditTextListener(listener: OnGetEditTextListener) {
        this.listener = listener
    }

    inner class OrderShopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName = itemView.findViewById<AppCompatTextView>(R.id.tv_shop_name)
        var tvCount = itemView.findViewById<AppCompatTextView>(R.id.tv_shop_num)
        var rvShop = itemView.findViewById<RecyclerView>(R.id.rv_shop)
        var edit = itemView.findViewById<EditText>(R.id.edit_remark)
        var adapter: OrderShoppingAdapter? = null
        /**
         * Holds a copy of the current row's goods and is refilled on every bind.
         */
        var data: MutableList<Good> = ArrayList()
        var watcher: TextWatcher? = null
    }

    /**
     *编辑的内容
     */
    interface OnGetEditTextListener {
        fun getEditText(text: String, provideId: String, position: Int)
    }

    fun setOnClickNumClickListener(onClick: OnNumClickListener) {
        this.onClickListener = onClick
    }

    /**
     * 点击  数量全部
     */
    interface OnNumClickListener {
        /**
         * AccountBean.goods is passed here directly, so it must be an ArrayList of Good.
         */
        fun OnClick(good: ArrayList<Good>, count: Int)
    }
}
