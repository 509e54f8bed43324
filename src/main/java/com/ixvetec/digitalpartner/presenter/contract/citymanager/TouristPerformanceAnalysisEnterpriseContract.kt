/*
 * Report pair: the Presenter requests a shop report detail page and a brand list, and the View
 * gets the detail bean, a failure signal or an ArrayList of brands.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.ShopReportDetailBean
import com.ixvetec.digitalpartner.bean.TouristBrandListBean
import com.ixvetec.modulebase.mvp.IView

interface TouristPerformanceAnalysisEnterpriseContract {
    interface Presenter {
        /**
         * type is the only nullable parameter; all others, including the date range and brandId,
         * must be non-null.
         */
        fun getShopReportDetailData(shopId: String, managerId: String, pageNum: Int, dateType: Int, startDate: String, endDate: String, brandId: String, type : Int?)
        fun getTouristPerformanceAnalysisBrandListData()
    }

    interface View : IView {
        fun getShopReportDetailDataSuccess(data: ShopReportDetailBean)
        fun getShopReportDetailDataFailed()
        fun getTouristPerformanceAnalysisBrandListDataSuccess(data: ArrayList<TouristBrandListBean>)
    }
}
