/*
 * View-only interface for goods: brand and classify-tree callbacks, success signals for add and
 * delete, and three callbacks that each receive a CustomerGoodBean.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.CustomerGoodBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBean
import com.ixvetec.modulebase.mvp.IView

interface CustomerView : IView {
    fun getBrandList(data: ProprietaryOrSupplierGoodsBrandBean)
    fun getClasserList(data: ProprietaryOrSupplierGoodsClassifyTreeBean)
    /**
     * An empty supply-goods result has its own callback rather than passing an empty bean to
     * getSupplyGoodListSuccess.
     */
    fun getSupplyGoodSuccessEmpty()
    fun getSupplyGoodListSuccess(data: CustomerGoodBean)
    fun addSuccess()
    fun deleteSuccess()
    fun deleteSupplySuccess()
    fun onError()
    fun getCustomerGoodSuccess(data: CustomerGoodBean)
    fun getAddGoodListSuccess(data: CustomerGoodBean)

}
