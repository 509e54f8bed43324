/*
 * Exercises store and supplier sign-up from end to end. Each test fills a registration form as a
 * user would, through the login screen's links, dialogs, pickers and the system image picker, and
 * then reads what the stub server stored. The helpers share one pattern: a click opens the dialog
 * that ShadowDialog reports as latest, choose or tick acts on it, and waitFor polls until
 * asynchronous replies show up in views or in server.state(). Each picture is a cache file whose
 * bytes are its own name, so a stored URL can be fetched and compared byte for byte. Some tests
 * post straight to the registration endpoints and then follow how the screens and the city
 * manager's review change the account's goTo.
 */
package com.ixvetec.digitalpartner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerCustomerManagement
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerDetails
import com.ixvetec.digitalpartner.ui.activity.login.ACT_Login
import com.ixvetec.digitalpartner.ui.activity.login.ACT_SupplierRegistered
import com.ixvetec.digitalpartner.ui.activity.login.ACT_UserSigningStatus
import com.ixvetec.digitalpartner.ui.activity.login.ACT_WelcomeToJoinUs
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.stubserver.State
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RegisterTest : BackendTest() {
    /**
     * The Robolectric application, used for the cache directory and for granting the media
     * permission.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The screen that a link of the login screen opens. */
    private fun <T : Activity> fromLogin(link: Int, type: Class<T>): T {
        // Builds a fresh login screen each time. The target screen is built from the intent that
        // the link's click produced.
        val login = Robolectric.buildActivity(ACT_Login::class.java).setup().get()
        login.findViewById<View>(link).performClick()
        return Robolectric.buildActivity(type, nextScreen()).setup().get()
    }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /** Taps the items with these texts, one after the other, in the menu or picker shown last. */
    private fun choose(vararg texts: String) {
        // Collects every view in the latest dialog's window, depth-first. The dialog must have a
        // window, or the !! throws.
        val shown = views(ShadowDialog.getLatestDialog().window!!.decorView)
        // Exactly one ListView marks a picker. With none or several, the dialog is treated as a
        // menu: the single text is matched against its TextViews and clicked, and passing more
        // than one text makes single() throw. The empty let turns the click's Boolean into Unit
        // for the return.
        val picker = shown.filterIsInstance<ListView>().singleOrNull()
            ?: return shown.filterIsInstance<TextView>().first { it.text == texts.single() }.performClick().let {}
        // In a picker, each text is clicked in turn on the same ListView. A cascading region
        // choice such as province, city and area therefore depends on that ListView's adapter
        // showing the next level after each click.
        for (text in texts) {
            // first throws if the current items lack the text. performItemClick needs a view, so
            // one is made from the adapter for that position.
            val p = (0 until picker.adapter.count).first { picker.adapter.getItem(it) == text }
            picker.performItemClick(picker.adapter.getView(p, null, picker), p, p.toLong())
        }
    }

    /** Taps the field until its picker opens (the screen asks the server again while it has no list yet). */
    private fun openPicker(screen: Activity, id: Int) = waitFor {
        // Each poll clicks the field again, and polling stops once the latest dialog is showing
        // and holds a ListView.
        screen.findViewById<View>(id).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.isShowing && views(dialog.window!!.decorView).any { it is ListView }
    }

    /**
     * Flattens a view tree depth-first, listing each view before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the slot, chooses the album and hands back a picture through the system picker; the bytes sent. */
    private fun upload(screen: Activity, slot: Int, name: String, tap: () -> Unit = { screen.findViewById<View>(slot).performClick() }): ByteArray {
        // The file's content is its own name in bytes, so each uploaded picture differs from the
        // others and can be matched against the server's copy.
        val picture = File(app.cacheDir, name).apply { writeBytes(name.toByteArray()) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap()
        choose("从相册选择")
        // The album choice must have started an activity for result on this screen. receiveResult
        // answers that request with RESULT_OK and the file's Uri as data.
        val pick = shadowOf(screen).nextStartedActivityForResult
        started.nextStartedActivity // the same request, as the application saw it
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Returns the bytes handed over, so the caller can compare them with what the server
        // stored.
        return picture.readBytes()
    }

    /** Reads the agreement to its end and agrees. */
    private fun agree() {
        val dialog = ShadowDialog.getLatestDialog()
        // Scrolling the agreement WebView stands for reading it to the end before agree is tapped.
        // The assertion fails if the dialog is still open afterwards.
        dialog.findViewById<WebView>(R.id.webview_agreement).scrollTo(0, 10)
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertFalse(dialog.isShowing)
    }

    /**
     * single throws unless exactly one stored shop has that phone, so a duplicate registration
     * also fails the test.
     */
    private fun shop(phone: String): State.Shop = server.state().shops.single { it.linkPhone == phone }

    @Test
    fun storeRegistersAndGoesToSigningStatus() {
        val form = fromLogin(R.id.btn_apply_for, ACT_WelcomeToJoinUs::class.java)
        // agree runs first because the form opens with its agreement dialog as the latest dialog.
        agree()
        type(form, R.id.et_store_name, "好邻居超市")
        // Company type is a menu, so choose clicks its text. The sales department and city manager
        // are pickers filled from the server, so openPicker retries until their lists exist.
        form.findViewById<View>(R.id.tv_company_type).performClick()
        choose("会员店")
        openPicker(form, R.id.tv_sales_department)
        choose("幸福城供应链服务有限公司")
        openPicker(form, R.id.tv_the_city_manager)
        choose("李经理")
        type(form, R.id.et_enterprise_name, "好邻居商贸有限公司")
        // The region picker is opened only after the form reports isLoaded.
        waitFor { form.isLoaded }
        form.findViewById<View>(R.id.tv_provincial_city).performClick()
        choose("浙江省", "杭州市", "西湖区")
        type(form, R.id.et_store_detailed_address, "文三路 8 号")
        type(form, R.id.et_contact_name, "周老板")
        type(form, R.id.et_user_phone, "13900000011")
        form.findViewById<View>(R.id.btn_resend).performClick()
        // The code is read back from the server's record of sent codes, polled until the send
        // reaches it.
        waitFor { server.state().codes.containsKey("13900000011") }
        type(form, R.id.et_verification_code, server.state().codes["13900000011"]!!)
        // Uploads the three pictures in turn and waits for each slot's delete icon to become
        // visible before the next. pictures keeps the bytes in slot order, so pictures[0] is the
        // business license.
        val pictures = listOf(R.id.iv_business_license_uploaded_pic to R.id.iv_business_license_del,
            R.id.iv_for_store_uploaded_pic to R.id.iv_for_store_uploaded_pic_del, R.id.iv_in_store_uploaded_pic to R.id.iv_in_store_uploaded_pic_del)
            .map { (slot, done) -> upload(form, slot, "$slot.jpg").also { waitFor { visible(form, done) } } }
        form.findViewById<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        // With every field, picture and the terms box set, confirm is enabled.
        assertTrue(form.findViewById<View>(R.id.btn_confirm).isEnabled)
        form.findViewById<View>(R.id.btn_confirm).performClick()

        // Confirming opens the signing status with the new shop's id, and the same id is stored in
        // Constant.SHOPID.
        val status = nextScreen()
        assertEquals(ACT_UserSigningStatus::class.java.name, status.component!!.className)
        val shop = shop("13900000011")
        assertEquals(shop.id, status.getStringExtra("userStoreID"))
        assertEquals(shop.id, Constant.SHOPID)
        // The choices are stored as ids: type "4" for the 会员店 menu item and manager "1002" for
        // 李经理. The coordinates go with the chosen region and address.
        assertEquals(listOf("好邻居超市", "4", "1002", "好邻居商贸有限公司", "浙江省杭州市西湖区", "文三路 8 号", "周老板", "120.130396,30.259242"),
            listOf(shop.name, shop.type, shop.managerId, shop.enterpriseName, shop.province + shop.city + shop.area, shop.address, shop.linkName, shop.longitude + "," + shop.latitude))
        assertArrayEquals(pictures[0], URL(shop.licenseUrl).readBytes())
        // Right after registering, the account for this phone with "2" as its second key reads
        // goTo 2.
        assertEquals(2, server.state().account("13900000011", "2").goTo)
    }

    /** The suppliers the server holds, as a back office reads them. */
    private fun suppliers(): List<JsonObject> =
        Gson().fromJson(URL(server.baseUrl() + "basic/api/v1/hbt/supplier/list").readText(), JsonObject::class.java)
            .getAsJsonArray("data").map { it.asJsonObject }

    /**
     * Polled after uploads and step changes, since those finish asynchronously.
     */
    private fun visible(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** Fills step one of the supplier form, all but the terms box, with the region and the address given. */
    private fun supplierStepOne(form: ACT_SupplierRegistered, phone: String, region: Array<String>, address: String) {
        // Fills every step-one field except the terms box, which each caller sets or leaves as its
        // test needs.
        type(form, R.id.et_company_name, "鲜果源食品有限公司")
        form.findViewById<View>(R.id.tv_company_type).performClick()
        choose("企业")
        // The region picker is opened only after the form reports isLoaded, as in the store form.
        waitFor { form.isLoaded }
        form.findViewById<View>(R.id.tv_provincial_city).performClick()
        choose(*region)
        type(form, R.id.et_store_detailed_address, address)
        type(form, R.id.et_contact_name, "吴经理")
        type(form, R.id.et_unified_social_credit_code, "91330100MA2K000009")
        type(form, R.id.tv_operator_person_name, "吴一")
        type(form, R.id.tv_operator_person_id, "330101198801010019")
        type(form, R.id.et_user_phone, phone)
        form.findViewById<View>(R.id.btn_supplier_send_Verification).performClick()
        waitFor { server.state().codes.containsKey(phone) }
        type(form, R.id.et_verification_code, server.state().codes[phone]!!)
        // The four slots are each uploaded and then awaited through their delete icons. The slot
        // id doubles as the file name, so the contents differ.
        for ((slot, done) in listOf(R.id.rl_business_license_uploaded_pic to R.id.iv_business_license_del,
                R.id.rl_font_of_id_card_uploaded_pic to R.id.iv_font_of_id_card_del, R.id.rl_back_of_id_card to R.id.iv_back_of_id_card_del,
                R.id.rl_for_food_business_license to R.id.iv_for_food_business_license_del)) {
            upload(form, slot, "$slot.jpg")
            waitFor { visible(form, done) }
        }
    }

    /** Opens a category or brand dialog, ticks the items with these names and confirms. */
    private fun tick(form: Activity, field: Int, vararg names: String) {
        // Only rows the dialog's RecyclerView has laid out are searched. Names not found among
        // them are passed over by the filter without any error.
        form.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val items = dialog.findViewById<RecyclerView>(R.id.rv_supplier_category_or_brand)
        waitFor { items.childCount > 0 }
        (0 until items.childCount).map { items.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.tv_supplier_category_or_brand).text in names }.forEach { it.performClick() }
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun supplierRegistersInThreeSteps() {
        val form = fromLogin(R.id.btn_supplier, ACT_SupplierRegistered::class.java)
        supplierStepOne(form, "13900000022", arrayOf("广东省", "深圳市", "南山区"), "科技园 2 号")
        form.findViewById<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        // Step two shows once the first step is accepted. The terms box is set here because
        // supplierStepOne leaves it unset.
        form.findViewById<View>(R.id.btn_skip_to_the_second_step).performClick()
        waitFor { visible(form, R.id.rl_step_two) }

        form.findViewById<View>(R.id.tv_salary).performClick()
        choose("品牌商")
        form.findViewById<View>(R.id.tv_forms_of_commerce).performClick()
        choose("国内行货")
        tick(form, R.id.tv_main_category, "酒水饮料", "日化用品")
        // After ticking, the main category field shows the ticked names joined by commas.
        assertEquals("酒水饮料,日化用品", form.findViewById<TextView>(R.id.tv_main_category).text.toString())
        tick(form, R.id.tv_for_main_brand, "清泉")
        val certificates = form.findViewById<RecyclerView>(R.id.rv_supplier_brand_qualification_certificate)
        // Slot 0 is never clicked, because the custom tap clicks the first certificate row's
        // upload icon instead. The name brand.jpg gives this file its own bytes.
        val certificate = upload(form, 0, "brand.jpg") {
            certificates.getChildAt(0).findViewById<View>(R.id.iv_upload_brand_qualification_certificate).performClick()
        }
        // After the upload, the certificate list reaches two rows.
        waitFor { certificates.childCount == 2 }
        form.findViewById<View>(R.id.btn_skip_to_the_three_step).performClick()
        waitFor { visible(form, R.id.rl_step_three) }

        // The stored supplier is read through the list endpoint. The company type, qualification
        // and trading type choices are each stored as 1.
        val supplier = suppliers().single { it["linkPhone"].asString == "13900000022" }
        assertEquals("鲜果源食品有限公司 1 广东省 深圳市 南山区 科技园 2 号 1 1 113.930478 22.533191",
            listOf("enterpriseName", "companyType", "province", "city", "area", "address", "qualification", "tradingType", "longitude", "latitude")
                .joinToString(" ") { supplier[it].asString })
        // mainCategory is a JSON string mapping category ids to names, so it is parsed before the
        // comparison.
        assertEquals(mapOf("101" to "酒水饮料", "103" to "日化用品"), Gson().fromJson(supplier["mainCategory"].asString, Map::class.java))
        // There must be exactly one certificate URL, and its bytes must equal the picture handed
        // in.
        assertArrayEquals(certificate, URL(supplier.getAsJsonArray("qualificationUrl").single().asString).readBytes())
    }

    private fun post(path: String, json: String): JsonObject {
        // Setting doOutput and writing a body makes HttpURLConnection send a POST. Reading
        // inputStream throws on an HTTP error status, which fails the test.
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        http.outputStream.use { it.write(json.toByteArray()) }
        return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java)
    }

    @Test
    fun storeFormNeedsTermsAndPictures() {
        val form = fromLogin(R.id.btn_apply_for, ACT_WelcomeToJoinUs::class.java)
        // Every text field is filled, but no pictures and no region are set, so confirm stays
        // disabled even with the terms checked.
        form.findViewById<View>(R.id.tv_company_type).performClick()
        choose("伙伴店(10家门店以下)")
        for ((field, text) in listOf(R.id.et_store_name to "小林超市", R.id.et_enterprise_name to "小林商行", R.id.et_store_detailed_address to "建国路 1 号",
                R.id.et_contact_name to "林老板", R.id.et_user_phone to "13900000044", R.id.et_verification_code to "123456")) type(form, field, text)
        val confirm = form.findViewById<View>(R.id.btn_confirm)
        val terms = form.findViewById<CheckBox>(R.id.check_box_agree_terms)
        terms.isChecked = true
        assertFalse(confirm.isEnabled)
        // The region, picked last, completes the form.
        waitFor { form.isLoaded }
        form.findViewById<View>(R.id.tv_provincial_city).performClick()
        choose("北京市", "北京市", "朝阳区")
        // Picking the region enables confirm.
        assertTrue(confirm.isEnabled)
        // Unchecking and rechecking the terms toggles confirm, so the button follows the box as
        // well as the fields.
        terms.isChecked = false
        assertFalse(confirm.isEnabled)
        terms.isChecked = true
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The click shows a toast asking for the business license picture, and no shop with this
        // phone is stored.
        assertEquals("请上传营业执照图片", ShadowToast.getTextOfLatestToast())
        assertTrue(server.state().shops.none { it.linkPhone == "13900000044" })
    }

    @Test
    fun supplierStepOneNeedsTermsAndAKnownAddress() {
        val form = fromLogin(R.id.btn_supplier, ACT_SupplierRegistered::class.java)
        supplierStepOne(form, "13900000055", arrayOf("浙江省", "宁波市", "海曙区"), "中山路 1 号")
        val next = form.findViewById<View>(R.id.btn_skip_to_the_second_step)
        // Step one is complete except for the terms box, so next stays disabled until the box is
        // checked.
        assertFalse(next.isEnabled)
        form.findViewById<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        assertTrue(next.isEnabled)
        // A region that the geocoder has no place for (the picker offers only known ones).
        form.findViewById<TextView>(R.id.tv_provincial_city).text = "江苏省南京市玄武区"
        // The region text is set straight on the view, bypassing the picker.
        next.performClick()
        // The toast is awaited because it arrives asynchronously, and afterwards the form is still
        // on step one.
        waitFor { ShadowToast.getTextOfLatestToast() == "请填写正确的地址" }
        assertTrue(visible(form, R.id.rl_step_one))
        assertFalse(visible(form, R.id.rl_step_two))
    }

    /** Opened with its shop id, as the signing status' "update data" opens it for a shop registered where the geocoder knows no place. */
    @Test
    fun editedStoreIsPrefilledAndUpdated() {
        // A code is sent first so that the server has one to put into the registration body.
        post("basic/api/v1/hbt/user/sendValidateCode", """{"phoneNumber": "13900000066"}""")
        val registered = post("basic/api/v1/hbt/user/userRegister", """{"linkPhone": "13900000066", "code": "${server.state().codes["13900000066"]}",
            "name": "老街便利店", "enterpriseName": "老街商行", "linkName": "孙老板", "isStore": "2", "province": "江苏省", "city": "南京市",
            "area": "玄武区", "address": "中山路 5 号", "licenseUrl": "l", "shopHeadUrl": "h", "showUrl": "s"}""")
        // Saves the returned user; the form is then opened through the router with
        // Constant.SHOPID.
        Constant.saveUserInfo(Gson().fromJson(registered["data"], UserBean::class.java))
        // The shop count taken here shows later that confirming changed this shop instead of
        // adding one.
        val shops = server.state().shops.size
        ArouteHelper.goWelcomeToJoinUs(Constant.SHOPID)!!.navigation()
        val form = Robolectric.buildActivity(ACT_WelcomeToJoinUs::class.java, nextScreen()).setup().get()
        val name = form.findViewById<EditText>(R.id.et_store_name)
        // The prefill arrives from the server, so the name field is polled first. The company type
        // reads back as its menu text, and the region as one joined string.
        waitFor { name.text.isNotEmpty() }
        assertEquals("老街便利店 伙伴店 江苏省南京市玄武区 中山路 5 号 孙老板 13900000066",
            listOf(R.id.et_store_name, R.id.tv_company_type, R.id.tv_provincial_city, R.id.et_store_detailed_address, R.id.et_contact_name, R.id.et_user_phone)
                .joinToString(" ") { form.findViewById<TextView>(it).text })
        // For this prefilled region, the address toast appears without any further action.
        waitFor { ShadowToast.getTextOfLatestToast() == "请填写正确的地址" }

        name.setText("老街好邻居便利店")
        // A fresh code is requested and typed in before confirming the edit.
        form.findViewById<View>(R.id.btn_resend).performClick()
        waitFor { server.state().codes.containsKey("13900000066") }
        type(form, R.id.et_verification_code, server.state().codes["13900000066"]!!)
        form.findViewById<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        form.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(ACT_UserSigningStatus::class.java.name, nextScreen().component!!.className)
        // The count is unchanged and the stored name is the edited one.
        assertEquals(shops, server.state().shops.size)
        assertEquals("老街好邻居便利店", shop("13900000066").name)
    }

    /** A registered store waits for its city manager, who refuses it with a reason and, once its data is sent again, approves it. */
    @Test
    fun registeredStoreIsReviewedByItsCityManager() {
        // A JSON fragment without braces, reused for the first registration and for sending the
        // data again.
        val store = """"linkPhone": "13900000077", "name": "街角烟酒店", "enterpriseName": "街角商行", "linkName": "钱老板", "isStore": "4",
            "serviceProviderId": "3001", "cityManagerId": "1002", "province": "浙江省", "city": "杭州市", "area": "西湖区", "address": "文三路 9 号",
            "licenseUrl": "l", "shopHeadUrl": "h", "showUrl": "s""""
        post("basic/api/v1/hbt/user/sendValidateCode", """{"phoneNumber": "13900000077"}""")
        val owner = Gson().fromJson(post("basic/api/v1/hbt/user/userRegister",
            """{$store, "code": "${server.state().codes["13900000077"]}"}""")["data"], UserBean::class.java)
        Constant.saveUserInfo(owner)
        // The returned owner's goTo and shopId open the signing status. Its title reads 资料审核 while
        // the store waits for review.
        ArouteHelper.goUserSigningStatus(owner.goTo, owner.shopId)!!.navigation()
        val status = Robolectric.buildActivity(ACT_UserSigningStatus::class.java, nextScreen()).setup().get()
        waitFor { status.findViewById<TextView>(R.id.tv_store_name).text == "街角烟酒店" }
        assertEquals("资料审核", status.findViewById<TitleBar>(R.id.titlebar).centerTx!!.text)

        /** The manager opens the store in his pending tab and agrees, or refuses with the reason. */
        fun review(reason: String?) {
            signInCityManager()
            ArouteHelper.goCityManagerCustomerManagement("", "")!!.navigation()
            val list = Robolectric.buildActivity(ACT_CityManagerCustomerManagement::class.java, nextScreen()).setup().get()
            // Tab 1 is selected. Its fragment is then found by the cid argument "2", not by
            // position.
            list.findViewById<TabLayout>(R.id.tl_customer_tab).getTabAt(1)!!.select()
            val pending = list.supportFragmentManager.fragments.first { it.arguments?.getString("cid") == "2" }
            lateinit var row: View
            // Polls until the pending fragment's list has laid out a row with this store's name,
            // and keeps that row for the click.
            waitFor {
                val rows = pending.view?.findViewById<RecyclerView>(R.id.recyclerView)
                rows?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
                    .firstOrNull { it.findViewById<TextView>(R.id.tv_store_name)?.text == "街角烟酒店" }?.also { row = it } != null
            }
            row.performClick()
            val details = Robolectric.buildActivity(ACT_CustomerDetails::class.java, nextScreen()).setup().get()
            waitFor { details.findViewById<TextView>(R.id.tv_store_name).text == "街角烟酒店" }
            // With no reason, the agree button is used. Setting a null reason then leaves the
            // field empty, since TextView.setText(null) shows an empty text.
            details.findViewById<View>(if (reason == null) R.id.btn_agree else R.id.btn_disagree).performClick()
            details.findViewById<EditText>(R.id.et_reason).setText(reason)
            details.findViewById<View>(R.id.btn_confirm_to_submit).performClick()
            // The detail screen finishes once the decision has been sent.
            waitFor { details.isFinishing }
        }

        review("缺少门内照")
        // autoRefresh reloads the status screen, which then shows the refusal title, the reason
        // and the update button. The account's goTo is now 3.
        status.findViewById<SmartRefreshLayout>(R.id.sr_signing_status).autoRefresh()
        waitFor { status.findViewById<View>(R.id.tv_reson).isShown }
        assertEquals("注册结果 缺少门内照", "${status.findViewById<TitleBar>(R.id.titlebar).centerTx!!.text} ${status.findViewById<TextView>(R.id.tv_reson).text}")
        assertTrue(status.findViewById<View>(R.id.btn_goto_update_data).isShown)
        assertEquals(3, server.state().account("13900000077", "2").goTo)

        // The data sent again, as the form in edit mode sends it, goes back to the manager's pending tab.
        post("basic/api/v1/hbt/user/sendValidateCode", """{"phoneNumber": "13900000077"}""")
        // Sends the same store fields again, this time with the owner's userId and shopId.
        post("basic/api/v1/hbt/user/userRegister", """{$store, "code": "${server.state().codes["13900000077"]}", "userId": "${owner.userId}", "shopId": "${owner.shopId}"}""")
        review(null)
        status.findViewById<SmartRefreshLayout>(R.id.sr_signing_status).autoRefresh()
        // After approval, the refresh leads to the main screen and goTo becomes 7.
        assertEquals(ACT_Main::class.java.name, nextScreen().component!!.className)
        assertEquals(7, server.state().account("13900000077", "2").goTo)
    }
}
