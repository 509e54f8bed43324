/*
 * Renders a cart as a vertical list of groups. Each row shows an optional shop header with a
 * select icon, an optional add-on and discount banner, a nested list of goods and a nested list of
 * gifts. Each ViewHolder owns its own goods and gifts lists and nested adapters, which are
 * refilled from the group on every bind. The shop icon shows as checked only when the group's
 * provider id is a key in the shopName map, so the caller updates that map and refreshes. Taps on
 * the icon go to ShopNameOnClickListener with the provider id and position.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.GoodsInfoBean;
import com.ixvetec.digitalpartner.bean.cart.Gifts;
import com.ixvetec.digitalpartner.bean.cart.Goods;
import com.ixvetec.digitalpartner.bean.cart.Groups;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ViewHolder> {
    private Context mContext;
    private List<Groups> data;
    private GoodsAdapter.OnGoodClickListener onGoodClickListener;
    private GoodsAdapter.OnEditGoodClickListener onEditGoodClickListener;
    private GoodsAdapter.OnAddGoodClickListener onAddGoodListener;
    private GoodsAdapter.OnCutDownClickListener onCutDownListener;
    /**
     * Only the keys are read here; the Boolean values are never consulted.
     */
    private Map<String, Boolean> shopName;
    private Map<String, GoodsInfoBean> mMaps;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ShoppingAdapter(Map<String, GoodsInfoBean> maps, Map<String, Boolean> bean, List<Groups> data, Context mContext,
                           GoodsAdapter.OnGoodClickListener onGoodClickListener, GoodsAdapter.OnAddGoodClickListener onAddGoodListener,
                           GoodsAdapter.OnCutDownClickListener onCutDownListener, GoodsAdapter.OnEditGoodClickListener onEditGoodClickListener) {
        this.data = data;
        mMaps = maps;
        this.shopName = bean;
        this.mContext = mContext;
        this.onEditGoodClickListener = onEditGoodClickListener;
        this.onGoodClickListener = onGoodClickListener;
        this.onAddGoodListener = onAddGoodListener;
        this.onCutDownListener = onCutDownListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the view type.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopping_first, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Groups item = data.get(position);
        // A null title hides both the shop header and its separator view.
        if (data.get(position).getTitle() == null) {
            holder.mRl_shop_name.setVisibility(View.GONE);
            holder.mView.setVisibility(View.GONE);
        } else {
            holder.mTvShopName.setText(data.get(position).getTitle());
            holder.mRl_shop_name.setVisibility(View.VISIBLE);
            holder.mView.setVisibility(View.VISIBLE);
        }
        // Checks key presence rather than the Boolean value, so a key mapped to false still shows
        // as checked.
        if (shopName.containsKey(item.getProviderId())) { //判断商品是否在map中不存在===>设为未选状态
            holder.ib.setImageDrawable(mContext.getDrawable(R.mipmap.icon_shopping_choice));
        } else {
            holder.ib.setImageDrawable(mContext.getDrawable(R.mipmap.icon_shopping_unchoice));
        }

        // A null label hides the add-on block. A null tip clears the text from the
        // holder's previous bind; label text is set only when non-null.
        if (item.getLabel() == null) {
            holder.mRl_add_on_item.setVisibility(View.GONE);
        } else {
            holder.mRl_add_on_item.setVisibility(View.VISIBLE);
            if (item.getTips() != null) {
                holder.mTvGetTime.setText(item.getTips());
            } else {
                holder.mTvGetTime.setText("");
            }
            if (item.getLabel() != null) {
                holder.mTvDiscount.setText(item.getLabel());
            }
        }

        // The group's goods are copied into the holder's own list; clearing first drops the
        // previous group's rows when a holder is rebound.
        holder.goods.clear();
        holder.goods.addAll(item.getGoods());

        // The vertical layout manager is set up only while the holder has no goods adapter;
        // otherwise only the data is replaced.
        if (holder.mGoodAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.mRvGood.setLayoutManager(manager);
            holder.mRvGood.setAdapter(holder.mGoodAdapter);
            holder.mGoodAdapter.setNewData(holder.goods);
        } else {
            holder.mGoodAdapter.setNewData(holder.goods);
        }

        // A null gift list hides the list and leaves the holder's gift data untouched; an empty
        // list hides it but still refreshes the adapter with no rows.
        if (item.getGifts() == null) {
            holder.mRvGift.setVisibility(View.GONE);
        } else {
            if (item.getGifts().size() == 0) {
                holder.mRvGift.setVisibility(View.GONE);
            } else {
                holder.mRvGift.setVisibility(View.VISIBLE);
            }
            // The gifts adapter is created once per holder over holder.gifts, so later binds only
            // clear, refill and notify that same list.
            if (holder.mGiftsAdapter == null) {
                holder.mGiftsAdapter = new GiftsAdapter(holder.gifts, R.layout.item_shopping_threed);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.mRvGift.setLayoutManager(manager);
                holder.mRvGift.setAdapter(holder.mGiftsAdapter);
                holder.gifts.clear();
                holder.gifts.addAll(item.getGifts());
                holder.mGiftsAdapter.notifyDataSetChanged();
            } else {
                holder.gifts.clear();
                holder.gifts.addAll(item.getGifts());
                holder.mGiftsAdapter.notifyDataSetChanged();
            }
        }
        holder.mRl_add_on_item.setOnClickListener(v -> {
        });

        //所有商品
        holder.ib.setOnClickListener(v -> {
            if (shopNameOnClickListener != null && data.get(position).getProviderId() != null) {
                shopNameOnClickListener.shopNameClickListener(data.get(position).getProviderId(), position);
            }
        });
    }

    private ShopNameOnClickListener shopNameOnClickListener;

    public void setShopNameOnClickListener(ShopNameOnClickListener shopNameOnClickListener) {
        this.shopNameOnClickListener = shopNameOnClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Finds its views once; the goods and gifts lists and the nested adapters live as long as the
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRl_add_on_item;
        private RelativeLayout mRl_shop_name;
        private AppCompatTextView mTvDiscount;
        private AppCompatTextView mTvGetTime;
        private AppCompatTextView mTvAddOnItem;
        private AppCompatImageButton ib;
        private AppCompatTextView mTvShopName;
        private View mView;
        private List<Goods> goods = new ArrayList<>();
        private List<Gifts> gifts = new ArrayList<>();
        private GoodsAdapter mGoodAdapter;
        private GiftsAdapter mGiftsAdapter;
        private RecyclerView mRvGift;
        private RecyclerView mRvGood;

        public ViewHolder(View view) {
            super(view);
            mRl_add_on_item = view.findViewById(R.id.rl_add_on_item);
            mRl_shop_name = view.findViewById(R.id.rl_shop_name);
            mTvDiscount = view.findViewById(R.id.tv_discount);
            mTvGetTime = view.findViewById(R.id.tv_get_time);
            mTvAddOnItem = view.findViewById(R.id.tv_go_add_on_item);
            mRvGood = view.findViewById(R.id.rv_good);
            mRvGift = view.findViewById(R.id.rv_gift);
            mTvShopName = view.findViewById(R.id.tv_shop_name);
            mView = view.findViewById(R.id.view_first);
            ib = view.findViewById(R.id.ib_shop_name);
        }
    }

    public interface ShopNameOnClickListener {
        void shopNameClickListener(String ProviderId, int position);
    }

}
