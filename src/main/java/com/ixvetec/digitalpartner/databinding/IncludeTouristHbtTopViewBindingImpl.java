/*
 * Wraps an inflated include_tourist_hbt_top_view tree rooted at a LinearLayout and passes eleven
 * views to the parent. mapBindings fills a twelve-slot array from the ids below, and the private
 * constructor casts each slot into the parent's argument order. It tags the root with this binding
 * and flags one rebind. Because the layout has no variables, that rebind only clears the flag.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/** Binding of the include_tourist_hbt_top_view layout: it has no variables, so it only finds the views. */
public class IncludeTouristHbtTopViewBindingImpl extends IncludeTouristHbtTopViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the order in the layout: each RelativeLayout comes just before the
        // text views inside it, and rv_hbt comes last.
        sViewsWithIds.put(R.id.rl_new_shop, 1);
        sViewsWithIds.put(R.id.tv_new_shop_count, 2);
        sViewsWithIds.put(R.id.rl_no_place_shop, 3);
        sViewsWithIds.put(R.id.tv_place_shop_count, 4);
        sViewsWithIds.put(R.id.rl_order_count, 5);
        sViewsWithIds.put(R.id.tv_order_count, 6);
        sViewsWithIds.put(R.id.tv_order_money, 7);
        sViewsWithIds.put(R.id.rl_returns_and_refunds, 8);
        sViewsWithIds.put(R.id.tv_three_count, 9);
        sViewsWithIds.put(R.id.tv_three_money, 10);
        sViewsWithIds.put(R.id.rv_hbt, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeTouristHbtTopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IncludeTouristHbtTopViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order. For example, rvHbt comes from slot 11, tvNewShopCount
        // from slot 2 and tvPlaceShopCount from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is enough because the only pending work is the single empty pass.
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
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes nothing to the views and only resets the flag.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
