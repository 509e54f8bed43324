/*
 * Binds product rows: a thumbnail, a title with inline badge icons, an optional promotion label, a
 * price area driven by ordering permission and price fields, and an add-to-cart icon. The
 * constructor type switches parts on: 1 enables promotion labels, and any nonzero value drives the
 * cart icon and no-permission label. Tapping an enabled cart icon shows a loading dialog, requests
 * cart details for the product, then fills and shows one add-to-cart dialog shared by all rows.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.fenlei.InfoBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.load
import com.ixvetec.digitalpartner.utils.setTextSize
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity

/**
 *
 * 类描述：分类商品适配器
 */
class ADA_Classification_choice(layoutId: Int, type: Int) :
    BaseQuickAdapter<InfoBean, BaseViewHolder>(layoutId) {
    /**
     * Row mode, checked in convert as 1 for promotion labels and as 0 versus nonzero for the cart
     * icon and no-permission label.
     */
    var type: Int
    /**
     * Created once with the adapter and reused for every row's cart request, so each successful
     * request overwrites its data before showing.
     */
    private var dialog = CommonAddCarDialog()

    init {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder?, item: InfoBean?) {
        if (helper == null || item == null)return
        load( item.thumbnail,helper.getView<ImageView>(R.id.iv_img))
        //拼接title
         val ss = SpannableString("    "+item.goodsName+"  ")
        //是否自营
        if (item.isProprietary) {
            // The four leading spaces leave slots for badges: index 0 always gets the proprietary
            // or cold-warehouse icon, and index 2 may get a goods-type icon, each ImageSpan
            // drawing over one space.
            ss.setSpan(ImageSpan(mContext, R.mipmap.icon_autotrophy), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            ss.setSpan(ImageSpan(mContext, R.mipmap.icon_clod_warehouse), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        //商品类型
        when (item.goodsType) {
            // Only goods types 2 and 4 get a badge; any other value leaves index 2 as a plain
            // space.
            2 -> {                                         //管控商品
                ss.setSpan(ImageSpan(mContext, R.mipmap.icon_control_good), 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            4 -> {                                          //跨境商品
                ss.setSpan(ImageSpan(mContext, R.mipmap.icon_home_cross_border), 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        //是否购买过
        if (item.bought) {
            // The badge covers the last trailing space; for the name "Tea" the string "    Tea  "
            // has length 9, so the span runs from index 8 to 9.
            ss.setSpan(ImageSpan(mContext, R.mipmap.icon_bought), ss.length - 1, ss.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            helper.getView<AppCompatTextView>(R.id.tv_title).text = ss
        } else {
            helper.getView<AppCompatTextView>(R.id.tv_title).text = ss
        }
        // Promotion labels are set only in mode 1: activity types 1 to 4 show a matching string,
        // and 5 or any other value hides the label.
        if (type == 1) {
            when (item.activityType) {
            1 -> {
                helper.getView<AppCompatTextView>(R.id.tv_kill_once).visibleOrGone(true)
                helper.setText(R.id.tv_kill_once, mContext.getString(R.string.str_all_coupon))
            }
            2 -> {
                helper.getView<AppCompatTextView>(R.id.tv_kill_once).visibleOrGone(true)
                helper.setText(R.id.tv_kill_once, mContext.getString(R.string.str_all_reduce))
            }
            3 -> {
                helper.getView<AppCompatTextView>(R.id.tv_kill_once).visibleOrGone(true)
                helper.setText(R.id.tv_kill_once, mContext.getString(R.string.str_all_send))
            }
            4 -> {
                helper.getView<AppCompatTextView>(R.id.tv_kill_once).visibleOrGone(true)
                helper.setText(R.id.tv_kill_once, mContext.getString(R.string.str_discount))
            }
            5 -> helper.getView<AppCompatTextView>(R.id.tv_kill_once).visibleOrGone(false)
            else -> helper.getView<AppCompatTextView>(R.id.tv_kill_once).visibleOrGone(false)
         }
        }
        //是否具有下单权限
        if (item.show) {
            //采购价格为0
            if (item.templatePrice == 0.0) {
                // A template price of exactly 0.0 means no price is set: in nonzero modes the cart
                // icon shows its disabled image, and the price text becomes a notice.
                if (type != 0) {
                    helper.getView<AppCompatImageView>(R.id.iv_add_good_car)
                        .setImageResource(R.mipmap.icon_cant_add_good_car)
                    helper.getView<AppCompatImageView>(R.id.iv_add_good_car).visibleOrGone(true)
                    helper.getView<AppCompatTextView>(R.id.tv_no_buy_jur).visibleOrGone(false)
                }
                helper.setText(R.id.tv_money, mContext.getString(R.string.str_not_setting_price))
                helper.getView<RelativeLayout>(R.id.rl_discount).visibleOrGone(false)
                // Rows are recycled, so a strike-through left by an activity-price row is cleared;
                // assigning flags replaces all paint flags at once.
                helper.getView<AppCompatTextView>(R.id.tv_discount).paint.flags =0
                helper.getView<AppCompatTextView>(R.id.tv_discount).paint.isAntiAlias = false
            } else if (item.templatePrice == null || item.templatePrice!! > 0) {
                if (item.highPrice != 0.0) {
                    helper.setText(
                        R.id.tv_money, ("${MoneyHelperUtil.decimal(item.lowPrice)}-${MoneyHelperUtil.decimal(item.highPrice)}").setTextSize()
                    )
                    helper.getView<RelativeLayout>(R.id.rl_discount).visibleOrGone(false)
                } else {
                    // With a nonzero activity price, that price becomes the main amount and the
                    // template price is shown beside it, struck through.
                    if(item.activityPrice != 0.0){ //活动价
                        helper.setText(
                            R.id.tv_money,
                            (MoneyHelperUtil.decimal(item.activityPrice)).setTextSize()
                        )
                        helper.setText(R.id.tv_discount, item.templatePrice?.let {
                            MoneyHelperUtil.decimal(it)?.let { s -> s.setTextSize() }
                        })
                        helper.getView<RelativeLayout>(R.id.rl_discount).visibleOrGone(true)
                        // Setting flags to the strike-through flag alone drops the other paint
                        // flags, which is why anti-aliasing is switched back on next.
                        helper.getView<AppCompatTextView>(R.id.tv_discount).paint.flags =Paint.STRIKE_THRU_TEXT_FLAG;//中间横线
                        helper.getView<AppCompatTextView>(R.id.tv_discount).paint.isAntiAlias = true
                    }else {
                        helper.setText(R.id.tv_money, item.templatePrice?.let { MoneyHelperUtil.decimal(it)?.let { s -> s.setTextSize() } })
                        helper.getView<RelativeLayout>(R.id.rl_discount).visibleOrGone(false)
                        helper.getView<AppCompatTextView>(R.id.tv_discount).paint.flags =0
                        helper.getView<AppCompatTextView>(R.id.tv_discount).paint.isAntiAlias = false
                    }
                }
                if (type != 0) {
                    helper.getView<AppCompatImageView>(R.id.iv_add_good_car).visibleOrGone(true)
                    helper.getView<AppCompatImageView>(R.id.iv_add_good_car)
                        .setImageResource(R.mipmap.icon_add_good_car)
                    helper.getView<AppCompatTextView>(R.id.tv_no_buy_jur).visibleOrGone(false)
                }
            }
        } else {//无下单权限，隐藏价格
            // Without ordering permission the price is masked and centred, and the discount box is
            // hidden; in nonzero modes the cart icon is disabled and the no-permission label
            // appears.
            if (type != 0) {
                helper.getView<AppCompatImageView>(R.id.iv_add_good_car).visibleOrGone(true)
                helper.getView<AppCompatImageView>(R.id.iv_add_good_car)
                    .setImageResource(R.mipmap.icon_cant_add_good_car)
                helper.getView<AppCompatTextView>(R.id.tv_no_buy_jur).visibleOrGone(true)
            }
            helper.setText(R.id.tv_money, ("*****").setTextSize())
            helper.getView<AppCompatTextView>(R.id.tv_money).setGravity(Gravity.CENTER)
            helper.getView<RelativeLayout>(R.id.rl_discount).visibleOrGone(false)
            helper.getView<AppCompatTextView>(R.id.tv_discount).paint.flags =0
            helper.getView<AppCompatTextView>(R.id.tv_discount).paint.isAntiAlias = false
        }
        // These child views report taps through the adapter's item child click listener rather
        // than being handled here.
        helper.addOnClickListener(R.id.rl_cut_down)
        helper.addOnClickListener(R.id.rl_add)
        helper.addOnClickListener(R.id.constantId)
        var add = helper.getView<AppCompatImageView>(R.id.iv_add_good_car)
        onclick(add, item, item.show)
    }

    private fun onclick(add: AppCompatImageView?, item: InfoBean, show: Boolean) {
        // Clearing first is needed because holders are recycled; otherwise a row that no longer
        // qualifies would keep the previous item's cart action.
        add?.setOnClickListener(null)
        // Only items with permission and a template price other than 0.0, null included, get a
        // cart action.
        if (show && item.templatePrice != 0.0) {
            if (add != null) {
                add.clickNoRepeat {
                    // The adapter context must be a BaseActivity, because it is cast to one to
                    // show and hide the loading dialog.
                    var model = mContext as BaseActivity
                    model.showLoadingDialogs()

                    ApiRequest.fenLeiService.getCartInfo(AddCartInfoParmasBean(item.goodsId, item.providerIds,Constant.USERID,Constant.SERVICEID,Constant.SHOPID))
                        .compose(RxUtils.observableTransformer())
                        .subscribe(object : BaseObserver<AddCartInfoBean>() {
                            override fun onSuccess(data: AddCartInfoBean?) {
                            model.dismissLoadingDialogs()
                                // A null response only dismisses the loading dialog; the
                                // add-to-cart dialog is shown only when data arrives.
                                if(data != null){
                                    dialog.setData(data,item.providerIds)
                                    dialog.show()
                                }

                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                model.dismissLoadingDialogs()
                            }
                        })
                }
            }
        }
    }
}
