/*
 * Shows a member's repurchase order. initView sets up a goods list and a receipt-image list,
 * initData fetches the detail for id, and setView fills the header, both lists and the status
 * badge. The id comes from the "id" extra through the ARouter syringe and defaults to an empty
 * string. Both adapters are lateinit and written in setView, so initView has to run before the
 * response arrives. Unlike the new-customer screen, this screen reveals the reason row for unknown
 * status codes.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.MemberOrderDetailBean
import com.ixvetec.digitalpartner.bean.RequestGetMemberOrderDetailBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.ADA_CustomerDetailsRepurchase
import com.ixvetec.digitalpartner.ui.adapter.ADA_ShoppingReceiptsImage
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.utils.setJsonBody
import com.ixvetec.digitalpartner.utils.load
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

class ACT_CustomerDetailsRepurchase : BaseActivity() {

    /**
     * Holds the goods rows, created in initView and replaced from goodsList in setView.
     */
    lateinit var adapter: ADA_CustomerDetailsRepurchase

    /**
     * Holds the receipt images shown in the grid, replaced from imgList in setView.
     */
    lateinit var shoppingImageAdapter: ADA_ShoppingReceiptsImage

    /**
     * This public field is assigned by the syringe. It stays empty if the intent has no "id"
     * extra.
     */
    @JvmField
    var id = ""

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        // Each goods row is inflated from the repurchase goods layout.
        adapter = ADA_CustomerDetailsRepurchase(R.layout.item_customer_details_repurchase_goods_info)
        RecycleViewMangerUtil.setRecycleViewLl(findViewById(R.id.rv_shop_info), mContext, 1, adapter)

        // White separators, with height 5F and 5f margins, are added only to the image list, not
        // to the goods list.
        val recyclerView1 = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.color_FFFFFF)).height(5F)
            .margin(5f, 5f)

        // The ?. calls skip silently if the layout lacks this RecyclerView.
        findViewById<RecyclerView>(R.id.rv_shopping_receipts_image)?.addItemDecoration(recyclerView1)
        findViewById<RecyclerView>(R.id.rv_shopping_receipts_image)?.layoutManager =
            PersistentStaggeredGridLayoutManager(3)

        shoppingImageAdapter = ADA_ShoppingReceiptsImage(R.layout.item_shopping_receipts_image)
        findViewById<RecyclerView>(R.id.rv_shopping_receipts_image)?.adapter = shoppingImageAdapter
    }

    override fun initData() {
        super.initData()
        showLoadingDialogs()

        // The same endpoint as the new-customer screen is called here, but with 2 in place of 1.
        val bean = RequestGetMemberOrderDetailBean(id, 2)

        ApiRequest.getCityManagerService().getMemberOrderDetail(bean.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<MemberOrderDetailBean?>() {
                // The dialog is dismissed first. A null body then skips setView, so the views keep
                // their layout defaults.
                override fun onSuccess(data: MemberOrderDetailBean?) {
                    dismissLoadingDialogs()
                    data?.let { setView(it) }
                }

                // The base error handling runs, then the dialog closes. No view is filled on
                // failure.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialogs()
                }
            })
    }


    private fun setView(data: MemberOrderDetailBean) {
        load(data.headImg, findViewById(R.id.iv_head))
        findViewById<TextView>(R.id.tv_name).text = data.memberName
        findViewById<TextView>(R.id.tv_phone).text = data.phone
        // A gender of 1 shows "女", and every other value shows "男".
        findViewById<TextView>(R.id.tv_gender).text = if (data.gender == 1) "女" else "男"
        findViewById<TextView>(R.id.tv_birthday).text = data.birthday

        // A null goodsList leaves the goods adapter unchanged rather than emptying it.
        data.goodsList?.let {
            adapter.setNewData(it)
        }

        data.imgList?.let {
            shoppingImageAdapter.setNewData(it)
        }

        // Status badge: 0 under review, 1 effective, anything else invalid
        when (data.status) {
            0 -> findViewById<ImageView>(R.id.iv_state_of_the_badge).background =
                getDrawable(R.mipmap.icon_state_of_the_badge_to_audit)
            1 -> findViewById<ImageView>(R.id.iv_state_of_the_badge).background =
                getDrawable(R.mipmap.icon_state_of_the_badge_to_effective)
            2 -> findViewById<ImageView>(R.id.iv_state_of_the_badge).background =
                getDrawable(R.mipmap.icon_state_of_the_badge_to_invalid)
            3 -> findViewById<ImageView>(R.id.iv_state_of_the_badge).background =
                getDrawable(R.mipmap.icon_state_of_the_badge_to_invalid)
            else -> {
                // Only this branch makes the reason row visible. For example, status 5 shows the
                // row with the invalid badge, while status 2 or 3 shows the same badge and leaves
                // the row as the layout sets it.
                findViewById<RelativeLayout>(R.id.rl_reason).visibleOrGone(true)
                findViewById<ImageView>(R.id.iv_state_of_the_badge).background =
                    getDrawable(R.mipmap.icon_state_of_the_badge_to_invalid)
            }
        }

        // The reason text is always written, with null becoming an empty string, whether or not
        // the row is visible.
        findViewById<TextView>(R.id.tv_reason).text = data.reason ?: ""
    }

    /**
     * This is the layout resource for the screen. It must contain every id that initView and
     * setView look up.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_customer_details_repurchase
    }
}
