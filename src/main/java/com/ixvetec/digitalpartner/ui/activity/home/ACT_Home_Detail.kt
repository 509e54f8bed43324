/*
 * Shows one goods item's detail screen and routes its add-to-cart button. The screen is a single
 * RecyclerView of detail images topped by three header views: a banner, a promotion block and a
 * parameter list. initView builds the dialogs and headers, then wires the clicks, and initData
 * asks the presenter for the goods data. The View callbacks then fill the headers, coupon list,
 * freight dialog and cart dialog. getHomeDetailData stores showControlFlag, applyProcessing,
 * goodsMessage and goodsDetail, and sets isLocalControlFlag through setActivityData. The add-cart
 * click reads all of these to choose between calling the manager, a cart status check, showing the
 * cart, or contacting the manager.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.digitalpartner.bean.home.GoodsActivity
import com.ixvetec.digitalpartner.bean.home.GoodsDetail
import com.ixvetec.digitalpartner.bean.home.GoodsMessage
import com.ixvetec.digitalpartner.bean.home.GoodsPromotion
import com.ixvetec.digitalpartner.bean.home.GoodsTicket
import com.ixvetec.digitalpartner.bean.home.HomeDetailBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailFreightBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ItemAddHeadViewDetailBinding
import com.ixvetec.digitalpartner.databinding.ItemAddHeadViewDiscountBinding
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.dialog.FreightRuleDialog
import com.ixvetec.digitalpartner.dialog.HomeDetailCouponDialog
import com.ixvetec.digitalpartner.dialog.PromotionDialog
import com.ixvetec.digitalpartner.event.GetCouponEvent
import com.ixvetec.digitalpartner.interface_.Clickable
import com.ixvetec.digitalpartner.presenter.contract.home.HomeDetailContract
import com.ixvetec.digitalpartner.presenter.home.HomeDetailPresenter
import com.ixvetec.digitalpartner.ui.adapter.home.HomeDetailAdapter
import com.ixvetec.digitalpartner.ui.adapter.home.HomeDetailShopInfoAdapter
import com.ixvetec.digitalpartner.ui.adapter.home.ViewPagerAdapter
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.loadImg
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.CountDownUtils
import com.ixvetec.modulebase.utils.ToastKit
import org.greenrobot.eventbus.EventBus

/**
 * Activity that is also its own HomeDetailContract.View, so the presenter created by
 * createPresenter hands results back through the overrides below.
 */
class ACT_Home_Detail : MVPActivity<HomeDetailContract.View, HomeDetailPresenter>(),
    HomeDetailContract.View {

    /**
     * Adapter for the detail image list; addView also attaches the three header views to it.
     */
    private lateinit var adapter: HomeDetailAdapter
    /**
     * Banner image URLs, shared with shopUrlAdapter; setBanner refills this same list in place and
     * notifies the adapter.
     */
    private var shopUrlList: MutableList<String> = mutableListOf()
    private var freightList: MutableList<HomeDetailFreightBean.ConfigBean> = mutableListOf()
    private lateinit var shopUrlAdapter: ViewPagerAdapter
    /**
     * Tracks whether the ll_click menu is open so iv_more can toggle it.
     */
    private var isShow: Boolean = false
    private lateinit var headDetailbing: ItemAddHeadViewDetailBinding
    private lateinit var headDiscountbing: ItemAddHeadViewDiscountBinding
    private lateinit var viewDiscount: View

    /**
     * Coupons backing couponDialog; setCoupon fills it from the detail data and queryCoupon
     * refills it after a coupon is claimed.
     */
    private var goodList = mutableListOf<GoodsTicket>()
    private lateinit var homeDetailShopInfoAdapter: HomeDetailShopInfoAdapter
    private lateinit var tvCopy: AppCompatTextView
    private var mTimer: CountDownTimer? = null
    /**
     * End time of a countdown activity, taken from goodsActivity.endTime and compared against
     * System.currentTimeMillis().
     */
    private var offTime: Long = 0
    /**
     * Current time captured when the countdown starts; offTime minus time is the countdown length
     * in ms.
     */
    private var time: Long = 0

    private lateinit var couponDialog: HomeDetailCouponDialog
    private var goodsMessage: GoodsMessage? = null
    private lateinit var freightRuleDialog: FreightRuleDialog
    private var goodsDetail: GoodsDetail? = null
    private lateinit var promotionDialog: PromotionDialog
    /**
     * Starts true, so add-cart taps are ignored until getHomeDetailData replaces it with the
     * server value.
     */
    private var applyProcessing: Boolean = true

    //是否显示商务控价
    private var showControlFlag = false

    //本地价格控制
    private var isLocalControlFlag = false

    // 添加购物车弹框
    private lateinit var addCartDialog: CommonAddCarDialog

    override fun initView() {
        // Provider ids come from the launching intent; blank entries are dropped and
        // Constant.SERVICEID is used when nothing is left, so later code can read providers[0].
        providers = intent.getStringArrayListExtra("providers") as ArrayList<String>
        providers.removeAll { it.isBlank() }
        if (providers.isEmpty()) providers.add(Constant.SERVICEID)
        couponDialog = HomeDetailCouponDialog(this)
        adapter = HomeDetailAdapter(R.layout.item_home_detail_img)
        freightRuleDialog = FreightRuleDialog(this)
        promotionDialog = PromotionDialog(this)

        // 添加购物车弹框
        addCartDialog = CommonAddCarDialog()

        RecycleViewMangerUtil.setRecycleViewLl(
            findViewById(R.id.rv_home_detail),
            this,
            1, adapter
        )
        // addView must run before initEvent, because initEvent reads headDetailbing,
        // headDiscountbing and tvCopy, which are lateinit and only assigned in addView.
        addView() // 添加header
        initEvent() // 初始化事件

        initEmpty()
    }

    /**
     * Builds the tv_no_data text, which getHomeDetailData reveals when the goods is missing: a
     * plain hint followed by a blue span that opens the main screen on tab 0.
     */
    private fun initEmpty() {
        //悬浮框展示
        val spanHint = SpannableStringBuilder()

        //前面提示内容
        val spanHint_1 = SpannableString(resources.getString(R.string.str_cart_no_add))
        spanHint.append(spanHint_1)

        //后面需要颜色内容
        val spanHint_2 = SpannableString(resources.getString(R.string.str_cart_go_main))
        spanHint_2.setSpan(
            Clickable(View.OnClickListener {
                goToMain(this@ACT_Home_Detail, 0)
            }), 0, spanHint_2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanHint_2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_1677FF
                )
            ), 0, spanHint_2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanHint.append(spanHint_2)

        //设置移动方式
        findViewById<AppCompatTextView>(R.id.tv_no_data).movementMethod = LinkMovementMethod.getInstance()
        //设置点击事件背景颜色为透明
        findViewById<AppCompatTextView>(R.id.tv_no_data).highlightColor =
            ContextCompat.getColor(this, R.color.colorWhiteZero)
        //设置悬浮框展示
        findViewById<AppCompatTextView>(R.id.tv_no_data).text = spanHint
    }

    private fun initEvent() {
        // 返回
        findViewById<AppCompatImageView>(R.id.iv_left).clickNoRepeat { finish() }
        // 获取当前index
        headDetailbing.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Updates the "current" counter of the banner; with five images, page 0 shows "1"
            // beside the "/5" that setBanner wrote.
            override fun onPageSelected(position: Int) {
                if (position > shopUrlList.size) {
                    return
                }
                headDetailbing.tvChange.text = "${position + 1}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })
        // 购物车
        findViewById<RelativeLayout>(R.id.rl_go_cart).clickNoRepeat {
            // Opens the route returned by ArouteHelper.goAccountGood; the safe call skips
            // navigation when no route is returned.
            ArouteHelper.goAccountGood()?.navigation()
        }
        // 购物车
        findViewById<RelativeLayout>(R.id.rl_go_shop_cart).clickNoRepeat {
            // Each bottom button goes to the main screen with its tab index and closes this
            // screen: main 0, class 1, shop cart 2, my 3.
            goActivity(2)
        }
        // 分类
        findViewById<RelativeLayout>(R.id.rl_go_class).clickNoRepeat {
            goActivity(1)
        }
        // 首页
        findViewById<RelativeLayout>(R.id.rl_go_main).clickNoRepeat {
            goActivity(0)
        }
        // 我的
        findViewById<RelativeLayout>(R.id.rl_go_my).clickNoRepeat {
            goActivity(3)
        }
        // 更多
        findViewById<AppCompatImageView>(R.id.iv_more).clickNoRepeat {
            if (isShow) {
                isShow = false
                (findViewById<LinearLayout>(R.id.ll_click)).visibleOrGone(false)
            } else {
                isShow = true
                (findViewById<LinearLayout>(R.id.ll_click)).visibleOrGone(true)
            }
        }
        // 复制
        tvCopy.clickNoRepeat {
            // Copies the parameter list as text, one row per line: each row is title followed by
            // name, then CRLF. Rows ("A", "1") and ("B", "2") give "A1\r\nB2\r\n".
            val sb = StringBuilder()
            for (i in 0 until homeDetailShopInfoAdapter.list.size) {
                sb.append(homeDetailShopInfoAdapter.list[i].title + homeDetailShopInfoAdapter.list[i].name)
                sb.append("\r\n")
            }
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, sb)
            cm.setPrimaryClip(clipData)
            ToastKit.showShort(this, getString(R.string.str_copy_success))
        }

        // 领券弹框展示
        headDetailbing.tvGetCoupon.clickNoRepeat {
            couponDialog.show()
            // The dialog is shown before its list is set, so it always displays the current
            // goodList, including one refreshed by queryCoupon.
            couponDialog.setData(goodList)
        }
        // 活动弹框展示
        headDiscountbing.rlDiscount.clickNoRepeat { promotionDialog.show() }
        // 领券
        couponDialog.setOnClickBottomListener(object : HomeDetailCouponDialog.OnClickBottomListener {
            override fun onGetCouponListener(id: String) {
                // Claiming a coupon goes through the presenter; a successful reply arrives in
                // getCoupon.
                presenter.getCoupon(id)
            }
        })
        findViewById<AppCompatTextView>(R.id.tv_add_cart).clickNoRepeat {
            // Ignores taps while an application is pending, and before any detail data has loaded,
            // since applyProcessing starts true.
            if (applyProcessing) return@clickNoRepeat
            // A local copy of the field lets the checks below use the goods message as non-null.
            val goodsMessage = goodsMessage ?: return@clickNoRepeat
            // A template price of exactly 0.00 sets isLocalControlFlag in setActivityData; such
            // goods can only be handled by calling the manager.
            if (isLocalControlFlag) {
                presenter.toCallPhone(Constant.MANGER_PHONE, this)
                return@clickNoRepeat
            }
            if (goodsMessage.isProprietary) {
                // Proprietary goods hand all flags, ids, providers and the detail to the
                // presenter's cartStatus, which makes the decision there.
                presenter.cartStatus(showControlFlag, goodIds, providers, goodsDetail)
            } else {
                // For other goods, showControlFlag (the bean's show value) picks between opening
                // the cart dialog and contacting the manager for the brand through the first
                // provider.
                if (showControlFlag) { // 加入购物车
                    if (providers.isNotEmpty())
                        presenter.showCart(goodIds, providers)
                } else { // 商务控价
                    if (providers.isNotEmpty())
                        goodsDetail?.let {
                            presenter.contractManger(
                                this,
                                it.brandId,
                                providers[0]
                            )
                        }
                }
            }
        }
        // 查看运费规则
        headDiscountbing.rlFreightRule.clickNoRepeat {
            // The freight rules arrive asynchronously in getFreight, which also opens the dialog.
            presenter.queryFreight()
        }
    }

    /**
     * Inflates the three header views and adds them in display order: banner, promotion block,
     * parameter list. The bindings and views kept here are used by the later callbacks.
     */
    private fun addView() {
        // 添加头部轮播信息
        val viewBanner = LayoutInflater.from(this)
            .inflate(R.layout.item_add_head_view_detail, null)
        // bind only returns null for a layout that is not a data binding layout; the !! turns that
        // into an immediate crash.
        headDetailbing = DataBindingUtil.bind(viewBanner)!!
        shopUrlAdapter = ViewPagerAdapter(shopUrlList, this)
        headDetailbing.viewPager.adapter = shopUrlAdapter
        adapter.addHeaderView(viewBanner)
        // 添加助力优惠
        viewDiscount = LayoutInflater.from(this)
            .inflate(R.layout.item_add_head_view_discount, null)
        headDiscountbing = DataBindingUtil.bind(viewDiscount)!!
        adapter.addHeaderView(viewDiscount)
        // 参数
        val inflaterShop = LayoutInflater.from(this).inflate(
            R.layout.item_add_head_view_shop_parameter,
            null
        )
        // The parameter list is a nested RecyclerView inside the third header; setShopInfo fills
        // it and the copy button reads its list.
        homeDetailShopInfoAdapter = HomeDetailShopInfoAdapter(R.layout.item_home_detail_shop_info)
        tvCopy = inflaterShop.findViewById(R.id.tv_copy)
        val rv = inflaterShop.findViewById<RecyclerView>(R.id.rv_shop)
        RecycleViewMangerUtil.setRecycleViewLl(rv, this, 1, homeDetailShopInfoAdapter)
        //设置分隔线
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        //获取分隔线
        val drawable = ContextCompat.getDrawable(this, R.drawable.shape_rv_divider)
        // The divider keeps its default drawable if the shape resource cannot be loaded.
        drawable?.let { dividerItemDecoration.setDrawable(it) }
        rv.addItemDecoration(dividerItemDecoration)
        adapter.addHeaderView(inflaterShop)
    }

    @JvmField
    var goodIds: String = ""
    override fun initData() {
        super.initData()
        // providers is already filled and cleaned by initView when this request is made.
        presenter.getHomeData(goodIds, providers)
    }

    /**
     * Provider ids read from the intent in initView and passed to every presenter request that
     * needs a provider.
     */
    @JvmField
    var providers: ArrayList<String> = arrayListOf()

    override fun createPresenter(): HomeDetailPresenter {
        return HomeDetailPresenter()
    }

    /**
     * Fills the whole screen from one detail response. Without a detail or message it shows a
     * toast and the empty hint, hides the list and bottom bar, and closes after one second.
     */
    override fun getHomeDetailData(data: HomeDetailBean) {
        if (data.goodsDetail == null || data.goodsMessage == null) {
            ToastKit.showShort(this, "没有该商品信息")
            Handler().postDelayed({
                finish()
            }, 1000)
            (findViewById<AppCompatTextView>(R.id.tv_no_data)).visibleOrGone(true)
            (findViewById<RecyclerView>(R.id.rv_home_detail)).visibleOrGone(false)
            (findViewById<LinearLayout>(R.id.ll_bottom)).visibleOrGone(false)
            return
        }
        // These fields are read later by the add-cart click, so they are stored before any view is
        // filled.
        showControlFlag = data.show
        goodsDetail = data.goodsDetail
        goodsMessage = data.goodsMessage
        // 设置轮播图
        setBanner(data.shopUrlList)
        // Must be assigned before setActivityData, which reads applyProcessing to label the bottom
        // button.
        applyProcessing = data.applyProcessing
        // 设置价格
        setActivityData(data.goodsActivity, data.show, data.goodsMessage)
        // 设置标题
        if (data.goodsMessage != null) {
            // Four leading spaces reserve places for icons: index 0 gets the proprietary or
            // cloud-warehouse icon, and index 2 gets the type tag. The spaces at 1 and 3 keep gaps
            // between the icons and the name.
            val oggSpanString = SpannableString("    ${data.goodsMessage.goodsName}  ")
            var imageSpan: ImageSpan? = null
            //自营或云仓
            oggSpanString.setSpan(
                if(data.goodsMessage.isProprietary){
                    ImageSpan(mContext, R.mipmap.icon_autotrophy)
                }else{
                    ImageSpan(mContext, R.mipmap.icon_clod_warehouse)
                },0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //为1和3时，不需要展示标签，为 2 展示商控  为 4  展示跨境
            val goodsType: Int = data.goodsMessage.goodsType
            // goodsType 2 gives the business-control tag and 4 gives the cross-border tag; for 1,
            // 3 or any other value, imageSpan stays null.
            when (goodsType) {
                1, 3 -> {
                    headDetailbing.headTvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }

                2 -> {
                    imageSpan = ImageSpan(mContext, R.mipmap.icon_control_good)
                }

                4 -> {
                    imageSpan = ImageSpan(mContext, R.mipmap.icon_home_cross_border)
                }
            }
            oggSpanString.setSpan(
                imageSpan,
                2,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            headDetailbing.headTvTitle.text = oggSpanString
        }
        // 是否有优惠券
        if (data.goodsTicket != null) {
            setCoupon(data.goodsTicket, data.show)
        }
        //设置活动
        if (data.show) {
            // Promotions only appear when prices may be shown, and the dialog reuses the same list
            // as the header block.
            if (data.goodsPromotionList.isNotEmpty()) {
                setDiscountData(data.goodsPromotionList)
                promotionDialog.setData(data.goodsPromotionList)
            }
        }
        // 设置参数
        setShopInfo(data.goodsDetail)
        // The detail images fill the main list below the header views.
        adapter.setNewData(data.detailUrlList)
    }

    /**
     * The promotion block is shown if at least one promotion has show set. Each visible promotion
     * then fills its own row: type 1 rebate, type 2 discount, type 3 full gift with giveaway
     * names.
     */
    private fun setDiscountData(goodsPromotionList: List<GoodsPromotion>) {
        var isShow = false
        for (promotion in goodsPromotionList) {
            if (promotion.show) {
                isShow = true
            }
        }
        if (isShow) {
            headDiscountbing.llPromotion.visibleOrGone(true)
            for (promotion in goodsPromotionList) {
                if (promotion.activityType == 1) {
                    if (promotion.show) {
                        headDiscountbing.llRebate.visibleOrGone(true)
                        val sb = StringBuilder()
                        // The strings are joined with no separator, so ["A", "B"] displays "AB";
                        // the text is rewritten on every pass and ends as the full join.
                        for (s in promotion.activityInfoList) {
                            sb.append(s)
                            headDiscountbing.tvRebateDescribe.text = sb
                        }
                    }
                } else if (promotion.show && promotion.activityType == 2) {
                    headDiscountbing.llDiscount.visibleOrGone(true)
                    val sb = StringBuilder()
                    for (s in promotion.activityInfoList) {
                        sb.append(s)
                        headDiscountbing.tvDiscountDescribe.text = sb
                    }
                } else if (promotion.activityType == 3) {
                    if (promotion.show) {
                        headDiscountbing.llSend.visibleOrGone(true)
                        headDiscountbing.llAllSend.visibleOrGone(true)
                        val sb = StringBuilder()
                        for (s in promotion.activityInfoList) {
                            sb.append(s)
                            headDiscountbing.tvAllSendDescribe.text = sb
                        }
                        val sb_send = StringBuilder()
                        // Giveaway goods names are joined the same way, one after another, into
                        // the gift row.
                        for (goodId in promotion.giveawayGoodsList) {
                            sb_send.append(goodId.goodsName)
                            headDiscountbing.tvSendDescribe.text = sb_send
                        }

                    }
                }
            }
        }
    }

    /**
     * Replaces the coupon list and refreshes the dialog in place; this only happens on API 23 and
     * above.
     */
    override fun queryCoupon(list: List<GoodsTicket>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            goodList.clear()
            goodList.addAll(list)
            couponDialog.setData(goodList)
        }
    }

    override fun getCoupon(data: EmptyBean?) {
        // Re-queries coupons so the claimed one updates in the dialog, then posts GetCouponEvent
        // for any EventBus subscribers.
        presenter.queryCoupon(goodIds)
        ToastKit.showShort(this, "领券成功")
        EventBus.getDefault().post(GetCouponEvent())
    }

    /**
     * Replaces the freight rules and opens the dialog; an empty config opens it without passing
     * any data.
     */
    override fun getFreight(data: HomeDetailFreightBean) {
        freightList.clear()
        freightList.addAll(data.config)
        freightRuleDialog.show()
        if (freightList.isEmpty()) return
        freightRuleDialog.setData(freightList)
    }

    /**
     * The cart dialog opens even for a null response, just without new data.
     */
    override fun showCart(data: AddCartInfoBean?) {
        if (data != null)
            addCartDialog.setData(data, providers)
        addCartDialog.show()
    }

    private fun setShopInfo(goodsDetail: GoodsDetail) {
        homeDetailShopInfoAdapter.setData(goodsDetail)
    }

    /**
     * Shows up to two coupon thresholds in the header. For example, three coupons show the
     * limitValue of the first two, and one coupon shows only the first. Nothing changes when show
     * is false.
     */
    private fun setCoupon(goodsCoupon: ArrayList<GoodsTicket>, show: Boolean) {
        if (show) {
            if (goodsCoupon.isEmpty()) {
                headDetailbing.llCount.visibleOrGone(false)
                return
            }
            headDetailbing.llCount.visibleOrGone(true)
            goodList.clear()
            goodList.addAll(goodsCoupon)
            if (goodsCoupon.isEmpty()) return
            if (goodsCoupon.size >= 2) {
                headDetailbing.tvCouponOne.text = goodsCoupon[0].limitValue
                headDetailbing.tvCouponTwo.text = goodsCoupon[1].limitValue
            } else if (goodsCoupon.size in 1..1) {
                headDetailbing.tvCouponOne.text = goodsCoupon[0].limitValue
            }
        }
    }

    /**
     * With show true, the price comes from the message and activity: a null template price needs a
     * low or high price, and a 0.00 template switches to local control. With show false, the price
     * is masked as "****" and the button label depends on proprietary status and applyProcessing.
     */
    private fun setActivityData(
        goodsActivity: GoodsActivity,
        show: Boolean,
        goodsMessage: GoodsMessage
    ) {
        if (show) {
            findViewById<AppCompatTextView>(R.id.tv_add_cart).text = getString(R.string.str_cart_add)
            // 设置价格
            if (goodsMessage.templatePrice == null) {
                if (goodsMessage.lowPrice != null || goodsMessage.highPrice != null) {
                    setPrice(goodsActivity, goodsMessage)
                    setActivityType(goodsActivity, goodsActivity.show, goodsMessage)
                }
            } else if (goodsMessage.templatePrice == 0.00) {
                isLocalControlFlag = true
                setCartStatus()
            } else {
                setPrice(goodsActivity, goodsMessage)
                setActivityType(goodsActivity, goodsActivity.show, goodsMessage)
            }
            headDetailbing.tvActivityPrice.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG //设置中间横线
            // Assigning flags above replaced the whole flag set, dropping anti-aliasing, so it is
            // turned back on here.
            headDetailbing.tvActivityPrice.paint.isAntiAlias = true //设置抗锯齿

        } else {
            headDetailbing.llMoney.visibleOrGone(true)
            headDetailbing.tvMoney.text = "****"
            if (goodsMessage.isProprietary) {
                findViewById<AppCompatTextView>(R.id.tv_add_cart).text =
                    getString(R.string.str_sign_up_immediately)
                headDetailbing.rlConstract.visibleOrGone(false)
            } else {
                headDetailbing.rlConstract.visibleOrGone(true)
                if (applyProcessing) {
                    findViewById<AppCompatTextView>(R.id.tv_add_cart).text =
                        getString(R.string.str_have_apply)
                    //设置该商品已申请，无法加入购物车按钮 置灰
                    findViewById<AppCompatTextView>(R.id.tv_add_cart).setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFA0AD))
                    // The tip is filled with the manager name and phone from Constant, in the
                    // order the format string expects.
                    headDetailbing.tvTip.text = String.format(
                        getString(R.string.str_detail_has_apply),
                        Constant.MANGER_NAME,
                        Constant.MANGER_PHONE
                    )
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_add_cart).text =
                        getString(R.string.str_contact_business_manger)
                }
            }
            // Coupons and the discount block are hidden whenever prices are masked.
            headDetailbing.llCount.visibleOrGone(false)
            headDiscountbing.llDiscountAll.visibleOrGone(false)
        }
    }

    /**
     * Used when a zero template price marks the goods as having no price: the money row is hidden,
     * and the not-set notice and contact row are shown.
     */
    private fun setCartStatus() {
        headDetailbing.rlConstract.visibleOrGone(true)
        headDetailbing.llMoney.visibleOrGone(false)
        headDetailbing.tvTip.text = getString(R.string.str_detail_not_setting_price)
        headDetailbing.tvNotSetPrice.visibleOrGone(true)
        findViewById<AppCompatTextView>(R.id.tv_add_cart).text = getString(R.string.str_contact_business_manger)
    }

    /**
     * When an activity is shown, the plain money row is hidden. Otherwise it shows a low–high
     * range, or a single value if the two are equal, falling back to templatePrice when either is
     * null. For example, low 10 and high 20 give decimal(10)-decimal(20).
     */
    private fun setPrice(goodsActivity: GoodsActivity, goodsMessage: GoodsMessage) {
        if (goodsActivity.show) {
            headDetailbing.llMoney.visibleOrGone(false)
        } else if (!goodsActivity.show) {
            headDetailbing.llMoney.visibleOrGone(true)
            if (goodsMessage.highPrice != null && goodsMessage.lowPrice != null) {
                if (goodsMessage.highPrice != goodsMessage.lowPrice) {
                    headDetailbing.tvMoney.text =
                        "${MoneyHelperUtil.decimal(goodsMessage.lowPrice!!)}-${MoneyHelperUtil.decimal(
                            goodsMessage.highPrice!!
                        )}"
                } else {
                    headDetailbing.tvMoney.text = MoneyHelperUtil.decimal(goodsMessage.lowPrice!!)
                }
            } else {
                headDetailbing.tvMoney.text = goodsMessage.templatePrice?.let {
                    MoneyHelperUtil.decimal(
                        it
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the activity is hidden. Otherwise it picks the activity background by
     * type, starts a countdown for type 2, and writes the activity price into tvPrice and the
     * regular price into tvActivityPrice.
     */
    private fun setActivityType(
        goodsActivity: GoodsActivity,
        show: Boolean,
        goodsMessage: GoodsMessage
    ) {
        if (!show) return
        when (goodsActivity.activityType) {
            1 -> {
                headDetailbing.rlActivityBg.background =
                    ContextCompat.getDrawable(this, R.mipmap.icon_preferential)
                headDetailbing.rlActivityBg.visibleOrGone(true)

            }
            2 -> {
                headDetailbing.clEndCountdown.visibleOrGone(true)
                headDetailbing.rlActivityBg.background =
                    ContextCompat.getDrawable(this, R.mipmap.icon_home_detail_buy_bg)
                headDetailbing.rlActivityBg.visibleOrGone(true)
                // The countdown length is endTime minus now in ms; an end 90000 ms away gives a 90
                // second countdown that ticks once per second.
                offTime = goodsActivity.endTime
                time = System.currentTimeMillis()
                mTimer = CountDownUtils.getTimer(
                    offTime - time,
                    1000,
                    object : CountDownUtils.OnCountDownCallBack {
                        override fun onProcess(
                            day: Int,
                            hour: String,
                            minute: String,
                            second: String
                        ) {
                            // Only hour, minute and second are shown; the day count passed in is
                            // not displayed.
                            findViewById<AppCompatTextView>(R.id.tv_hour).text = hour
                            findViewById<AppCompatTextView>(R.id.tv_min).text = minute
                            findViewById<AppCompatTextView>(R.id.tv_seconds).text = second
                        }

                        override fun onFinish() {
                            // When the countdown ends, the activity background is hidden.
                            headDetailbing.rlActivityBg.visibleOrGone(false)
                        }
                    }
                )
                // The timer is kept in mTimer so onDestroy can cancel it.
                mTimer?.start()
            }
            3 -> {
                headDetailbing.rlActivityBg.background =
                    ContextCompat.getDrawable(this, R.mipmap.icon_specail_price)
                headDetailbing.rlActivityBg.visibleOrGone(true)
            }
            else -> {
                // Any type other than 1, 2 or 3 shows activityPrice in the plain money row instead
                // of an activity background.
                headDetailbing.llMoney.visibleOrGone(true)
                headDetailbing.tvMoney.text = MoneyHelperUtil.decimal(goodsActivity.activityPrice)
            }
        }
        // Equal low and high activity prices show one value; otherwise they show "low-high".
        if (goodsActivity.lowActivityPrice == goodsActivity.highActivityPrice) {
            headDetailbing.tvPrice.text = goodsActivity.lowActivityPrice?.let {
                MoneyHelperUtil.decimal(
                    it
                )
            }
        } else {
            headDetailbing.tvPrice.text = goodsActivity.lowActivityPrice?.let {
                MoneyHelperUtil.decimal(
                    it
                )
            }.toString() + "-" +
                    goodsActivity.highActivityPrice?.let {
                        MoneyHelperUtil.decimal(
                            it
                        )
                    }
        }
        // The struck-through price falls back to templatePrice when neither regular price is
        // present; otherwise it shows the low–high range.
        if (goodsMessage.lowPrice == null && goodsMessage.highPrice == null) {
            headDetailbing.tvActivityPrice.text = goodsMessage.templatePrice?.let {
                MoneyHelperUtil.decimal(
                    it
                )
            }
        } else {
            headDetailbing.tvActivityPrice.text = goodsMessage.lowPrice?.let {
                MoneyHelperUtil.decimal(
                    it
                )
            }.toString() + "-" + goodsMessage.highPrice?.let {
                MoneyHelperUtil.decimal(
                    it
                )
            }
        }
    }

    /**
     * A null list shows the placeholder image instead of the pager. Otherwise the shared list is
     * refilled and the counter is reset, so five URLs read "1/5".
     */
    private fun setBanner(data: List<String>?) {
        if (data == null) {
            setError()
            return
        }
        shopUrlList.clear()
        shopUrlList.addAll(data)
        shopUrlAdapter.notifyDataSetChanged()
        headDetailbing.tvChange.text = "1"
        headDetailbing.tvNoChange.text = "/${shopUrlList.size}"
    }

    /**
     * Only error type 1, the banner failure, changes the screen; other types are ignored.
     */
    override fun getError(type: Int) {
        when (type) {
            1 -> setError()
        }
    }

    private fun setError() {
        headDetailbing.viewPager.visibleOrGone(false)
        headDetailbing.ivNoData.visibleOrGone(true)
        loadImg(headDetailbing.ivNoData)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_home_detail
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops ticks from writing to this screen's views after it is
        // destroyed. The dialogs are dismissed so none stays attached to the finished activity.
        mTimer?.cancel()
        couponDialog.dismiss()
        freightRuleDialog.dismiss()
        promotionDialog.dismiss()
        addCartDialog.dismiss()
    }

    /**
     * Opens the main screen on the given tab, then closes this detail screen so it is not left
     * behind it.
     */
    private fun goActivity(position: Int) {
        goToMain(this@ACT_Home_Detail, position)
        finish()
    }

}
