/*
 * Creates the item_not_place_shop binding from an inflated root. mapBindings walks the tree once
 * into a sixteen-slot array, where slot 0 is the root and slots 1 to 15 come from sViewsWithIds.
 * The private constructor casts most slots to their view types and hands slots 11 and 13 to the
 * included layouts' bind methods. It then attaches the binding to the root and schedules the first
 * pass, which only clears the dirty flags.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/** Binding of the item_not_place_shop layout: it has no variables, so it only finds the views. */
public class ItemNotPlaceShopBindingImpl extends ItemNotPlaceShopBinding {

    /**
     * Null, so mapBindings does not bind included layouts itself; their roots are found by id like
     * plain views and bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_info, 1);
        sViewsWithIds.put(R.id.tv_shop, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_link_phone, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.ll_show_data, 6);
        sViewsWithIds.put(R.id.ll_all, 7);
        sViewsWithIds.put(R.id.tv_buy_money, 8);
        sViewsWithIds.put(R.id.tv_refund_money, 9);
        sViewsWithIds.put(R.id.tv_good_money, 10);
        // Slots 11 and 13 hold the roots of included layouts, which the constructor passes to
        // their own bind methods.
        sViewsWithIds.put(R.id.include_show, 11);
        sViewsWithIds.put(R.id.ll_show_rvz, 12);
        sViewsWithIds.put(R.id.include_top_brand, 13);
        sViewsWithIds.put(R.id.rv_brand_andr_order, 14);
        sViewsWithIds.put(R.id.rl_no_data, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNotPlaceShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemNotPlaceShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order, so slots are read out of sequence: for
        // example, ivRight comes from slot 5 and rlInfo from slot 1.
        super(bindingComponent, root, 0
            , IncludeTouristShowBinding.bind((View) bindings[11])
            , IncludeTouristItemHbtBinding.bind((View) bindings[13])
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag attaches the binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted while keeping nothing, so no rebind follows.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
