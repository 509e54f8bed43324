/*
 * Fills each menu row from a UserMyBean with a title and an icon.
 */
package com.ixvetec.digitalpartner.ui.adapter.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.UserMyBean

class ADA_User_My(data: Int) : BaseQuickAdapter<UserMyBean, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder?, item: UserMyBean?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_title, item.text)
            // url is passed as a drawable resource id, not loaded from the network.
            helper.setImageResource(R.id.iv_img, item.url)
        }
    }
}
