/*
 * Drives a supplier sign-up flow that uses three panes in one screen. Step one collects company,
 * contact, region, address and certificate photos. Step two collects qualification, trading form,
 * income, main categories and brands, plus brand-certificate photos, and the third pane shows
 * success. tagForPage records the visible pane and steers the back key, while tagForPic records
 * which photo slot the next upload fills, so it must be set before the photo sheet opens. Photos
 * are uploaded with OkHttp, and the returned file URL is stored and shown with Glide. Region data
 * is parsed on a worker thread and announced through mHandler before the region picker may open;
 * step one ends by geocoding the address, and step two sends all values to the presenter as one
 * JSON body.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ProvincialCityBean
import com.ixvetec.digitalpartner.bean.SupplierBrandQualificationCertificateBean
import com.ixvetec.digitalpartner.bean.SupplierRegisterBean
import com.ixvetec.digitalpartner.bean.SupplierRegisteredCategoryOrBrandBean
import com.ixvetec.digitalpartner.bean.UpLoadBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.dialog.SupplierCategoryOrBrandDialog
import com.ixvetec.digitalpartner.presenter.contract.login.SupplierRegisteredContract
import com.ixvetec.digitalpartner.presenter.login.SupplierRegisteredPresenter
import com.ixvetec.digitalpartner.ui.adapter.home.SupplierBrandQualificationCertificate
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.utils.GlideEngine
import com.ixvetec.digitalpartner.utils.NotDoubleClick
import com.ixvetec.digitalpartner.utils.checkPermission
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.PictureUtils
import com.ixvetec.modulebase.utils.RegexToolsUtils
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.showToast
import com.ixvetec.modulebase.widget.ActionSheet

import java.io.File
import java.io.IOException
import java.net.URLEncoder

import kotlinx.android.synthetic.main.act_supplier_registered.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

/**
 *供应商注册
 * */
class ACT_SupplierRegistered : MVPActivity<SupplierRegisteredContract.View, SupplierRegisteredPresenter>(),
        SupplierRegisteredContract.View, View.OnClickListener {

    /**
     * Read by onBackPressed and the title bar back icon: on 2 they return to step one, and on any
     * other value the screen closes.
     */
    private var tagForPage: Int = 1 //1 第一步  2 第二步  3成功页
    /**
     * Set by onClick or the certificate grid listener just before the photo sheet opens;
     * setPicUrlStr reads it when the upload answer arrives to pick the slot.
     */
    internal var tagForPic: Int = 1 //1 营业执照照片，2身份证正面，3身份证背面，4 食品经营许可证 5.品牌资质证明照片
    //企业类型 1企业 2 个体工商户
    private var companyType: Int = 0

    //食品经营主体资质 1 品牌商，2总代，3经销商，4贸易商，5工厂 6 其他
    private var qualification: Int = 0

    //交易方式 1国内行货 2完税进口
    private var tradingType: Int = 0

    // 照片
    private var businessLicenseUrl: String = ""
    /**
     * Each photo field holds the server URL of an uploaded picture, or an empty string while none
     * is set. A delete icon resets it to empty, and CheckIfGetAddressToLocation refuses to
     * continue while the licence or either ID side is empty.
     */
    private var frontSideOfIDCard: String = ""
    private var backOfIDCard: String = ""
    /**
     * The food licence URL is sent with the request but, unlike the other three photos, is not
     * checked before leaving step one.
     */
    private var foodBusinessLicenseUrl: String = ""

    /**
     * This class only reads these two, as the last two values of the register request; both start
     * empty and are internal, so they can be assigned from outside this class.
     */
    internal var longitude: String = ""
    internal var latitude: String = ""
    /**
     * Holds the annual income text as it was just before each edit, so an edit with more than two
     * decimals can be undone.
     */
    private var discountStr: String = ""

    /**
     * Full option lists filled from the presenter's answers; every item starts with choose set to
     * false.
     */
    private var brandList: MutableList<SupplierRegisteredCategoryOrBrandBean> = mutableListOf() //品牌列表
    private var categoryList: MutableList<SupplierRegisteredCategoryOrBrandBean> = mutableListOf() //分类列表
    /**
     * Rebuilt on each dialog confirm from the items whose choose flag is set. Their names fill the
     * step-two text views, and their id-to-name maps go into the request.
     */
    private var selectedBrandList: MutableList<SupplierRegisteredCategoryOrBrandBean> = mutableListOf() //主营品牌列表
    private var selectedCategoryList: MutableList<SupplierRegisteredCategoryOrBrandBean> = mutableListOf() //主营分类列表

    /**
     * Created in initDialog, which initView calls last; onDestroy dismisses both, so both must
     * exist by then.
     */
    private lateinit var categoryDialog: SupplierCategoryOrBrandDialog

    private lateinit var brandDialog: SupplierCategoryOrBrandDialog

    /**
     * Mirrors the terms checkbox; the step-one button stays disabled while this is false.
     */
    private var isbtnConfirmClickEnable = false

    /**
     * Created in initTwoStepView and used by initTwoStepViewClickListener, so the two must run in
     * that order or the lateinit access throws.
     */
    internal lateinit var brandQualificationCertificateAdapter: SupplierBrandQualificationCertificate

    /**
     * Starts with one placeholder item (false, empty URL) that acts as the add slot; setPicUrlStr
     * inserts each uploaded picture before it.
     */
    internal var brandQualificationCertificateList: MutableList<SupplierBrandQualificationCertificateBean> =
            mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posting MSG_LOAD_DATA hands the region parsing to mHandler, which starts a worker thread
        // on a later turn of the main looper instead of blocking creation.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    override fun createPresenter(): SupplierRegisteredPresenter {
        return SupplierRegisteredPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_supplier_registered
    }

    /**
     * On step two the back key returns to step one instead of leaving; on step one or the success
     * pane the screen closes.
     */
    override fun onBackPressed() {
        if (tagForPage == 2) {
            returnToStepOne()
        } else {
            finish()
            super.onBackPressed()
        }
    }

    /**
     * Order matters: initTwoStepView creates the certificate adapter that
     * initTwoStepViewClickListener then wires, and initDialog creates the dialogs that the click
     * handler opens.
     */
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        tagForPage = 1
        // Same rule as onBackPressed, except that away from step two it only calls finish.
        titlebar.backImage?.setOnClickListener {
            if (tagForPage == 2) {
                returnToStepOne()
            } else {
                finish()
            }
        }
        initOneStepView()
        initOneStepViewClickListener()
        initTwoStepView()
        initTwoStepViewClickListener()
        initDialog()
    }

    /**
     * Both lists are requested here. Until getFirstClassifyListSuccess and
     * getFirstBrandListSuccess fill them, the category and brand dialogs open with empty lists.
     */
    override fun initData() {
        super.initData()
        presenter.getFirstClassifyList()
        presenter.getFirstBrandList()
    }

    /**
     * Both step buttons start disabled; the text watchers and the checkbox listener enable them
     * once every required field passes.
     */
    override fun initOneStepViewClickListener() {
        tv_company_type.setOnClickListener(this)
        tv_provincial_city.setOnClickListener(this)
        btn_supplier_send_Verification.setOnClickListener(this)
        rl_business_license_uploaded_pic.setOnClickListener(this)
        rl_font_of_id_card_uploaded_pic.setOnClickListener(this)
        rl_back_of_id_card.setOnClickListener(this)
        rl_for_food_business_license.setOnClickListener(this)
        iv_business_license_del.setOnClickListener(this)
        iv_font_of_id_card_del.setOnClickListener(this)
        iv_back_of_id_card_del.setOnClickListener(this)
        iv_for_food_business_license_del.setOnClickListener(this)
        iv_business_license_uploaded_pic_example.setOnClickListener(this)
        tv_supplier_settled_consultation_telephone_step_one.setOnClickListener(this)
        btn_skip_to_the_second_step.isEnabled = false
        btn_skip_to_the_second_step.setOnClickListener(this)
    }

    /**
     * The two chooser fields open action sheets and the category and brand fields open dialogs;
     * the step-three button starts disabled until all four are filled.
     */
    override fun initTwoStepViewClickListener() {
        tv_salary.setOnClickListener(this)
        tv_forms_of_commerce.setOnClickListener(this)
        tv_main_category.setOnClickListener(this)
        tv_for_main_brand.setOnClickListener(this)
        tv_supplier_settled_consultation_telephone_step_two.setOnClickListener(this)
        btn_skip_to_the_three_step.isEnabled = false
        btn_skip_to_the_three_step.setOnClickListener(this)
        // The delete icon of an item holding a picture deletes it; the add slot opens the photo
        // sheet with tagForPic 5, so the upload lands in this grid.
        brandQualificationCertificateAdapter.setOnItemChildClickListener(BrandQualificationClickListener(this))
    }

    /**
     * Each confirm replaces the selected list with the checked items and writes their names into
     * the step-two field, whose text watcher then re-evaluates the step-three button.
     */
    override fun initDialog() {
        categoryDialog = SupplierCategoryOrBrandDialog(mContext, getString(R.string.str_supplier_choose_category_title),
                getString(R.string.str_supplier_choose_category_subtitle))
        categoryDialog.setOnClickConfirmListener(object : SupplierCategoryOrBrandDialog.OnClickConfirmListener {
            override fun onConfirmListener(datas: List<SupplierRegisteredCategoryOrBrandBean>?) {
                // Clearing first means a confirm with nothing checked leaves the list empty and
                // the field blank, which disables the step-three button.
                selectedCategoryList.clear()
                datas!!.forEach {
                    if (it.choose) {
                        selectedCategoryList.add(it)
                    }
                }
                tv_main_category.text = getStringFromList(selectedCategoryList)
            }
        })
        brandDialog = SupplierCategoryOrBrandDialog(mContext, getString(R.string.str_supplier_choose_brand_title),
                getString(R.string.str_supplier_choose_brand_subtitle))
        brandDialog.setOnClickConfirmListener(object : SupplierCategoryOrBrandDialog.OnClickConfirmListener {
            override fun onConfirmListener(datas: List<SupplierRegisteredCategoryOrBrandBean>?) {
                selectedBrandList.clear()
                datas!!.forEach {
                    if (it.choose) {
                        selectedBrandList.add(it)
                    }
                }
                tv_for_main_brand.text = getStringFromList(selectedBrandList)
            }
        })
    }

    /**
     * Joins names with commas and drops trailing commas: names "A" and "B" give "A,B,", which is
     * trimmed to "A,B". An empty or null list gives an empty string.
     */
    private fun getStringFromList(dataList: List<SupplierRegisteredCategoryOrBrandBean>?): String {
        var name = ""
        dataList?.forEach {
            name += it.name + ","
        }
        return name.trimEnd(',')
    }

    /**
     * Single click dispatcher for both steps. The photo slots set tagForPic to 1 to 4 before
     * showing the photo sheet, so the later upload lands in the matching slot.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tv_company_type -> {
                showChooseCompanyTypeSheet(mContext)
            }
            R.id.tv_provincial_city -> {
                // isLoaded turns true only after the worker thread's MSG_LOAD_SUCCESS is handled,
                // so an early tap only shows a toast.
                if (isLoaded) {
                    showPickerView()
                } else {
                    Toast.makeText(mContext, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.tv_supplier_settled_consultation_telephone_step_one,
            R.id.tv_supplier_settled_consultation_telephone_step_two -> {
                // Both phone labels dial the number shown on step one.
                callPhone(tv_supplier_settled_consultation_telephone_step_one.text.toString())
            }
            R.id.btn_supplier_send_Verification -> {
                getValidateCodeAgain()
            }
            R.id.rl_business_license_uploaded_pic -> {
                tagForPic = 1
                showChoosePhotoActionSheet(this)
            }
            R.id.rl_font_of_id_card_uploaded_pic -> {
                tagForPic = 2
                showChoosePhotoActionSheet(this)
            }
            R.id.rl_back_of_id_card -> {
                tagForPic = 3
                showChoosePhotoActionSheet(this)
            }
            R.id.rl_for_food_business_license -> {
                tagForPic = 4
                showChoosePhotoActionSheet(this)
            }
            // Each delete branch restores the upload hint and gray frame, hides the delete icon
            // and empties the URL, so step one will ask for that photo again.
            R.id.iv_business_license_del -> {
                iv_business_license_uploaded_pic.visibility = View.VISIBLE
                iv_business_license_del.visibility = View.GONE
                iv_upload_business_license.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                businessLicenseUrl = ""
                iv_upload_business_license.isClickable = false
            }
            R.id.iv_font_of_id_card_del -> {
                iv_upload_font_of_id_card.visibility = View.VISIBLE
                iv_font_of_id_card_del.visibility = View.GONE
                iv_font_of_id_card.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                frontSideOfIDCard = ""
                iv_font_of_id_card.isClickable = false
            }
            R.id.iv_back_of_id_card_del -> {
                iv_upload_back_of_id_card.visibility = View.VISIBLE
                iv_back_of_id_card_del.visibility = View.GONE
                iv_back_of_id_card.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                backOfIDCard = ""
                iv_back_of_id_card.isClickable = false
            }
            R.id.iv_for_food_business_license_del -> {
                iv_upload_for_food_business_license.visibility = View.VISIBLE
                iv_for_food_business_license_del.visibility = View.GONE
                iv_for_food_business_license_pic.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                foodBusinessLicenseUrl = ""
                iv_for_food_business_license_pic.isClickable = false
            }
            R.id.iv_business_license_uploaded_pic_example -> {
            }
            // The button is enabled only when all step-one fields are filled; the photo checks and
            // the geocode request follow in CheckIfGetAddressToLocation.
            R.id.btn_skip_to_the_second_step -> {
                CheckIfGetAddressToLocation()
            }
            R.id.tv_salary ->
                showChooseSalarySheet(mContext)
            R.id.tv_forms_of_commerce ->
                showChooseFormsOfCommerceSheet(mContext)
            R.id.tv_main_category -> {
                // The keyboard is hidden first so it does not cover the dialog. The dialog gets
                // the full list, and selections are carried by each item's choose flag.
                hideKeyBoard(this@ACT_SupplierRegistered)
                categoryDialog.show()
                categoryDialog.setData(categoryList)
            }
            R.id.tv_for_main_brand -> {
                hideKeyBoard(this@ACT_SupplierRegistered)
                brandDialog.show()
                brandDialog.setData(brandList)
            }
            R.id.btn_skip_to_the_three_step -> {
                clickToSendSupplierRegister()
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    override fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Positions map to codes one higher: position 0 sets companyType 1 and position 1 sets 2.
     * Cancelling leaves both the label and the code unchanged.
     */
    private fun showChooseCompanyTypeSheet(context: Context) {
        val sheet = ActionSheet(context, 18)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("企业", "个体工商户")
        sheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when (itemPosition) {
                    0 -> {
                        tv_company_type.text = "企业"
                        companyType = 1
                    }
                    1 -> {
                        tv_company_type.text = "个体工商户"
                        companyType = 2
                    }
                }
            }
        })
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    override fun initOneStepView() {
        // Every watcher below calls changeSkipToTheSecondStepBtnEnableState after the text
        // changes, so the button state follows each keystroke.
        et_company_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })

        et_contact_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })

        et_user_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })

        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })

        et_unified_social_credit_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })

        et_store_detailed_address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })

        tv_operator_person_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })

        tv_operator_person_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheSecondStepBtnEnableState()
            }
        })
        // The checkbox feeds isbtnConfirmClickEnable, the last term of the step-one enable check.
        check_box_agree_terms.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                isbtnConfirmClickEnable = isChecked
                changeSkipToTheSecondStepBtnEnableState()
            }

        })
        tv_terms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each link page opens only when NotDoubleClick returns true.
                if (NotDoubleClick()) {
                    goToWebTitle(this@ACT_SupplierRegistered, ConstantApi.protocolUrl(), getString(R.string.str_platform_protocol))
                }
            }
        })
        tv_privacy_agreement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (NotDoubleClick()) {
                    goToWebTitle(this@ACT_SupplierRegistered, ConstantApi.policyUrl(), getString(R.string.str_policy))
                }
            }
        })
    }

    /**
     * Watches the four step-two fields that gate the step-three button, limits annual income to
     * two decimals, and sets up the certificate grid with its add slot.
     */
    override fun initTwoStepView() {
        tv_salary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheThreeStepBtnEnableState()
            }
        })

        tv_forms_of_commerce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheThreeStepBtnEnableState()
            }
        })
        // Annual income is not part of the enable check; a blank value is sent as 0.0.
        et_annual_income.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Saves the text before the edit so onTextChanged can put it back.
                discountStr = s.toString()
            }

            // Example: with "12.34" shown, typing 5 gives "12.345". Splitting on the dot gives
            // "12" and "345", and three decimals exceed two, so the field is reset to "12.34" and
            // the cursor moves to its end. "12." splits to "12" and an empty part, which is
            // allowed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var temp = s.toString()
                temp = temp.trim()
                if (temp.isEmpty() || !temp.contains(".")) {
                    return
                }
                val posDot_end = temp.split(Regex("\\."))
                if (posDot_end.size < 2) {
                    return
                }
                if (!posDot_end[1].isEmpty() && posDot_end[1].length > 2) {
                    // setText fires this watcher again, but the restored text has at most two
                    // decimals, so the second pass changes nothing.
                    et_annual_income.setText(discountStr)
                    try {
                        val len = et_annual_income.text.toString().trim()
                        et_annual_income.setSelection(len.length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheThreeStepBtnEnableState()
            }
        })

        tv_main_category.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheThreeStepBtnEnableState()
            }
        })

        tv_for_main_brand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                changeSkipToTheThreeStepBtnEnableState()
            }
        })

        // Three columns with white ten-unit spacing; the list starts with one placeholder item
        // (false, empty URL) that serves as the add slot.
        brandQualificationCertificateAdapter = SupplierBrandQualificationCertificate(
                R.layout.item_for_supplier_brand_qualification_certificate)
        val decoration: LinearItemDecoration = LinearItemDecoration(mContext)
                .color(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                .height(10f)
                .margin(5f, 5f).itemOffsets(5f, 5f)
        rv_supplier_brand_qualification_certificate?.addItemDecoration(decoration)
        rv_supplier_brand_qualification_certificate?.layoutManager = PersistentStaggeredGridLayoutManager(
                3)
        rv_supplier_brand_qualification_certificate?.adapter = brandQualificationCertificateAdapter
        brandQualificationCertificateList.clear()
        val temp = SupplierBrandQualificationCertificateBean(false, "")
        brandQualificationCertificateList.add(temp)
        brandQualificationCertificateAdapter.setNewData(brandQualificationCertificateList)
    }

    /**
     * temp5 requires a phone number that RegexToolsUtils.isMobileNumber accepts, not just
     * non-empty text. All other fields only need non-blank trimmed text, and the terms must be
     * ticked.
     */
    override fun changeSkipToTheSecondStepBtnEnableState() {
        val temp1 = !TextUtils.isEmpty(et_company_name.text.toString().trim())
        val temp2 = !TextUtils.isEmpty(tv_company_type.text.toString().trim())
        val temp3 = !TextUtils.isEmpty(et_contact_name.text.toString().trim())
        val temp5 = RegexToolsUtils.isMobileNumber(et_user_phone.text.toString().trim())
        val temp6 = !TextUtils.isEmpty(et_verification_code.text.toString().trim())
        val temp7 = !TextUtils.isEmpty(et_unified_social_credit_code.text.toString().trim())
        val temp8 = !TextUtils.isEmpty(tv_provincial_city.text.toString().trim())
        val temp9 = !TextUtils.isEmpty(et_store_detailed_address.text.toString().trim())
        val temp10 = !TextUtils.isEmpty(tv_operator_person_name.text.toString().trim())
        val temp11 = !TextUtils.isEmpty(tv_operator_person_id.text.toString().trim())
        btn_skip_to_the_second_step.isEnabled = (temp1 && temp2 && temp3 && temp5 && temp6 && temp7 && temp8
                && temp9 && temp10 && temp11 && isbtnConfirmClickEnable)
    }

    /**
     * Only the four chooser fields count here; certificate photos are checked in
     * clickToSendSupplierRegister.
     */
    override fun changeSkipToTheThreeStepBtnEnableState() {
        val temp1 = !TextUtils.isEmpty(tv_salary.text.toString().trim())
        val temp2 = !TextUtils.isEmpty(tv_forms_of_commerce.text.toString().trim())
        val temp3 = !TextUtils.isEmpty(tv_main_category.text.toString().trim())
        val temp4 = !TextUtils.isEmpty(tv_for_main_brand.text.toString().trim())
        btn_skip_to_the_three_step.isEnabled = (temp1 && temp2 && temp3 && temp4)
    }

    /**
     * Sets tagForPage to 2 and lights the step-two marker; the step-three markers are left as they
     * are.
     */
    override fun jumpToStepTwo() {
        tagForPage = 2
        iv_line_one.setImageResource(R.color.color_00B2B3)
        iv_step_two.setImageResource(R.mipmap.icon_supplier_settle_in_step_two_lighted)
        tv_step_two.setTextColor(ContextCompat.getColor(this, R.color.color_00B2B3))
        rl_step_one.visibility = View.GONE
        rl_step_two.visibility = View.VISIBLE
        rl_step_three.visibility = View.GONE
    }

    /**
     * Lights both later markers and shows only the success pane; tagForPage 3 makes back close the
     * screen.
     */
    override fun jumpToStepThree() {
        tagForPage = 3
        iv_line_one.setImageResource(R.color.color_00B2B3)
        iv_step_two.setImageResource(R.mipmap.icon_supplier_settle_in_step_two_lighted)
        tv_step_two.setTextColor(ContextCompat.getColor(this, R.color.color_00B2B3))
        iv_line_two.setImageResource(R.color.color_00B2B3)
        iv_step_three.setImageResource(R.mipmap.icon_supplier_settle_in_step_three_lighted)
        tv_step_three.setTextColor(ContextCompat.getColor(this, R.color.color_00B2B3))
        rl_step_one.visibility = View.GONE
        rl_step_two.visibility = View.GONE
        rl_step_three.visibility = View.VISIBLE
    }

    /**
     * Resets both later markers to gray and shows step one; values entered in both steps are kept.
     */
    override fun returnToStepOne() {
        tagForPage = 1
        iv_line_one.setImageResource(R.color.color_CECECE)
        iv_step_two.setImageResource(R.mipmap.icon_supplier_settle_in_step_two_dark)
        tv_step_two.setTextColor(ContextCompat.getColor(this, R.color.color_main_tab_selector_default))
        iv_line_two.setImageResource(R.color.color_CECECE)
        iv_step_three.setImageResource(R.mipmap.icon_supplier_settle_in_step_three_dark)
        tv_step_three.setTextColor(ContextCompat.getColor(this, R.color.color_main_tab_selector_default))
        rl_step_one.visibility = View.VISIBLE
        rl_step_two.visibility = View.GONE
        rl_step_three.visibility = View.GONE
    }

    /**
     * Position n stores qualification n + 1 and the matching label; setting the label text fires
     * the step-two watcher.
     */
    private fun showChooseSalarySheet(context: Context) {
        val sheet = ActionSheet(context, 18)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("品牌商", "总代", "经销商", "贸易商", "工厂", "其他")
        sheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when (itemPosition) {
                    0 -> {
                        tv_salary.text = "品牌商"
                        qualification = 1//品牌商
                    }
                    1 -> {
                        tv_salary.text = "总代"
                        qualification = 2//总代
                    }
                    2 -> {
                        tv_salary.text = "经销商"
                        qualification = 3//经销商
                    }
                    3 -> {
                        tv_salary.text = "贸易商"
                        qualification = 4//贸易商
                    }
                    4 -> {
                        tv_salary.text = "工厂"
                        qualification = 5//工厂
                    }
                    5 -> {
                        tv_salary.text = "其他"
                        qualification = 6//其他
                    }
                }
            }
        })
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    /**
     * Position 0 stores tradingType 1 and position 1 stores 2; setting the label text re-evaluates
     * the step-three button.
     */
    private fun showChooseFormsOfCommerceSheet(context: Context) {
        val sheet = ActionSheet(context, 18)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("国内行货", "完税进口")
        sheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when (itemPosition) {
                    0 -> {
                        tv_forms_of_commerce.text = "国内行货"
                        tradingType = 1//国内行货
                    }
                    1 -> {
                        tv_forms_of_commerce.text = "完税进口"
                        tradingType = 2//完税进口
                    }
                }
            }
        })
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    /**
     *  选择拍照或者相册选择操作
     * @param context 上下文
     */
    fun showChoosePhotoActionSheet(context: Context) {
        // Position 0 opens the camera and 1 the album. Either route ends in uploadImage, whose
        // answer reads tagForPic only when it arrives.
        val sheet = ActionSheet(context, 18)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("拍照", "从相册选择")
        sheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when (itemPosition) {
                    0 -> goCamer()
                    1 -> goPhotoAlbum()
                }
            }
        })
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }


    /**
     *  调用拍照
     */
    private fun goCamer() {
        // Takes one photo, lets the user crop it freely and compresses it; cutPath, the cropped
        // file, is what gets uploaded.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(60)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .freeStyleCropEnabled(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        for (media in result) {
                            if (null != media) {
                                uploadImage(media.cutPath)
                            }
                        }
                    }

                    override fun onCancel() {

                    }

                })
    }

    /**
     * Uses the system content picker with request code 1003; onActivityResult turns the returned
     * URI into a path and uploads it without cropping.
     */
    private fun openPhonePhoto() {
        var intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 1003)
    }


    /**
     *  调用单选相册
     */
    private fun goPhotoAlbum() {
        // From API level 30 the album goes through the system picker, and only after
        // checkPermission returns true; otherwise this returns. onRequestPermissionsResult opens
        // the picker when a request with code 1001 is granted.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!checkPermission(this)) return
            openPhonePhoto()
        } else {
            // Below level 30, PictureSelector picks at most one image and crops and compresses it
            // like the camera route.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .compressQuality(60)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .freeStyleCropEnabled(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            for (media in result) {
                                if (null != media) {
                                    uploadImage(media.cutPath)
                                }
                            }
                        }

                        override fun onCancel() {

                        }

                    })
        }

    }

    /**
     * Builds a multipart form with the file name as projectName and the file as image/jpg, then
     * posts it asynchronously. On success it turns the returned id into a getFile URL and passes
     * it to setPicUrlStr.
     */
    private fun uploadImage(path: String) {
        showLoadingDialogs()
        val file = File(path)
        val body: RequestBody =
                RequestBody.create(
                        MediaType.parse("image/jpg"),
                        file
                )
        val client = OkHttpClient()
        val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("projectName", file.name)
                .addFormDataPart("file", file.name, body)
                .build()
        val request: Request = Request.Builder()
                .url(ConstantApi.url + "public/upload/uploadFile")
                .post(requestBody)
                .build()
        // Both callbacks run on an OkHttp worker thread, so toasts and view changes go through
        // runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                dismissLoadingDialogs()
                runOnUiThread { Toast.makeText(this@ACT_SupplierRegistered, "上传失败", Toast.LENGTH_SHORT).show() }
            }

            override fun onResponse(call: Call, response: Response) {
                dismissLoadingDialogs()
                val result = response.body()?.string()
                // A null id from UpLoadBean.fileId counts as a failed upload: a toast is shown and
                // no slot changes.
                val id = UpLoadBean.fileId(result)
                if (id == null) {
                    runOnUiThread { Toast.makeText(this@ACT_SupplierRegistered, "上传失败", Toast.LENGTH_SHORT).show() }
                    return
                }
                val picPath = ConstantApi.url + "public/upload/getFile?id=" + id
                setPicUrlStr(picPath)
            }
        })
    }

    /**
     * Called on the upload callback thread. The URL fields and the certificate list are written
     * there, while every view change is posted with runOnUiThread, and tagForPic as it stands when
     * the answer arrives chooses the slot.
     */
    private fun setPicUrlStr(url: String) {
        val errorBitmap: ColorDrawable = PictureUtils.createColorDrawable(mContext)

        // Slots 1 to 4 store the URL, load it with Glide using one drawable as both placeholder
        // and error image, hide the upload hint and show the delete icon.
        when (tagForPic) {
            1 -> {
                businessLicenseUrl = url
                runOnUiThread {
                    Glide.with(mContext).load(url).placeholder(errorBitmap)
                            .error(errorBitmap).into(iv_upload_business_license)
                    iv_business_license_uploaded_pic.visibility = View.GONE
                    iv_business_license_del.visibility = View.VISIBLE
                    iv_upload_business_license.isClickable = true
                }
            }
            2 -> {
                frontSideOfIDCard = url
                runOnUiThread {
                    Glide.with(mContext).load(url).placeholder(errorBitmap)
                            .error(errorBitmap).into(iv_font_of_id_card)
                    iv_upload_font_of_id_card.visibility = View.GONE
                    iv_font_of_id_card_del.visibility = View.VISIBLE
                    iv_font_of_id_card.isClickable = true
                }
            }
            3 -> {
                backOfIDCard = url
                runOnUiThread {
                    Glide.with(mContext).load(url).placeholder(errorBitmap)
                            .error(errorBitmap).into(iv_back_of_id_card)
                    iv_upload_back_of_id_card.visibility = View.GONE
                    iv_back_of_id_card_del.visibility = View.VISIBLE
                    iv_back_of_id_card.isClickable = true
                }
            }
            4 -> {
                foodBusinessLicenseUrl = url
                runOnUiThread {
                    Glide.with(mContext).load(url).placeholder(errorBitmap)
                            .error(errorBitmap).into(iv_for_food_business_license_pic)
                    iv_upload_for_food_business_license.visibility = View.GONE
                    iv_for_food_business_license_del.visibility = View.VISIBLE
                    iv_for_food_business_license_pic.isClickable = true
                }
            }
            5 -> {
                val tmpBean = SupplierBrandQualificationCertificateBean(true, url)
                // Inserting at size - 1 keeps the placeholder last: [add] becomes [pic, add], then
                // [pic, pic, add]. When the list already holds nine entries, its last entry is
                // removed and the new picture appended, so the list stays at nine.
                if (brandQualificationCertificateList.size < 9) {
                    brandQualificationCertificateList.add(brandQualificationCertificateList.size - 1, tmpBean)
                } else {
                    brandQualificationCertificateList.removeAt(brandQualificationCertificateList.size - 1)
                    brandQualificationCertificateList.add(tmpBean)
                }
                runOnUiThread {
                    brandQualificationCertificateAdapter.setNewData(brandQualificationCertificateList)
                    // The certificate block is re-anchored below the step-two basic info with
                    // wrap-content height, so it grows with the grid.
                    val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT)
                    params.addRule(RelativeLayout.BELOW, cl_basic_info_step_two.id)
                    rl_supplier_brand_qualification_certificate?.layoutParams = params
                }

            }
        }
    }

    /**
     * Requests a code only for a number that RegexToolsUtils accepts; otherwise a toast asks for
     * the phone number.
     */
    private fun getValidateCodeAgain() {
        if (RegexToolsUtils.isMobileNumber(et_user_phone.text.toString().trim())) {
            presenter.getValidateCode(et_user_phone.text.toString().trim())
        } else {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_LONG).show()
        }
    }

    override fun getValidateCodeSuccess() {
        timer.start()
    }

    /**
     * Counts 60 seconds in one-second ticks. Each tick shows the whole seconds left (59500 ms
     * shows as 59) and keeps the button unclickable until onFinish restores its label.
     */
    var timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            btn_supplier_send_Verification.isClickable = false
            btn_supplier_send_Verification.text = ("重新发送" + (millisUntilFinished / 1000).toString() + "秒")
        }

        override fun onFinish() {
            btn_supplier_send_Verification.text = ("获取验证码")
            btn_supplier_send_Verification.isClickable = true
        }
    }


    /**
     * Message codes for mHandler, which acts on the first two: load starts parsing, and success
     * sets isLoaded; parseData posts the failed code.
     */
    internal val MSG_LOAD_DATA = 1
    internal val MSG_LOAD_SUCCESS = 2
    internal val MSG_LOAD_FAILED = 3

    /**
     * Parallel lists for the picker: options2Items[i] holds the city names of province i, and
     * options3Items[i][c] holds the area names of city c in that province.
     */
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var options1Items: MutableList<ProvincialCityBean> = ArrayList()
    internal var isLoaded = false
    /**
     * The keyboard is hidden first so it does not hide the picker. A selection writes the joined
     * text and the three region strings, then runs CheckIfGetAddressToLocation.
     */
    private fun showPickerView() {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            val mActivity = mContext as Activity
            if (mActivity.currentFocus != null) {
                imm.hideSoftInputFromWindow(
                        mActivity.currentFocus!!.windowToken,
                        0
                )
            }
        }
        // Example: choosing province 1, city 0, area 2 joins the text of options1Items[1],
        // options2Items[1][0] and options3Items[1][0][2] with no separator. A province with no
        // cities yields empty city and area parts.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            val tx = ((if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else "")
                    + (if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2] else "")
                    + if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0) options3Items[options1][option2][options3] else "")

            // These three strings are what the register request sends; the step-two submit refuses
            // an empty province or city.
            provincialStr = if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText!! else ""
            cityStr = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2] else ""
            countyStr = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0) options3Items[options1][option2][options3] else ""
            tv_provincial_city?.text = tx
            // Geocoding also runs here when the address is already filled, so picking a region can
            // show the photo toasts or start a geocode request.
            CheckIfGetAddressToLocation()
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20)
                .build<Any>()

        pvOptions.setPicker(options1Items, options2Items, options3Items)//三级选择器
        pvOptions.show()
    }

    /**
     * Runs on the worker thread. It fills the three picker lists from the parsed JSON and then
     * posts MSG_LOAD_SUCCESS, which sets isLoaded on the main thread.
     */
    internal fun initJsonData() {//解析数据
        val jsonBean = parseData(
                ACT_WelcomeToJoinUs.GetJsonDataUtil().getJson(this, "province.json")
        ) //用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean

        for (i in jsonBean.indices) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）
            // A province with a null city list adds empty lists, keeping all three lists the same
            // length so index i lines up across them.
            for (c in 0 until (if (jsonBean[i].getCityList() != null) jsonBean[i].getCityList()!!.size else 0)) {//遍历该省份的所有城市
                val cityName = jsonBean[i].getCityList()!![c].name!!
                cityList.add(cityName)//添加城市
                val cityAreaList = ArrayList<String>()//该城市的所有地区列表
                // Every city must carry an area list and every name must be non-null; the !!
                // unwraps throw otherwise.
                cityAreaList.addAll(
                        jsonBean[i].getCityList()!![c].area!!.indices.map { jsonBean[i].getCityList()!![c].area!![it].name!! }
                )
                province_AreaList.add(cityAreaList)//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList)
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
        }
        // Posted whether or not parseData hit an error, so the picker then opens with whatever
        // entries were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }


    /**
     * Converts each array element back to a string and maps it with Gson. On any exception it
     * logs, posts MSG_LOAD_FAILED and returns the entries parsed before the error.
     */
    private fun parseData(result: String): ArrayList<ProvincialCityBean> {
        val detail = ArrayList<ProvincialCityBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(
                        data.optJSONObject(i).toString(), ProvincialCityBean::class.java
                )
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    /**
     * Set once by the MSG_LOAD_DATA branch; the null check keeps a second load message from
     * starting another parse.
     */
    internal var thread: Thread? = null
    /**
     * Bound to the main looper, so isLoaded is changed on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> if (thread == null) {
                    // 在子线程中解析省市区数据
                    thread = Thread(Runnable { initJsonData() })
                    thread!!.start()
                }
                MSG_LOAD_SUCCESS -> isLoaded = true
            }
        }
    }

    /**
     * Pending handler messages are dropped, so a late load result no longer sets isLoaded. The
     * countdown is stopped and both dialogs dismissed; initView must have created the dialogs, or
     * the lateinit access throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        timer.cancel()
        brandDialog.dismiss()
        categoryDialog.dismiss()
    }

    override fun showLoadingDialog() {

    }

    override fun dismissLoadingDialog() {

    }

    /**
     * Copies each server item into a fresh bean with choose set to false, replacing the previous
     * list; earlier selections survive only in selectedCategoryList.
     */
    override fun getFirstClassifyListSuccess(classifyDataList: List<FenLeiFirstBean>) {
        categoryList.clear()
        classifyDataList!!.forEach {
            val tmpData = SupplierRegisteredCategoryOrBrandBean()
            tmpData.choose = false
            tmpData.code = it.code
            tmpData.createTime = it.createTime
            tmpData.dl = it.dl
            tmpData.id = it.id
            tmpData.logoUrl = it.logoUrl
            tmpData.name = it.name
            tmpData.parentId = it.parentId
            tmpData.remark = it.remark
            tmpData.shopId = it.shopId
            tmpData.updateTime = it.updateTime
            categoryList.add(tmpData)
        }
    }

    /**
     * Same copy as for categories, filling brandList so the brand dialog shows unchecked items.
     */
    override fun getFirstBrandListSuccess(brandDataList: List<FenLeiFirstBean>) {
        brandList.clear()
        brandDataList!!.forEach {
            val tmpData = SupplierRegisteredCategoryOrBrandBean()
            tmpData.choose = false
            tmpData.code = it.code
            tmpData.createTime = it.createTime
            tmpData.dl = it.dl
            tmpData.id = it.id
            tmpData.logoUrl = it.logoUrl
            tmpData.name = it.name
            tmpData.parentId = it.parentId
            tmpData.remark = it.remark
            tmpData.shopId = it.shopId
            tmpData.updateTime = it.updateTime
            brandList.add(tmpData)
        }
    }

    /**
     * Region strings come only from the picker, so typed text cannot satisfy this check. At least
     * one uploaded certificate picture is required, while county may stay empty.
     */
    private fun clickToSendSupplierRegister() {
        if (provincialStr == "" || cityStr == "") {
            Toast.makeText(this, "请重新选择省市县", Toast.LENGTH_SHORT).show()
            return
        }
        val map = getQualificationUrlListFromList(brandQualificationCertificateList)
        if (map.isEmpty()) {
            Toast.makeText(this, "请上传品牌资质证明照片",
                    Toast.LENGTH_SHORT).show()
            return
        }
        // Argument order follows the bean's constructor. Blank annual income becomes 0.0, and the
        // selected categories and brands go as JSON strings of id-to-name maps.
        val getSupplierRegisterBean: SupplierRegisterBean = SupplierRegisterBean(4,
                et_company_name.text.toString().trim(), companyType,
                et_contact_name.text.toString().trim(), et_user_phone.text.toString().trim(),
                et_verification_code.text.toString().trim(), et_unified_social_credit_code.text.toString().trim(),
                provincialStr, cityStr, countyStr, et_store_detailed_address.text.toString().trim(),
                tv_operator_person_name.text.toString().trim(), tv_operator_person_id.text.toString().trim(),
                businessLicenseUrl, frontSideOfIDCard, backOfIDCard, foodBusinessLicenseUrl,
                qualification, tradingType, if ("" == et_annual_income.text.toString().trim()) {
            0.0
        } else {
            et_annual_income.text.toString().trim().toDouble()
        },
                JSON.toJSONString(getCategoryOrBrandListFromList(selectedCategoryList)),
                JSON.toJSONString(getCategoryOrBrandListFromList(selectedBrandList)),
                getQualificationUrlListFromList(brandQualificationCertificateList), longitude, latitude)
        // The whole bean is serialized with fastjson into a UTF-8 JSON body; userRegisterSuccess
        // below then shows step three.
        var requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(getSupplierRegisterBean))
        presenter.userRegister(requestBody)
    }

    /**
     * Maps id to name; a repeated id keeps the later name, and a null list gives an empty map.
     */
    private fun getCategoryOrBrandListFromList(
            dataList: List<SupplierRegisteredCategoryOrBrandBean>?
    ): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap()
        dataList?.forEach {
            hashMap[it.id] = it.name
        }
        return hashMap
    }

    /**
     * Collects picUrl from brandQualificationCertificateList entries whose ifHavePic is true, so
     * the placeholder is left out. Example: [pic a, pic b, add] gives [a, b].
     */
    private fun getQualificationUrlListFromList(
            dataList: MutableList<SupplierBrandQualificationCertificateBean>
    ): MutableList<String> {
        val tmpUrlList: MutableList<String> = mutableListOf()
        brandQualificationCertificateList?.forEach {
            if (it.ifHavePic) {
                tmpUrlList.add(it.picUrl)
            }
        }
        return tmpUrlList
    }


    /**
     * Runs only when region and address are both non-blank. It then requires the licence and both
     * ID sides, toasting the first missing one, and geocodes the region text plus the address.
     */
    private fun CheckIfGetAddressToLocation() {
        val temp1 = !TextUtils.isEmpty(tv_provincial_city.text.toString().trim())
        val temp2 = !TextUtils.isEmpty(et_store_detailed_address.text.toString().trim())
        if (temp1 && temp2) {
            if ("" == businessLicenseUrl) {
                Toast.makeText(
                        this, "请上传营业执照图片",
                        Toast.LENGTH_SHORT
                ).show()
                return
            }
            if ("" == frontSideOfIDCard) {
                Toast.makeText(
                        this, "请上传身份证正面照图片",
                        Toast.LENGTH_SHORT
                ).show()
                return
            }
            if ("" == backOfIDCard) {
                Toast.makeText(
                        this, "请上传身份证背面照图片",
                        Toast.LENGTH_SHORT
                ).show()
                return
            }
            getAddressToLocation(tv_provincial_city.text.toString().trim() + et_store_detailed_address.text.toString().trim())
        }
    }

    /**
     * Filled only by the region picker and sent in the register request.
     */
    private var provincialStr: String = ""
    private var cityStr: String = ""
    private var countyStr: String = ""

    /**
     * Calls the geocode web service with JSON output, the key from Constant and the address
     * URL-encoded as UTF-8. AddressToLocationCallback, which receives this activity, handles the
     * answer asynchronously.
     */
    private fun getAddressToLocation(address: String) {
        val axiosConfigUrl = "${ConstantApi.geocodeUrl}v3/geocode/geo?output=JSON&key=${Constant.AMAP_WEB_KEY}"
        val addressUrl = "$axiosConfigUrl&address=" + URLEncoder.encode(address, "UTF-8")
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
                .url(addressUrl)
                .build()
        val call: Call = okHttpClient.newCall(request)
        call.enqueue(AddressToLocationCallback(this))
    }

    override fun userRegisterSuccess() {
        jumpToStepThree()
    }

    override fun supplierRegisteredSuccess() {

    }

    /**
     * Only RESULT_OK results are handled. Code 1003 is the system picker, whose URI becomes a file
     * path for upload; 1002 is the return from the app settings page and is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取设置权限打开的图库成功回传回来的图片
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1003 -> {
                    val uri = data?.data
                    // When getPath yields null, nothing is uploaded.
                    PictureFileUtils.getPath(this, uri)?.let { uploadImage(it) }
                    Log.e("TAG", "onActivityResult:" + PictureFileUtils.getPath(this, uri) + " ")
                }
                1002 -> {
                    Log.e("TAG", "onActivityResult: 获取设置权限")
                }

            }
        }
    }

    /**
     * For request 1001, a first result of 0 (PackageManager.PERMISSION_GRANTED) opens the system
     * picker. A denial sends the user to this app's settings page with request code 1002.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (grantResults[0] == 0) { //0表示用户同意请求
                "权限申请成功".showToast(this@ACT_SupplierRegistered)
                openPhonePhoto()
            } else {
                "请同意权限".showToast(this@ACT_SupplierRegistered)
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 1002)
            }
        }
    }
}
