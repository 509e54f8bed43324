/*
 * Builds the item_popuwindow_tourist binding. mapBindings scans the root's tree into an
 * eleven-slot array, with slot 0 for the root and slots 1 to 10 from sViewsWithIds. The private
 * constructor casts each slot into the parent's fields, clears the root's plain tag, attaches the
 * binding and calls invalidateAll. With no variables or observed fields, a rebind pass only resets
 * mDirtyFlags, which all state methods touch under the instance lock.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/** Binding of the item_popuwindow_tourist layout: it has no variables, so it only finds the views. */
public class ItemPopuwindowTouristBindingImpl extends ItemPopuwindowTouristBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_date, 1);
        sViewsWithIds.put(R.id.tv_start, 2);
        sViewsWithIds.put(R.id.tv_end, 3);
        sViewsWithIds.put(R.id.ll_class_or_brand, 4);
        sViewsWithIds.put(R.id.tv_class, 5);
        sViewsWithIds.put(R.id.rv_classification, 6);
        sViewsWithIds.put(R.id.rv_brand, 7);
        sViewsWithIds.put(R.id.tv_reset, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
        // ll_bg is registered last, as slot 10, but is the first constructor argument because the
        // parent sorts its fields by name.
        sViewsWithIds.put(R.id.ll_bg, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPopuwindowTouristBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must exceed the highest registered index, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemPopuwindowTouristBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: slot 1 (R.id.rv_date) becomes rvDate, the fifth argument, and slot 2
        // (R.id.tv_start) becomes tvStart, the last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so this always reports no change.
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
