/*
 * Binds each CustomerActivityGoods to a row with its thumbnail, name and code, plus batch or
 * coupon details chosen by type. Types 1–3 show the batch numbers as one text block. Type 5 shows
 * either a nested batch list through ADA_ItemAddHeadItemCustomerGood or a coupon taken from the
 * first batch.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityBatch
import com.ixvetec.digitalpartner.bean.CustomerActivityGoods
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerGoodListBinding
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.loadRadius
import com.ixvetec.digitalpartner.utils.visibleOrGone

/**
 * 客户详情 商品列表adapter
 *
 */
class ADA_ItemAddHeadCustomerGood(var context: Context, var list: MutableList<CustomerActivityGoods>) : RecyclerView.Adapter<ADA_ItemAddHeadCustomerGood.CustomerGoodViewHolder>() {

    /**
     * Set this before binding. The values 1, 2 and 3 share one branch and 5 has its own. Any other
     * value, such as the default 0, leaves the batch and coupon views as the layout or an earlier
     * bind left them.
     */
    var type = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerGoodViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_add_head_customer_good_list, parent, false)
        return CustomerGoodViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CustomerGoodViewHolder, position: Int) {
        val customerActivityGoods = list[position]
        val thumbnail = customerActivityGoods.thumbnail
        loadRadius(thumbnail, holder.dataBinding.ivImg, 5)
        holder.dataBinding.tvGoodName.text = customerActivityGoods.goodsName
        holder.dataBinding.tvGoodCode.text = customerActivityGoods.goodsCode


        // The divider is hidden only on the last row. With 5 items, position 4 hides it and
        // positions 0–3 show it.
        if (list.size == position + 1) {
            holder.dataBinding.view.visibleOrGone(false)
        } else {
            holder.dataBinding.view.visibleOrGone(true)
        }

        when (type) {
            1, 2, 3 -> {
                holder.dataBinding.llBatchBottom.visibleOrGone(false)
                holder.dataBinding.rlCoupon.visibleOrGone(false)
                if (customerActivityGoods.existBatch) {
                    val sb = StringBuilder()

                    if (customerActivityGoods.batchList.isEmpty()) {
                        holder.dataBinding.llBatch.visibleOrGone(false)
                        return
                    }

                    holder.dataBinding.llBatch.visibleOrGone(true)

                    val size = customerActivityGoods.batchList.size

                    // Two batches give "A; B", and one batch gives "A; " with a trailing
                    // separator.
                    if (size == 2){
                        sb.append(customerActivityGoods.batchList[0].batchNo).append("; ").append(customerActivityGoods.batchList[1].batchNo)
                    } else if (size == 1) {
                        sb.append(customerActivityGoods.batchList[0].batchNo).append("; ")
                    }else{
                        // This branch is reached only with 3 or more batches. A batch ends with ";
                        // " when the count divides by its 1-based index, and with a newline
                        // otherwise. For 4 batches, indices 1, 2 and 4 divide 4 but 3 does not, so
                        // only the third batch is followed by a line break.
                        for (i in 0 until customerActivityGoods.batchList.size) {
                            if (customerActivityGoods.batchList.size % (i + 1) == 0) {
                                sb.append(customerActivityGoods.batchList[i].batchNo).append(";  ")
                            } else {
                                sb.append(customerActivityGoods.batchList[i].batchNo).append("\n")
                            }
                        }
                    }

                    holder.dataBinding.tvBatch.text = sb.toString()
                } else {
                    holder.dataBinding.llBatch.visibleOrGone(false)
                }
            }
            5 -> {
                if (customerActivityGoods.existBatch) {
                    holder.dataBinding.llBatchBottom.visibleOrGone(true)
                    holder.dataBinding.rlCoupon.visibleOrGone(false)

                    // The nested adapter and its layout manager are set up once per view holder.
                    // Later binds on a recycled holder only refill holder.list and pass it to the
                    // adapter again.
                    if (holder.adapter == null) {
                        holder.adapter = ADA_ItemAddHeadItemCustomerGood(R.layout.item_add_head_customer_activity_good_list)
                        RecycleViewMangerUtil.setRecycleViewLl(holder.dataBinding.rvBatch, context, 1, holder.adapter)
                        // The nested adapter gets the holder's own copy of the batches, not the
                        // goods item's batchList.
                        holder.list.clear()
                        holder.list.addAll(customerActivityGoods.batchList)
                        holder.adapter!!.setNewData(holder.list)
                    } else {
                        holder.list.clear()
                        holder.list.addAll(customerActivityGoods.batchList)
                        holder.adapter!!.setNewData(holder.list)
                    }

                } else {
                    holder.dataBinding.llBatchBottom.visibleOrGone(false)
                    holder.dataBinding.llBatch.visibleOrGone(false)
                    holder.dataBinding.rlCoupon.visibleOrGone(true)

                    // The coupon shows the first batch's activity price after a currency sign,
                    // along with its limitNum. With no batches, both texts are left unchanged.
                    if (!list[position].batchList.isEmpty()) {
                        holder.dataBinding.tvCouponPrice.text = "\u00A5" + list[position].batchList[0].activityPrice
                        holder.dataBinding.tvLimitNum.text = list[position].batchList[0].limitNum.toString()
                    }

                }
            }
        }
    }

    class CustomerGoodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * bind returns null for a layout that is not a data-binding layout, and the !! then
         * throws.
         */
        var dataBinding: ItemAddHeadCustomerGoodListBinding = DataBindingUtil.bind(view)!!
        var list: MutableList<CustomerActivityBatch> = ArrayList()
        var adapter: ADA_ItemAddHeadItemCustomerGood? = null
    }

}
