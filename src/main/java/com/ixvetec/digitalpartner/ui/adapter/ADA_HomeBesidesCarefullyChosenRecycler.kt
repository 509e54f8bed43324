/*
 * Lists classification goods feed rows in a multi-type quick adapter and hands all row binding to
 * HomeClassificationInfoViewHolder. The category id, fragment, classification info bean and
 * context are the same for every row and are passed along with each row's item on every bind.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HomeBesidesCarefullyChosenParentRecyclerViewBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.ui.helper.HomeClassificationInfoViewHolder

class ADA_HomeBesidesCarefullyChosenRecycler(private val context: Context,
                                             fra: Fragment
    , private val cid: String
    , private val infoBean: FenLeiInfoBean
    , data: MutableList<HomeBesidesCarefullyChosenParentRecyclerViewBean>)
    :BaseMultiItemQuickAdapter<HomeBesidesCarefullyChosenParentRecyclerViewBean, BaseViewHolder>(data) {
    private val fragment = fra

    init {
        // VIEW_SCCREEN_GOODS_FEEDS (0) is the only registered item type, so each item must report it to get a
        // layout.
        addItemType(HomeBesidesCarefullyChosenParentRecyclerViewBean.VIEW_SCCREEN_GOODS_FEEDS, R.layout.item_home_classification_info)
    }

    override fun convert(helper: BaseViewHolder?, item: HomeBesidesCarefullyChosenParentRecyclerViewBean) {

        // A null helper makes the subject null, which matches no branch, so nothing is bound; the
        // holder object created on each bind is not kept.
        when(helper?.itemViewType) {
            HomeBesidesCarefullyChosenParentRecyclerViewBean.VIEW_SCCREEN_GOODS_FEEDS -> HomeClassificationInfoViewHolder(helper, cid, fragment, item, infoBean, mContext)
        }

    }
}
