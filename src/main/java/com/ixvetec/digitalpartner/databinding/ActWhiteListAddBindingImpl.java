/*
 * Wires the views of the layout behind ActWhiteListAddBinding into typed fields and runs a
 * data-binding cycle that has nothing to bind. The static table gives each view id a slot.
 * mapBindings walks the root and fills a 14-slot array using that table, and the private
 * constructor casts each slot for the parent's fields. Slot 0, the root ConstraintLayout, is kept
 * only here as mboundView0. The binding has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty-flag word under the
 * object's lock.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public class ActWhiteListAddBindingImpl extends ActWhiteListAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends one view id to a fixed index in the bindings array, and that index must
        // match where its cast sits in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231885, 1);
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rl_wan_add, 5);
        sViewsWithIds.put(R.id.tv_want_add, 6);
        sViewsWithIds.put(R.id.view_want, 7);
        sViewsWithIds.put(R.id.rl_has_add, 8);
        sViewsWithIds.put(R.id.tv_has_add, 9);
        sViewsWithIds.put(R.id.view_has_add, 10);
        sViewsWithIds.put(2131231791, 11);
        sViewsWithIds.put(R.id.rv_white_list, 12);
        sViewsWithIds.put(2131232191, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActWhiteListAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: slot 0 for the root plus the 13 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActWhiteListAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts must follow
        // the parent constructor's parameter order, and a swapped slot either throws
        // ClassCastException or silently binds the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
                , (com.ixvetec.digitalpartner.ui.widgets.TitleBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, replacing the all-ones value the flag word starts
        // with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here, because clearing the flags is the whole pass; after it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
