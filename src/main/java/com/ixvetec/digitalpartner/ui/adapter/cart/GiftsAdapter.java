/*
 * Shows a group's gifts, one row each, through BaseQuickAdapter, which calls convert for every
 * item using the layout id the caller supplies.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.cart.Gifts;

import java.util.List;

public class GiftsAdapter extends BaseQuickAdapter<Gifts, BaseViewHolder> {

    public GiftsAdapter(List<Gifts> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gifts item) {
        helper.setText(R.id.tv_send_gift_describe, String.valueOf(item.getGoodsName()));
        helper.setText(R.id.tv_send_gift_count, "X" + item.getCount());
        // Glide loads the thumbnail and shows the default icon if the load fails; mContext is the
        // base adapter's context.
        Glide.with(mContext).load(item.getThumbnail()).error(R.mipmap.icon_load_default).into((ImageView) helper.getView(R.id.iv_img));

    }


}
