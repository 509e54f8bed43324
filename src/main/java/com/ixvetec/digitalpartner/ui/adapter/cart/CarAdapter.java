/*
 * Builds the outer level of the shopping cart list, one row per shop entry in data, and each row
 * holds its own nested CartGroupAdapter for that shop's groups. Binding a row copies the shop's
 * groups into the holder's list and refreshes the nested adapter. It sets the shop selection icon
 * from the shopName state map and shows either the provider name or the provider code. The goods
 * map and the four goods listeners are not used here; they are handed down to each nested adapter.
 * Shop clicks go out through ShopNameOnClickListener.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.cart.Goods;
import com.ixvetec.digitalpartner.bean.cart.Groups;
import com.ixvetec.digitalpartner.bean.cart.JsonRootBean;
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    /**
     * Selection state keyed by provider id: 1 draws the chosen icon, 0 the unchosen one, and any
     * other value the none icon.
     */
    private Map<String,Integer> shopName;
    private List<JsonRootBean> data;
    private Context mContext;
    /**
     * The same map reference is given to each nested adapter when it is created, so replacing it
     * through setmMaps reaches only adapters created afterwards.
     */
    private Map<String, Goods> mMaps;
    private int type;
    private GoodsAdapter.OnEditGoodClickListener onEditGoodClickListener;
    private GoodsAdapter.OnGoodClickListener onGoodClickListener;
    private GoodsAdapter.OnAddGoodClickListener onAddGoodListener;
    private GoodsAdapter.OnCutDownClickListener onCutDownListener;
    private ShopNameOnClickListener shopNameOnClickListener;
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public Map<String, Goods> getmMaps() {
        return mMaps;
    }

    public void setmMaps(Map<String, Goods> mMaps) {
        this.mMaps = mMaps;
    }

    public CarAdapter(Map<String, Goods> maps,Map<String,Integer> shopName,
                      List<JsonRootBean> data, Context mContext,
                      GoodsAdapter.OnGoodClickListener onGoodClickListener,GoodsAdapter.OnAddGoodClickListener onAddGoodListener,
                      GoodsAdapter.OnCutDownClickListener onCutDownListener,GoodsAdapter.OnEditGoodClickListener onEditGoodClickListener) {
        this.data = data;
        this.mMaps = maps;
        this.shopName=shopName;
        this.mContext = mContext;
        this.onEditGoodClickListener = onEditGoodClickListener;
        this.onGoodClickListener = onGoodClickListener;
        this.onAddGoodListener = onAddGoodListener;
        this.onCutDownListener = onCutDownListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_first, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JsonRootBean jsonRootBean = data.get(position);
        // The holder keeps one list for its whole life and refills it, so the nested adapter built
        // with that list sees the new groups after notifyDataSetChanged.
        holder.groups.clear();
        holder.groups.addAll(jsonRootBean.getGroups());
        // The nested adapter and its layout are set up only on the holder's first bind; later
        // binds reuse them and only refresh the data.
        if (holder.adapter == null) {
            holder.adapter = new CartGroupAdapter(position, mMaps,jsonRootBean.getProprietary(), holder.groups,mContext, onGoodClickListener,
                    onAddGoodListener, onCutDownListener, onEditGoodClickListener);
            holder.adapter.setProprietary(jsonRootBean.getProprietary());
            RecycleViewMangerUtil.INSTANCE.setRecycleViewLl(holder.mRvGroup, mContext, RecyclerView.VERTICAL, holder.adapter);
        }
        // Set again on every bind because the shop's proprietary flag can differ from the one the
        // nested adapter was built with.
        holder.adapter.setProprietary(jsonRootBean.getProprietary());
        holder.adapter.notifyDataSetChanged();


        // 店铺选择按钮状态
        if (shopName.containsKey(jsonRootBean.getProviderId())) {
            if (shopName.get(jsonRootBean.getProviderId())==1) {
                holder.ib.setImageDrawable(mContext.getDrawable(R.mipmap.icon_shopping_choice));
            } else if (shopName.get(jsonRootBean.getProviderId())==0){
                holder.ib.setImageDrawable(mContext.getDrawable(R.mipmap.icon_shopping_unchoice));
            }else{
                holder.ib.setImageDrawable(mContext.getDrawable(R.mipmap.icon_shopping_none));
            }
        } else {
            // A provider missing from the map gets the unchosen icon only while the map is empty;
            // otherwise the icon keeps whatever this holder last showed.
            if(shopName.isEmpty()){
                holder.ib.setImageDrawable(mContext.getDrawable(R.mipmap.icon_shopping_unchoice));
            }
        }

        // Proprietary shops show the provider name with the proprietary icon, and the others show
        // the provider code with the other icon.
        if(jsonRootBean.getProprietary()){
            holder.mTvShopName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_is_proprietary,0, 0, 0);
            holder.mTvShopName.setText(jsonRootBean.getProviderName());
        }else{
            holder.mTvShopName.setText(jsonRootBean.getProviderCode());
            holder.mTvShopName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_not_proprietary,0, 0, 0);
        }

        // The row and the button report the same provider id and the position captured at bind
        // time. Clicks do nothing until setShopNameOnClickListener has been called.
        holder.rlShopName.setOnClickListener(v->{
            if(shopNameOnClickListener!=null){
                shopNameOnClickListener.shopNameClickListener(data.get(position).getProviderId(),position);
            }
        });

        holder.ib.setOnClickListener(v->{
            if(shopNameOnClickListener!=null){
                shopNameOnClickListener.shopNameClickListener(data.get(position).getProviderId(),position);
            }
        });




    }

    public void setShopNameOnClickListener(ShopNameOnClickListener shopNameOnClickListener) {
        this.shopNameOnClickListener = shopNameOnClickListener;
    }

    public interface ShopNameOnClickListener{
        void shopNameClickListener(String providerId,int position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one shop row's views together with its own group list and nested adapter, which live
     * as long as the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRvGroup;
        private AppCompatTextView mTvShopName;
        private List<Groups> groups = new ArrayList<>();
        private AppCompatImageButton ib;
        private CartGroupAdapter adapter;

        private RelativeLayout mRlMaxCount;
        private RelativeLayout rlShopName;

        // 购物车第一层 数据
        public ViewHolder(View view) {
            super(view);
            mTvShopName = view.findViewById(R.id.tv_shop_name);
            mRvGroup = view.findViewById(R.id.rv_cart_group);
            rlShopName = view.findViewById(R.id.rl_shop_name);
            ib=view.findViewById(R.id.ib_shop_name);
            mRlMaxCount=view.findViewById(R.id.rl_max_count);
        }
    }


    /**
     * Each position gets its own view type, so RecyclerView only rebinds a holder at the position
     * it was created for. This keeps the position given to the nested adapter at creation in step
     * with the row.
     */
    public int getItemViewType(int position) {
        return position;
    }


}
