/*
 * Declares the view callbacks that the tourist performance, shop performance and shop-name
 * presenters call back into. View receives tourist totals, brand data and HBT shop data, ShopView
 * receives paged shop performance, and ShopNameView receives brand lists and shop names.
 * NotPlaceView's show-data callbacks also carry a list position and a show flag alongside the
 * loaded data. The onError methods that take a type let a presenter say which kind of failure
 * happened; ShopPerformancePresenter, for example, passes 0.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.bean.HBTBrandListBean
import com.ixvetec.digitalpartner.bean.HBTPlaceShopBean
import com.ixvetec.digitalpartner.bean.HBTShopBean
import com.ixvetec.digitalpartner.bean.HBTShopListBean
import com.ixvetec.digitalpartner.bean.ShopNameBean
import com.ixvetec.digitalpartner.bean.TouristBrandBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceShopBean
import com.ixvetec.modulebase.mvp.IView

interface TouristPerformanceContract : IView {

    interface View : IView {
        fun getTouristData(data: TouristPerformanceBean)
        fun getBrand(data: TouristBrandBean)
        fun getHBTShopData(data: HBTShopBean)
        fun onError(type: Int)
    }

    interface ShopView : IView {
        fun getShopData(data: TouristPerformanceShopBean)
        fun onError(type: Int)
    }

    interface NotPlaceView : IView {
        fun getHBTBrandList(data: ArrayList<HBTBrandListBean>)
        fun getHBTShopList(data: HBTShopListBean)
        fun getHBTShowData(data: HBTPlaceShopBean, position: Int, show: Boolean)
        fun getNotPlaceData(data: HBTShopListBean)
        fun getNotPlaceShowData(data:HBTPlaceShopBean,position: Int,show: Boolean)
        fun onError()
    }


    interface ShopNameView:IView{
        fun getHBTBrandList(data: ArrayList<HBTBrandListBean>?)
        fun getShopNameData(data: ShopNameBean?)
        fun onError()
    }


}
