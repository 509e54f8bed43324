/*
 * Shows user messages. Release time and name are shown as plain text, and the content is rendered
 * as HTML with images through RichTextUtils.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.UserMessageDetailBean
import com.ixvetec.digitalpartner.utils.RichTextUtils

class ADA_UserMessage(layoutId: Int) :
    BaseQuickAdapter<UserMessageDetailBean, BaseViewHolder>(layoutId) {
    /**
     * item is declared non-null, and only a null helper skips binding.
     */
    override fun convert(helper: BaseViewHolder?, item: UserMessageDetailBean) {
      if (helper!=null){
          helper.setText(R.id.tv_user_message_time,item.releaseTime)
          helper.setText(R.id.tv_user_message_title,item.name)
          // The raw content string is handed to RichTextUtils, which renders it into the content
          // TextView.
          RichTextUtils.showRichHtmlWithImageContent(helper.getView<TextView>(R.id.tv_user_message_content),item.content)
      }
    }
}
