/*
 * Binds the act_tourist_performance layout: the root LinearLayout is slot 0, and twelve views
 * found by id fill slots 1 to 12. Slots 9 and 10 are included layouts and are wrapped in their own
 * bindings. The layout has no variables, so the dirty flag is the only state. invalidateAll sets
 * it, requestRebind schedules a pass, and executeBindings clears it.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/** Binding of the act_tourist_performance layout: it has no variables, so it only finds the views. */
public class ActTouristPerformanceBindingImpl extends ActTouristPerformanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots follow the layout: rl_top 1 through rv_tourist_performance 12. The constructor
        // reads them in field order, so tvHbt comes from bindings[3] and tvXkt from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_hbt, 3);
        sViewsWithIds.put(R.id.tv_xkt, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_choice, 6);
        sViewsWithIds.put(R.id.smart, 7);
        sViewsWithIds.put(R.id.net_scroll, 8);
        sViewsWithIds.put(R.id.hbt_top_view, 9);
        sViewsWithIds.put(R.id.include_show, 10);
        sViewsWithIds.put(R.id.id_hbt_bottom_view, 11);
        sViewsWithIds.put(R.id.rv_tourist_performance, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActTouristPerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActTouristPerformanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 10 go through IncludeTouristHbtTopViewBinding.bind and
        // IncludeTouristShowBinding.bind, so those two fields receive bindings rather than the raw
        // include roots.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , IncludeTouristHbtTopViewBinding.bind((View) bindings[9])
            , (android.view.View) bindings[11]
            , IncludeTouristShowBinding.bind((View) bindings[10])
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step of construction: marks the binding dirty and requests a rebind, after the
        // nested bindings exist.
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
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

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
