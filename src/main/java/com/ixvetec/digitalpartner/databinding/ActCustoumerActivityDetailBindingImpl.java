/*
 * Holds typed references to the views of the customer activity detail layout, with no data
 * variables and no observed fields. The public constructor has mapBindings walk the inflated tree
 * into a 14-slot array. Slot 0 is the root ConstraintLayout and slots 1 to 13 are placed by
 * sViewsWithIds; the private constructor hands slots 1 to 13 to the superclass and keeps slot 0.
 * The only binding state is mDirtyFlags, which invalidateAll raises and executeBindings clears, so
 * a rebind changes no view.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActCustoumerActivityDetailBindingImpl extends ActCustoumerActivityDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. The casts in
        // the private constructor read these same slot numbers, so any renumbering here must be
        // mirrored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.titlebar, 1);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.view, 2);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rl_top, 3);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_activity_name, 4);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_start, 5);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_start_time, 6);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_end, 7);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_end_time, 8);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rl_view, 9);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rl_tab, 10);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tab_layout, 11);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.view_pager2, 12);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_no_data, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActCustoumerActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is one more than the highest slot, 13, because slot 0 is taken by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActCustoumerActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order, not slot order: slot 10 (rl_tab) is first
        // and slot 13 (tv_no_data) is ninth. The 0 means no observable local fields exist, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.ixvetec.digitalpartner.ui.widgets.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and it is set under the same lock that
                // executeBindings takes to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until the next executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The class has no variable fields, so nothing is stored and any variableId is
            // reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound to these
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
