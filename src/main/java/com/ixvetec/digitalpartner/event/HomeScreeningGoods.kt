/*
 * Bundles a price-click flag, an integer type, an id and a FenLeiInfoBean, all mutable.
 */
package com.ixvetec.digitalpartner.event

import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean

class HomeScreeningGoods(var isClickPrice:Boolean, var type: Int, var id:String, var classificationInfoBean: FenLeiInfoBean)
