/*
 * Shows product detail attributes as title and value rows. setData turns a GoodsDetail into six
 * rows in a fixed order and replaces missing values with a placeholder. It then hands the rebuilt
 * list to the adapter through setNewData, and convert binds it row by row.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.GoodsDetail
import com.ixvetec.digitalpartner.bean.home.HomeDetailShopInfoBean

class HomeDetailShopInfoAdapter(layoutId: Int) : BaseQuickAdapter<HomeDetailShopInfoBean, BaseViewHolder>(layoutId) {
    /**
     * Reused on each setData call, where it is cleared and refilled rather than replaced, so
     * getList keeps returning the same object.
     */
    var list: MutableList<HomeDetailShopInfoBean> = arrayListOf()
    override fun convert(helper: BaseViewHolder, item: HomeDetailShopInfoBean?) {
        if (item == null) {
            return
        }
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_content, item.name)
    }

    fun getList(): ArrayList<HomeDetailShopInfoBean> {
        // The cast holds while list is still the ArrayList it was created as.
        return list as ArrayList<HomeDetailShopInfoBean>
    }

    fun setData(goodsDetail: GoodsDetail) {
        val codeBean = HomeDetailShopInfoBean(
            "条形码：", goodsDetail.goodsCode
        )
        val brandBean = HomeDetailShopInfoBean(
            "商品品牌：", goodsDetail.brandName
        )
        val placeBean = HomeDetailShopInfoBean(
            "商品产地：", goodsDetail.originPlace
        )
        val unitBean = HomeDetailShopInfoBean(
            "基本单位：", goodsDetail.unitName
        )
        val sortBean = HomeDetailShopInfoBean(
            "分类：", goodsDetail.categoryName
        )

        // Shelf life is always turned into text, for example 30 becomes "30天", so only the first
        // five rows can reach the null check below.
        val lifeBean = HomeDetailShopInfoBean(
            "保质期：", goodsDetail.shelfLife.toString() + "天"
        )
        list.clear()
        list.add(codeBean)
        list.add(brandBean)
        list.add(placeBean)
        list.add(unitBean)
        list.add(sortBean)
        list.add(lifeBean)

        for (i in 0 until list.size) {
            if (list[i].name == null) {
                list[i].name = "无"
            }
        }

        this.setNewData(list)
    }
}
