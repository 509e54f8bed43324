/*
 * Shows one member's order details. initView sets up the receipt-image list, initData requests the
 * detail for id, and setView copies the response into the layout. The id is written beforehand
 * from the "id" extra by the ARouter syringe and stays empty when no extra is given. setView
 * writes into shoppingImageAdapter, so initView must have run before any response arrives, or
 * reading the lateinit property throws.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.MemberOrderDetailBean
import com.ixvetec.digitalpartner.bean.RequestGetMemberOrderDetailBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.ADA_ShoppingReceiptsImage
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.utils.setJsonBody
import com.ixvetec.digitalpartner.utils.load
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

class ACT_CustomerDetailsForNewCustomers : BaseActivity() {

    /**
     * Created in initView and filled by setView with the image list from the response.
     */
    lateinit var shoppingImageAdapter: ADA_ShoppingReceiptsImage

    @JvmField
    var id = ""


    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        // One decoration object is added to the image list. It draws white separators, with height
        // 5F and margins of 5f on both sides.
        val recyclerView1 = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.color_FFFFFF)).height(5F)
            .margin(5f, 5f)

        // Each lookup uses ?., so a layout without this RecyclerView skips the decoration, layout
        // manager and adapter without failing.
        findViewById<RecyclerView>(R.id.rv_shopping_receipts_image)?.addItemDecoration(recyclerView1)
        findViewById<RecyclerView>(R.id.rv_shopping_receipts_image)?.layoutManager =
            PersistentStaggeredGridLayoutManager(3)

        shoppingImageAdapter = ADA_ShoppingReceiptsImage(R.layout.item_shopping_receipts_image)
        findViewById<RecyclerView>(R.id.rv_shopping_receipts_image)?.adapter = shoppingImageAdapter


    }

    override fun initData() {
        super.initData()
        showLoadingDialogs()
        // The second argument is 1 on this screen, while the repurchase screen calls the same
        // endpoint with 2.
        val bean = RequestGetMemberOrderDetailBean(id, 1)

        ApiRequest.getCityManagerService().getMemberOrderDetail(bean.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<MemberOrderDetailBean?>() {
                // The loading dialog closes before any view work. A null body leaves every view as
                // the layout defines it.
                override fun onSuccess(data: MemberOrderDetailBean?) {
                    dismissLoadingDialogs()
                    data?.let { setView(it) }
                }

                // The base handler runs first, then the dialog closes, so a failed request leaves
                // the views unfilled rather than stuck behind the dialog.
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
        // Only 1 gives "女"; any other value, such as 0 or 2, gives "男". The baby gender below
        // follows the same rule.
        findViewById<TextView>(R.id.tv_gender).text = if (data.gender == 1) "女" else "男"
        findViewById<TextView>(R.id.tv_birthday).text = data.birthday
        // A null image list keeps whatever the adapter already holds instead of clearing it.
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
            else -> findViewById<ImageView>(R.id.iv_state_of_the_badge).background =
                getDrawable(R.mipmap.icon_state_of_the_badge_to_invalid)
        }
        // Null baby fields and a null reason are shown as an empty string.
        findViewById<TextView>(R.id.tv_baby_name).text = data.babyName ?: ""
        findViewById<TextView>(R.id.tv_baby_gender).text = if (data.babyGender == 1) "女" else "男"
        findViewById<TextView>(R.id.tv_baby_birthday).text = data.babyBirthday ?: ""
        findViewById<TextView>(R.id.tv_reason).text = data.reason ?: ""

    }


    /**
     * This is the layout resource for the screen. Every view id that setView reads must exist in
     * it.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_customer_details_for_new_customers
    }
}
