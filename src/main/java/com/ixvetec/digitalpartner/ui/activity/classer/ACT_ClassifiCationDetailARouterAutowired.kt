/*
 * Copies intent extras into the public fields of ACT_ClassifiCationDetail through ARouter's
 * ISyringe hook. String, Int and Boolean fields are read directly, each falling back to the
 * field's current value. The four list fields are built from string extras by a
 * SerializationService found through ARouter; without one they keep their values and an error is
 * logged.
 */
package com.ixvetec.digitalpartner.ui.activity.classer

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.SupplierClassBean

class `ACT_ClassifiCationDetail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up on each inject call; it is null when no SerializationService is registered
        // with ARouter, which decides how the four list fields below are handled.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ACT_ClassifiCationDetail
        // Each string field passes its current value as the Bundle default, and the elvis keeps it
        // when the intent has no extras, so a missing extra leaves the activity's initializer
        // value.
        substitute.brandId = substitute.intent.getExtras()?.getString("brandId", substitute.brandId) ?: substitute.brandId
        substitute.classId = substitute.intent.getExtras()?.getString("classId", substitute.classId) ?: substitute.classId
        // Int and Boolean fields follow the same rule through the defaults of getIntExtra and
        // getBooleanExtra.
        substitute.joinType = substitute.intent.getIntExtra("joinType", substitute.joinType)
        substitute.subCategoryId = substitute.intent.getExtras()?.getString("subCategoryId", substitute.subCategoryId) ?: substitute.subCategoryId
        substitute.supplier = substitute.intent.getBooleanExtra("supplier", substitute.supplier)
        substitute.name = substitute.intent.getExtras()?.getString("name", substitute.name) ?: substitute.name
        substitute.title = substitute.intent.getExtras()?.getString("title", substitute.title) ?: substitute.title
        substitute.serviceProvideId = substitute.intent.getExtras()?.getString("serviceProvideId", substitute.serviceProvideId) ?: substitute.serviceProvideId
        substitute.categoryId = substitute.intent.getExtras()?.getString("categoryId", substitute.categoryId) ?: substitute.categoryId
        substitute.goodsId = substitute.intent.getExtras()?.getString("goodsId", substitute.goodsId) ?: substitute.goodsId

        // The string extra is turned into a typed list by the service's parseObject, and the
        // anonymous TypeWrapper subclass keeps the generic element type for it; the result
        // replaces the field.
        serializationService?.let {
            substitute.brandIdList =
                it.parseObject(substitute.intent.getStringExtra("brandIdList"), object : TypeWrapper<MutableList<String>>() {}.getType())
        } ?: run {
            Log.e("ARouter::", "You want automatic inject the field 'brandIdList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!")
        }

        serializationService?.let {
            substitute.goodsIdList =
                it.parseObject(substitute.intent.getStringExtra("goodsIdList"), object : TypeWrapper<MutableList<String>>() {}.getType())
        } ?: run {
            Log.e("ARouter::", "You want automatic inject the field 'goodsIdList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!")
        }

        serializationService?.let {
            substitute.subCategoryIdList =
                it.parseObject(substitute.intent.getStringExtra("subCategoryIdList"), object : TypeWrapper<MutableList<String>>() {}.getType())
        } ?: run {
            Log.e("ARouter::", "You want automatic inject the field 'subCategoryIdList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!")
        }

        // The activity itself fills its supplier list from a serializable "supplierList" extra
        // instead of this field.
        serializationService?.let {
            substitute.supplierList =
                it.parseObject(substitute.intent.getStringExtra("supplierList"), object : TypeWrapper<MutableList<SupplierClassBean>>() {}.getType())
        } ?: run {
            Log.e("ARouter::", "You want automatic inject the field 'supplierList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // type keeps its default of 1 when the intent has no "type" extra.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)

    }
}
