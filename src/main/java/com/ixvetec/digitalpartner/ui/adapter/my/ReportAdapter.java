/*
 * Draws a single-choice list of feedback types in which the row whose layout position matches the
 * stored position is highlighted. The stored position starts at 0, so the first row is highlighted
 * at first. setPosition does not redraw anything, so rows change only when they are rebound.
 */
package com.ixvetec.digitalpartner.ui.adapter.my;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.FeedbackTypeBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Index of the highlighted row; it is compared with each holder's layout position.
     */
    private int position = 0;

    public ReportAdapter(Context context,List<FeedbackTypeBean> data) {
        super(R.layout.item_report, data);
        this.mContext = context;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        // The selected row gets the highlighted background and teal-coloured text; every other row
        // gets the plain background and dark text. The description text is the same in both cases.
        if (getPosition() == helper.getLayoutPosition()){
            helper.getView(R.id.constant).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_report_yes));
            helper.setText(R.id.tv_report,item.getDesc());
            helper.setTextColor(R.id.tv_report, ContextCompat.getColor(mContext, R.color.color_00B2B3));
        }else {
            helper.getView(R.id.constant).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_report_no));
            helper.setText(R.id.tv_report,item.getDesc());
            helper.setTextColor(R.id.tv_report, ContextCompat.getColor(mContext, R.color.color_303333));
        }

        // Registers the container as a child view so BaseQuickAdapter's child click callback
        // receives taps on it.
        helper.addOnClickListener(R.id.constant);
    }
}
