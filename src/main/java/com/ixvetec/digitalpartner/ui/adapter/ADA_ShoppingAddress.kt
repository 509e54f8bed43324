/*
 * Shows shipping addresses with contact name, phone, an optional second phone, a default-address
 * icon and the joined address text. It registers four child views for click handling, so taps
 * reach BaseQuickAdapter's item-child-click listener set by the caller.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatImageButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.pay.AddressBean

class ADA_ShoppingAddress(layoutResId: Int) : BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutResId) {


    /**
     * The JVM accessors are named getPositions and setPositions instead of the default names.
     */
    @get:JvmName("getPositions")
    @set:JvmName("setPositions")
    var position:Int=0

    override fun convert(helper: BaseViewHolder?, item: AddressBean?) {
        if (helper != null) {

            if (item!=null){

                //设置默认列表
                helper.setText(R.id.tv_shopping_name,item!!.linkName)
                helper.setText(R.id.tv_shopping_number,item!!.linkPhone)

                // A null secondPhone sets empty text, so a recycled row does not keep an old
                // number. Otherwise the number is wrapped in a label.
                if (item!!.secondPhone==null){
                    helper.setText(R.id.tv_other_phone,"")
                }else{
                    helper.setText(R.id.tv_other_phone,"(其他号码:"+item!!.secondPhone+")")
                }
                // Only isDefault equal to 1 shows the chosen icon, and any other value shows the
                // unchosen one.
                if (item!!.isDefault==1){
                    helper.getView<AppCompatImageButton>(R.id.iv_button_default).setImageResource(R.mipmap.icon_shopping_choice)
                }else {
                    helper.getView<AppCompatImageButton>(R.id.iv_button_default).setImageResource(R.mipmap.icon_shopping_unchoice)
                }
                // Province, city and district are joined by spaces, and detail follows district
                // with no space, so "P", "C", "D", "12 Road" becomes "P C D12 Road".
                helper.setText(R.id.tv_shopping_address,(item!!.province+" "+item!!.city+" "+item!!.district+item!!.detail))
            }


            // The click ids are registered even when item is null.
            helper.addOnClickListener(R.id.tv_delete)
            helper.addOnClickListener(R.id.tv_edit)
            helper.addOnClickListener(R.id.iv_button_default)
            helper.addOnClickListener(R.id.constantId)
        }
    }

}
