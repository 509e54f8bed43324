/*
 * Connects the not-placed shop layout to its binding fields with no data variables. Binding passes
 * here only clear a dirty flag. mapBindings walks the inflated tree into an 11-slot array: the
 * root ConstraintLayout in slot 0 and ten id-tagged views in slots 1 to 10 placed by
 * sViewsWithIds. The private constructor forwards slots 1 to 10 to the superclass in field order
 * and keeps slot 0.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActNotPlaceShopBindingImpl extends ActNotPlaceShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // smart is in slot 8 and rv_no_place_shop is in slot 9. The casts below read these exact
        // slots, so the numbers must stay in step with them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.titlebar, 1);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.view_top, 2);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rl_search, 3);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.edit, 4);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.iv_close, 5);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.ll_scope, 6);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_time, 7);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.smart, 8);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rv_no_place_shop, 9);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_no_data, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActNotPlaceShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 equals the highest slot, 10, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActNotPlaceShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. edit, in slot 4, is first,
        // and view_top, in slot 2, is last. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.ixvetec.digitalpartner.ui.widgets.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared, then setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation always leaves exactly bit 0 set, under the lock that
                // executeBindings also takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a pass is still owed; it drops to 0 only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so every variableId is reported as set without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because no fields are observed, no change reports a need to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound to these views, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
