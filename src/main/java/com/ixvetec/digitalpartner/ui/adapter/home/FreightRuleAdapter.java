/*
 * Shows a list of freight configuration entries, where each row lists the cities it covers and a
 * nested two-column grid of freight amounts. onBindViewHolder builds the city text from the bean's
 * city list. It then turns the bean's map of freight keys to money into FerightItemBean items
 * stored in the holder's own list. That list is read by a nested FreightAdapter, which is created
 * with its grid layout on the holder's first bind and only notified on later binds.
 */
package com.ixvetec.digitalpartner.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.home.FerightItemBean;
import com.ixvetec.digitalpartner.bean.home.HomeDetailFreightBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FreightRuleAdapter extends RecyclerView.Adapter<FreightRuleAdapter.AreaAdapter> {
    private List<HomeDetailFreightBean.ConfigBean> data;
    private Context mContext;

    public FreightRuleAdapter(List<HomeDetailFreightBean.ConfigBean> data, Context mContext){
        this.data = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AreaAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaAdapter(LayoutInflater.from(mContext).inflate(R.layout.item_freight_rule, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AreaAdapter holder, int position) {
        HomeDetailFreightBean.ConfigBean bean = data.get(position);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins every city as province-city, separated by "、" with none after the last: two cities
        // (A,B) and (C,D) give "A-B、C-D".
        for (int i = 0; i < bean.getCitys().size(); i++) {
            stringBuilder.append(bean.getCitys().get(i).getProvinceName() + "-" + bean.getCitys().get(i).getCityName());
            if (i != bean.getCitys().size() - 1) {
                stringBuilder.append("、");
            }
            holder.tvCity.setText(stringBuilder);
        }
        // Holders are recycled, so the previous row's items are cleared first; the list is
        // refilled in place because the nested adapter keeps a reference to this same instance.
        holder.list.clear();
        Set<String> keys = bean.getFerightItem().keySet();
        // Items follow the key set's iteration order, one grid cell per map entry.
        for (String key : keys) {
            FerightItemBean item = new FerightItemBean();
            item.setFreight(key);
            item.setMoney(bean.getFerightItem().get(key));
            holder.list.add(item);
        }
        // On a holder's first bind the nested adapter and grid are attached; after that the
        // adapter already points at holder.list, so a notify is enough.
        if (holder.freightAdapter == null) {
            holder.freightAdapter = new FreightAdapter(holder.list, mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            holder.rvMoney.setLayoutManager(manager);
            holder.rvMoney.setAdapter(holder.freightAdapter);
            holder.freightAdapter.notifyDataSetChanged();
        } else {
            holder.freightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class AreaAdapter extends RecyclerView.ViewHolder{
        private AppCompatTextView tvCity;
        private RecyclerView rvMoney;
        /**
         * Owned by the holder and shared with its FreightAdapter, so it must be mutated rather
         * than reassigned.
         */
        private ArrayList<FerightItemBean> list = new ArrayList<>();
        private FreightAdapter freightAdapter;

        public AreaAdapter(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city);
            rvMoney = itemView.findViewById(R.id.rv_money);
        }
    }
}
