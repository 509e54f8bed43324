/*
 * Binds a list of FerightItemBean to rows inflated from item_freight_money. Each holder finds its
 * two text views once, at creation, and keeps them for every later bind. The list is stored by
 * reference, so later changes to it show only after the adapter is notified.
 */
package com.ixvetec.digitalpartner.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.home.FerightItemBean;
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil;

import java.util.List;

/**
 * The freight entries of one freight rule: each shows its label and its money.
 */
public class FreightAdapter extends RecyclerView.Adapter<FreightAdapter.FreightHolder> {
    private List<FerightItemBean> data;
    private Context mContext;

    public FreightAdapter(List<FerightItemBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public FreightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while leaving the actual adding to RecyclerView.
        return new FreightHolder(LayoutInflater.from(mContext).inflate(R.layout.item_freight_money, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FreightHolder holder, int position) {
        FerightItemBean item = data.get(position);
        holder.tvFreight.setText(item.getFreight());
        // The str_cart_money text is placed directly before the amount formatted by
        // MoneyHelperUtil.decimal, with nothing in between.
        holder.tvMoney.setText(mContext.getString(R.string.str_cart_money) + MoneyHelperUtil.INSTANCE.decimal(item.getMoney()));
    }

    @Override
    public int getItemCount() {
        // data must not be null, because size is called on it with no check.
        return data.size();
    }

    public static class FreightHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvFreight;
        private AppCompatTextView tvMoney;

        public FreightHolder(View itemView) {
            super(itemView);
            tvFreight = itemView.findViewById(R.id.tv_freight);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
