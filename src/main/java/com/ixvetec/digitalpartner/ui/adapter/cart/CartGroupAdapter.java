/*
 * Builds the second level of the cart for one shop, one row per group, and each row has an
 * optional promotion banner, an optional gift list and a goods list. The parent CarAdapter creates
 * it with the shop's index, the shared goods map and the goods listeners, and it resets the
 * proprietary flag before each refresh. Each holder owns its gift and goods lists and creates its
 * GiftsAdapter and GoodsAdapter once. It refills those lists on every bind, so the nested adapters
 * always read the holder's current data. The shop index, map and listeners are passed through to
 * GoodsAdapter.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.cart.Gifts;
import com.ixvetec.digitalpartner.bean.cart.Goods;
import com.ixvetec.digitalpartner.bean.cart.Groups;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartGroupAdapter extends RecyclerView.Adapter<CartGroupAdapter.ViewHolder> {

    private List<Groups> data;

    private Context mContext;

    private Map<String, Goods> mMaps;

    /**
     * Boxed flag that is read through getProprietary and handed to the goods adapter on every
     * bind.
     */
    private Boolean proprietary;

    /**
     * Index of the parent shop row, set at construction and given to every goods adapter this
     * instance creates.
     */
    private int firstPosition;

    private int type;

    private ShopNameOnClickListener shopNameOnClickListener;

    private GoodsAdapter.OnEditGoodClickListener onEditGoodClickListener;
    private GoodsAdapter.OnGoodClickListener onGoodClickListener;
    private GoodsAdapter.OnAddGoodClickListener onAddGoodListener;
    private GoodsAdapter.OnCutDownClickListener onCutDownListener;




    public Boolean getProprietary() {
        return proprietary;
    }

    public void setProprietary(Boolean proprietary) {
        this.proprietary = proprietary;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CartGroupAdapter(int position,
                            Map<String, Goods> goods,
                            Boolean proprietary,
                            List<Groups> list,
                            Context mContext,
                            GoodsAdapter.OnGoodClickListener onGoodClickListener,
                            GoodsAdapter.OnAddGoodClickListener onAddGoodListener,
                            GoodsAdapter.OnCutDownClickListener onCutDownListener,
                            GoodsAdapter.OnEditGoodClickListener onEditGoodClickListener
    ) {

        this.data = list;
        this.mMaps =goods;
        this.proprietary=proprietary;
        this.firstPosition=position;
        this.mContext = mContext;
        this.onEditGoodClickListener = onEditGoodClickListener;
        this.onGoodClickListener = onGoodClickListener;
        this.onAddGoodListener = onAddGoodListener;
        this.onCutDownListener = onCutDownListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_second, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Groups groups = data.get(position);
        // A group without a label hides the whole banner, tips included.
        if (groups.getLabel() == null ) {
            holder.mRl_add_on_item.setVisibility(View.GONE);
        } else {
            holder.mRl_add_on_item.setVisibility(View.VISIBLE);
            // A null tip clears the text from this holder's previous bind.
            if (groups.getTips() != null) {
                holder.mTvGetTime.setText(groups.getTips());
            } else {
                holder.mTvGetTime.setText("");
            }
            if (groups.getLabel() != null) {
                holder.mTvDiscount.setText(groups.getLabel());
            }
        }

        //是否赠品
        if(groups.getGifts()==null){ //无赠品
            holder.mRvGift.setVisibility(View.GONE);
        }else{ //有赠品信息
            //如果没有赠品信息 隐藏赠品列表
            if(groups.getGifts().size()==0){
                holder.mRvGift.setVisibility(View.GONE);
            }else{
                holder.mRvGift.setVisibility(View.VISIBLE);
            }
            // The gift list is refilled even when it is empty, so a reused holder's gift adapter
            // drops the gifts of its previous group. A null gift list instead leaves those gifts
            // in place, only hidden.
            holder.gifts.clear();
            holder.gifts.addAll(groups.getGifts());
            // The gift adapter and its vertical layout manager are attached once per holder; later
            // binds only notify it.
            if (holder.mGiftsAdapter == null) {
                holder.mGiftsAdapter=new GiftsAdapter(holder.gifts,R.layout.item_shopping_threed);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                holder.mRvGift.setLayoutManager(linearLayoutManager);
                holder.mRvGift.setAdapter(holder.mGiftsAdapter);
            }
            holder.mGiftsAdapter.notifyDataSetChanged();
        }

        // 商品列表 数据
        holder.goods.clear();
        // The goods are copied one by one into the holder's own list, which the goods adapter
        // receives, after the previous group's entries have been cleared.
        for (int j = 0; j < groups.getGoods().size(); j++) {
            holder.goods.add(groups.getGoods().get(j));
        }

        // Created on the holder's first bind with the shop index, this group's position, the goods
        // map and the listeners. Later binds do not pass these values again.
        if (holder.mGoodAdapter == null) {
            holder.mGoodAdapter = new GoodsAdapter(proprietary,mMaps,holder.goods,
                    R.layout.item_shopping_second,firstPosition,position,onGoodClickListener,onAddGoodListener,onCutDownListener,onEditGoodClickListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.mRvGood.setLayoutManager(linearLayoutManager);
            holder.mGoodAdapter.setProprietary(getProprietary());
            holder.mRvGood.setAdapter(holder.mGoodAdapter);
        }
        // The proprietary flag is pushed on every bind because the parent may have changed it.
        // setNewData then gives the refilled list to the goods adapter and refreshes it.
        holder.mGoodAdapter.setProprietary(getProprietary());
        holder.mGoodAdapter.setNewData(holder.goods);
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
     * Holds one group row's views plus a list and adapter pair for its gifts and another for its
     * goods, all reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView mTvGetName;
        private RelativeLayout mRl_add_on_item;
        private RecyclerView mRvGood;
        private RecyclerView mRvGift;
        private GoodsAdapter mGoodAdapter;
        private List<Goods> goods = new ArrayList<>();
        private List<Gifts> gifts=new ArrayList<>();
        private AppCompatTextView mTvGetTime;
        private AppCompatTextView mTvDiscount;

        private GiftsAdapter mGiftsAdapter;



        // 购物车第二层 数据
        public ViewHolder(View view) {
            super(view);

            mTvGetName = view.findViewById(R.id.tv_get_time);
            mRl_add_on_item = view.findViewById(R.id.rl_add_on_item);
            mRvGood=view.findViewById(R.id.rv_good);
            mRvGift=view.findViewById(R.id.rv_gift);
            mTvGetTime=view.findViewById(R.id.tv_get_time);
            mTvDiscount=view.findViewById(R.id.tv_discount);
        }
    }





}
