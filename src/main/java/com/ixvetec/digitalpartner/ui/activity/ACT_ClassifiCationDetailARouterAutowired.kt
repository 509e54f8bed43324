/*
 * Copies intent extras into the public fields of ACT_ClassifiCationDetail, a step the activity's
 * initData relies on. String, int and boolean extras fall back to the field's current value when
 * absent. The four list fields are read from string extras and parsed through ARouter's
 * SerializationService. That service is looked up again on every inject call, and without it each
 * list keeps its current value and an error is logged.
 */
package com.ixvetec.digitalpartner.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.SupplierClassBean

class `ACT_ClassifiCationDetail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * The target must be an ACT_ClassifiCationDetail whose intent is set, because the cast below
     * throws for any other type.
     */
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ACT_ClassifiCationDetail
        // Bundle.getString with a default returns the field's own value when the key is missing,
        // and the elvis handles an intent with no extras bundle.
        substitute.brandId = substitute.intent.extras?.getString(
            "brandId",
            substitute.brandId
        ) ?: substitute.brandId
        substitute.classId = substitute.intent.extras?.getString(
            "classId",
            substitute.classId
        ) ?: substitute.classId
        // Both joinType and supplier keep their field defaults, 0 and false, when the extra is
        // absent.
        substitute.joinType = substitute.intent.getIntExtra("joinType", substitute.joinType)
        substitute.subCategoryId = substitute.intent.extras?.getString(
            "subCategoryId",
            substitute.subCategoryId
        ) ?: substitute.subCategoryId
        substitute.supplier = substitute.intent.getBooleanExtra(
            "supplier",
            substitute.supplier
        )
        substitute.name = substitute.intent.extras?.getString(
            "name",
            substitute.name
        ) ?: substitute.name
        substitute.title = substitute.intent.extras?.getString(
            "title",
            substitute.title
        ) ?: substitute.title
        substitute.serviceProvideId = substitute.intent.extras?.getString(
            "serviceProvideId",
            substitute.serviceProvideId
        ) ?: substitute.serviceProvideId
        substitute.categoryId = substitute.intent.extras?.getString(
            "categoryId",
            substitute.categoryId
        ) ?: substitute.categoryId
        substitute.goodsId = substitute.intent.extras?.getString(
            "goodsId",
            substitute.goodsId
        ) ?: substitute.goodsId
        // The extra must be a string that the service can parse into a list of strings. It is not
        // read as a string-array extra.
        if (null != serializationService) {

            substitute.brandIdList =
                serializationService!!.parseObject(
                    substitute.intent.getStringExtra("brandIdList"),
                    object : TypeWrapper<List<String?>?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'brandIdList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        if (null != serializationService) {

            substitute.goodsIdList =
                serializationService!!.parseObject(
                    substitute.intent.getStringExtra("goodsIdList"),
                    object : TypeWrapper<List<String?>?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'goodsIdList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        if (null != serializationService) {

            substitute.subCategoryIdList =
                serializationService!!.parseObject(
                    substitute.intent.getStringExtra("subCategoryIdList"),
                    object : TypeWrapper<List<String?>?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'subCategoryIdList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        if (null != serializationService) {

            // Same parsing, with SupplierClassBean as the element type.
            substitute.supplierList =
                serializationService!!.parseObject(
                    substitute.intent.getStringExtra("supplierList"),
                    object : TypeWrapper<List<SupplierClassBean?>?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'supplierList' in class 'ACT_ClassifiCationDetail' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // type keeps its default of 1 when the extra is absent. It is later copied into the
        // request and the classification query.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
