/*
 * Pairs brand and category lists, each defaulting to an empty list.
 */
package com.ixvetec.digitalpartner.bean.fenlei

data class FenLeiListBean(
  val brandList: List<BrandBean> = ArrayList(),
  val goodsClassifyList: List<GoodsClassify> = ArrayList()
)
