/*
 * Binds one cart product row per Goods item inside a nested cart list. Each row gets a name with
 * leading badge images, a normal or struck-through price, spec and stock text, a selection icon
 * looked up in a shared map, and the look of the plus and minus buttons. Stock and limit checks
 * work in units of getMultiple: count is compared with quantity or purchase limit divided by the
 * multiple, or count times multiple is compared with quantity. Taps on the select, plus, minus and
 * count views never change the item here; they report the group indices fixed at construction plus
 * the row position to the supplied listeners. Tapping the row body opens a detail screen directly.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.bean.cart.Goods;
import com.ixvetec.digitalpartner.config.ArouteHelper;
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private OnGoodClickListener onGoodClickListener;
    private OnEditGoodClickListener onEditGoodClickListener;
    private OnAddGoodClickListener onAddGoodClickListener;
    private OnCutDownClickListener onCutDownClickListener;
    private List<Goods> goods;
    /**
     * Fixed indices of the enclosing groups, passed unchanged to every listener callback so the
     * receiver can locate the row in its own nested data.
     */
    private int firstPosition;
    private int secondPosition;
    /**
     * Unboxed in convert, so it must be non-null before any bind; it picks the leading badge and
     * whether the minimum-order or the stock text is shown.
     */
    private Boolean proprietary;
    /**
     * Keyed by goodsId-providerId-batchNo-multiple; the choice state of the stored value decides
     * the select icon.
     */
    private Map<String, Goods> mMaps;

    public Boolean getProprietary() {
        return proprietary;
    }

    public void setProprietary(Boolean proprietary) {
        this.proprietary = proprietary;
    }


    public GoodsAdapter(Boolean proprietary, Map<String, Goods> maps, List<Goods> data, int layoutResId, int firstPosition, int secondPosition,
                        OnGoodClickListener onGoodClickListener, OnAddGoodClickListener onAddGoodClickListener, OnCutDownClickListener onCutDownClickListener, OnEditGoodClickListener onEditGoodClickListener) {
        super(layoutResId, data);
        this.onGoodClickListener = onGoodClickListener;
        this.goods = data;
        mMaps = maps;
        this.proprietary = proprietary;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
        this.onEditGoodClickListener = onEditGoodClickListener;
        this.onAddGoodClickListener = onAddGoodClickListener;
        this.onCutDownClickListener = onCutDownClickListener;
    }

    /**
     * All four listener interfaces receive the same three values: the two group indices given at
     * construction and the row's layout position.
     */
    public interface OnCutDownClickListener {
        void cluDownListener(int firstPosition, int secondPosition, int goodsPosition);
    }

    public interface OnEditGoodClickListener {
        void editGoodListener(int firstPosition, int secondPosition, int goodsPosition);
    }

    public interface OnAddGoodClickListener {
        void addGoodListener(int firstPosition, int secondPosition, int goodsPosition);
    }

    public interface OnGoodClickListener {
        void goodClickListener(int firstPosition, int secondPosition, int goodsPosition);
    }

    public void setOnEditGoodClickListener(OnEditGoodClickListener onEditGoodClickListener) {
        this.onEditGoodClickListener = onEditGoodClickListener;
    }

    public void setOnCluDownClickListener(OnCutDownClickListener onCutDownClickListener) {
        this.onCutDownClickListener = onCutDownClickListener;
    }

    public OnAddGoodClickListener getOnAddGoodClickListener() {
        return onAddGoodClickListener;
    }

    public void setOnAddGoodClickListener(OnAddGoodClickListener onAddGoodClickListener) {
        this.onAddGoodClickListener = onAddGoodClickListener;
    }

    public void setOnGoodClickListener(OnGoodClickListener onGoodClickListener) {
        this.onGoodClickListener = onGoodClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Goods item) {
        // Captured once per bind and reused by every click lambda below, so a callback reports the
        // position the row had when it was last bound.
        final int goodPotion = holder.getLayoutPosition();
        if (item.getGoodsName() != null) {
            // Three spaces pad each side so that characters 0 and 2 can each be replaced by an
            // ImageSpan badge without covering the name, which starts at index 3; for a name
            // "Milk" the badges sit on ranges 0–1 and 2–3 of "   Milk   ".
            SpannableString spannableString = new SpannableString("   " + item.getGoodsName() + "   ");

            if (getProprietary()) {
                spannableString.setSpan(new ImageSpan(mContext, R.mipmap.icon_autotrophy), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ImageSpan(mContext, R.mipmap.icon_clod_warehouse), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Only goods types 2 and 4 add a second badge at index 2; any other type leaves that
            // space blank.
            if (item.getGoodType() == 2) {
                spannableString.setSpan(new ImageSpan(mContext, R.mipmap.icon_control_good), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getGoodType() == 4) {
                spannableString.setSpan(new ImageSpan(mContext, R.mipmap.icon_home_cross_border), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // When the name is null this is skipped, so a recycled holder keeps the name it showed
            // before.
            holder.setText(R.id.tv_auto_tro_phy, spannableString);
        }

        //价格显示
        if (item.getPrice() == 0) {
            holder.getView(R.id.ll_activity_price).setVisibility(View.GONE);
            holder.getView(R.id.ll_temple_price).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_temple_money, "");

        } else {
            holder.setText(R.id.tv_temple_synamic, mContext.getString(R.string.str_cart_money));

            // A non-null, non-zero active price shows both prices: the active price, and the
            // original price greyed and struck through.
            if (item.getActivePrice() != null && item.getActivePrice() != 0) {//有活动价
                holder.getView(R.id.ll_activity_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_temple_price).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_activity_price, MoneyHelperUtil.INSTANCE.decimal(item.getActivePrice()));

                holder.setText(R.id.tv_temple_money, MoneyHelperUtil.INSTANCE.decimal(item.getPrice()));

                holder.setTextColor(R.id.tv_temple_synamic, ContextCompat.getColor(mContext, R.color.color_909999));
                holder.setTextColor(R.id.tv_temple_money, ContextCompat.getColor(mContext, R.color.color_909999));

                ((AppCompatTextView) holder.getView(R.id.tv_temple_money)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
                ((AppCompatTextView) holder.getView(R.id.tv_temple_money)).getPaint().setAntiAlias(true);//抗锯齿
            } else {
                holder.getView(R.id.ll_activity_price).setVisibility(View.GONE);
                holder.getView(R.id.ll_temple_price).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_temple_money, MoneyHelperUtil.INSTANCE.decimal(item.getPrice()));

                holder.setTextColor(R.id.tv_temple_money, ContextCompat.getColor(mContext, R.color.color_FF1735));
                holder.setTextColor(R.id.tv_temple_synamic, ContextCompat.getColor(mContext, R.color.color_FF1735));

                ((AppCompatTextView) holder.getView(R.id.tv_temple_money)).getPaint().setFlags(0);   //取消中划线
                ((AppCompatTextView) holder.getView(R.id.tv_temple_money)).getPaint().setAntiAlias(false);
            }
        }

        // Shows the multiple and unit through the format string, then the production date unless
        // it equals "其他", in which case only the spec part appears.
        holder.setText(R.id.tv_good_spe, String.format(mContext.getString(R.string.str_specification_name), item.getMultiple() + "", item.getUnitName()) + "  " + ("其他".equals(item.getProduceDate()) ? "" : mContext.getString(R.string.str_date) + ":" + item.getProduceDate()));
        holder.setText(R.id.tv_describe, item.getGoodsSpecStr());
        holder.setText(R.id.tv_num, item.getCount() + "");

        // Visibility follows getGoodsSpec, while the shown text comes from getGoodsSpecStr.
        if (item.getGoodsSpec() == null) {
            holder.getView(R.id.tv_describe).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_describe).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_describe, item.getGoodsSpecStr());
        }

        // The out-of-stock label shows only when quantity is exactly 0.
        holder.getView(R.id.tv_out_of_stock).setVisibility(item.getQuantity() == 0 ? View.VISIBLE : View.GONE);

        //最小购买数
        if (getProprietary()) {
            if (item.getMinCount() == 1) {
                holder.getView(R.id.tv_min_num).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_min_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_min_num, String.format(mContext.getString(R.string.str_num_order), item.getMinCount() + "") + " ");
            }
            holder.setTextColor(R.id.tv_min_num, ContextCompat.getColor(mContext, R.color.color_FF1735));
        } else {
            holder.setText(R.id.tv_min_num, String.format(mContext.getString(R.string.str_inventory), item.getQuantity() / item.getMultiple() + "") + " ");
            holder.setTextColor(R.id.tv_min_num, ContextCompat.getColor(mContext, R.color.color_606666));
        }

        //商品限购
        if (item.getPurchaseLimit() / item.getMultiple() == 0) {
            holder.getView(R.id.tv_purchasing).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_purchasing).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_purchasing, "(限购：" + (item.getPurchaseLimit() / item.getMultiple()) + ")");
        }

        // Writes "" back into the item itself so the key below never contains "null".
        if (item.getBatchNo() == null) {
            item.setBatchNo("");
        }
        // For example, goods id 12, provider "p1", an empty batch and multiple 6 give "12-p1--6";
        // the map's owner must build keys the same way.
        String id = item.getGoodsId() + "-" + item.getProviderId() + "-" + item.getBatchNo() + "-" + item.getMultiple();
        // Choice state 0 shows the unchecked icon, 1 the checked icon, and any other value a third
        // icon.
        if (mMaps.containsKey(id)) { //判断商品是否在map中不存在===>设为未选状态
            if (mMaps.get(id).getChoice_state() == 0) {
                holder.setImageDrawable(R.id.iv_select, mContext.getDrawable(R.mipmap.icon_shopping_unchoice));
            } else if (mMaps.get(id).getChoice_state() == 1) {
                holder.setImageDrawable(R.id.iv_select, mContext.getDrawable(R.mipmap.icon_shopping_choice));
            } else {
                holder.setImageDrawable(R.id.iv_select, mContext.getDrawable(R.mipmap.icon_shopping_none));
            }
        } else {
            // When the key is missing but the map is not empty, no icon is set, so a recycled
            // holder keeps its previous icon.
            if (mMaps.isEmpty()) {
                holder.setImageDrawable(R.id.iv_select, mContext.getDrawable(R.mipmap.icon_shopping_unchoice));
            }
        }

        // The minus button looks active only while count is above the minimum count.
        if (item.getCount() > item.getMinCount()) {
            holder.setBackgroundRes(R.id.rl_cut_down, R.drawable.shape_shopping_ll_add);
        } else {
            holder.setBackgroundRes(R.id.rl_cut_down, R.drawable.shape_shopping_ll_cut_down);
        }

        // Initial plus-button style by stock; the zero-stock block and the chain below may
        // overwrite it, and the last write wins.
        if (item.getCount() * item.getMultiple() >= item.getQuantity()) {
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_cut_down);
        } else {
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_add);
        }

        //库存为0
        if (item.getQuantity() == 0) {
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_cut_down);
            holder.setBackgroundRes(R.id.rl_cut_down, R.drawable.shape_shopping_ll_cut_down);
            ((AppCompatTextView) holder.getView(R.id.tv_num)).getPaint().setFakeBoldText(false);
        } else {
            ((AppCompatTextView) holder.getView(R.id.tv_num)).getPaint().setFakeBoldText(true);
        }

        // The first matching branch wins, in this order: over stock, exactly at stock, zero price,
        // no limit, over limit, at limit, normal. For example, quantity 30, multiple 10 and count
        // 4 give 4 > 3, so the over-stock message shows and plus is dimmed.
        if (item.getCount() > item.getQuantity() / item.getMultiple()) {
            holder.setText(R.id.tv_max_count, "该商品数量已超过库存");
            holder.getView(R.id.rl_max_count).setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_cut_down);

        } else if (item.getCount() == item.getQuantity() / item.getMultiple()) {
            // At the stock cap, a non-zero limit that count already exceeds still shows the limit
            // message; plus is dimmed either way.
            if (item.getCount() > (item.getPurchaseLimit() / item.getMultiple()) && item.getPurchaseLimit() != 0) {
                holder.setText(R.id.tv_max_count, "该商品数量已超过限购");
                holder.getView(R.id.rl_max_count).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.rl_max_count).setVisibility(View.GONE);
            }
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_cut_down);

        } else if (item.getPrice() == 0) {
            holder.setText(R.id.tv_max_count, "该商品未设置价格");
            holder.getView(R.id.rl_max_count).setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_cut_down);

        } else if (item.getPurchaseLimit() == 0) {
            holder.getView(R.id.rl_max_count).setVisibility(View.GONE);

        } else if (item.getCount() > (item.getPurchaseLimit() / item.getMultiple())) {
            holder.setText(R.id.tv_max_count, "该商品数量已超过限购");
            holder.getView(R.id.rl_max_count).setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_cut_down);

        } else if (item.getCount() == (item.getPurchaseLimit() / item.getMultiple())) {
            holder.getView(R.id.rl_max_count).setVisibility(View.GONE);
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_cut_down);

        } else {//正常
            holder.getView(R.id.rl_max_count).setVisibility(View.GONE);
            holder.setBackgroundRes(R.id.rl_add, R.drawable.shape_shopping_ll_add);
        }

        //商品点击
        holder.getView(R.id.rl_good).setOnClickListener(view -> {
            ArrayList<String> providerIds = new ArrayList<>();
            providerIds.add(item.getProviderId());

            ArouteHelper.INSTANCE.goHomeDetail(item.getGoodsId(), providerIds).navigation();
            });

            //商品图片
            if (item.getThumbnail() == null) {
                Glide.with(mContext).load(R.mipmap.icon_load_default).into((ImageView) holder.getView(R.id.iv_img));
            } else
                Glide.with(mContext).load(item.getThumbnail()).into((ImageView) holder.getView(R.id.iv_img));

            //选中/未选中
            holder.getView(R.id.iv_select).setOnClickListener(v -> {
                if (onGoodClickListener != null) {
                    onGoodClickListener.goodClickListener(firstPosition, secondPosition, goodPotion);
                }
            });
            //选中/未选中
            holder.getView(R.id.rl_button).setOnClickListener(v -> {
                if (onGoodClickListener != null) {
                    onGoodClickListener.goodClickListener(firstPosition, secondPosition, goodPotion);
                }
            });

            //减
            holder.getView(R.id.rl_cut_down).setOnClickListener(v -> {
                // Minus presses are dropped only at zero stock; the minimum-count check is not
                // done here, so the listener receives every other press.
                if (item.getQuantity() == 0) {
                    return;
                }
                if (onCutDownClickListener != null) {
                    onCutDownClickListener.cluDownListener(firstPosition, secondPosition, goodPotion);
                }
            });
            holder.getView(R.id.rl_add).setOnClickListener(v -> {

                // The plus guards repeat the display rules: zero stock, a reached non-zero limit
                // in units, or count times multiple at stock. For example, limit 20, multiple 10
                // and count 2 give 2 >= 2, so the press is ignored.
                if (item.getQuantity() == 0) {
                    return;
                }
                if (item.getCount() >= item.getPurchaseLimit() / item.getMultiple() && item.getPurchaseLimit() != 0) {
                    return;
                }
                if (item.getCount() * item.getMultiple() >= item.getQuantity()) {
                    return;
                }

                //加
                if (onAddGoodClickListener != null) {
                    onAddGoodClickListener.addGoodListener(firstPosition, secondPosition, goodPotion);
                }
            });
            holder.getView(R.id.tv_num).setOnClickListener(v -> {

                // Editing the count through the listener is blocked only at zero stock.
                if (item.getQuantity() == 0) {
                    return;
                }
                if (onEditGoodClickListener != null) {
                    onEditGoodClickListener.editGoodListener(firstPosition, secondPosition, goodPotion);
                }
            });
        }
    }
