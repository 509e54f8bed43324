/*
 * Binds each promotional gift's name and thumbnail into an item_shopping_threed row through
 * BaseQuickAdapter's convert callback.
 */
package com.ixvetec.digitalpartner.ui.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.home.GoodsSendInfo;

import java.util.List;

public class PromotionGiftAdapter extends BaseQuickAdapter<GoodsSendInfo, BaseViewHolder> {

    public PromotionGiftAdapter(List<GoodsSendInfo> data) {
        super(R.layout.item_shopping_threed, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSendInfo item) {
        // Appending "" turns the name into a String, so a null name shows as the text "null".
        holder.setText(R.id.tv_send_gift_describe, item.getGoodsName() + "");
        // The default icon is shown when the thumbnail fails to load.
        Glide.with(mContext)
                .load(item.getThumbnail())
                .error(R.mipmap.icon_load_default)
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
