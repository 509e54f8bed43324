/*
 * Concrete binding for act_price_scheme. A static table gives each of 19 view ids a slot, and
 * mapBindings walks the root view and fills a 20-slot array. The private constructor then casts
 * each slot into the parent's fields. The layout declares no variables and no observable fields,
 * so setVariable, onFieldChange and executeBindings do no view work. Only the mDirtyFlags word
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public class ActPriceSchemeBindingImpl extends ActPriceSchemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the bindings array. Slot 0 is kept for the root view, so
        // ids start at 1, and the highest slot here is 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.good_edit, 1);
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.view_background, 4);
        sViewsWithIds.put(R.id.smart, 5);
        sViewsWithIds.put(R.id.ll_show, 6);
        sViewsWithIds.put(R.id.rl_current_price_scheme, 7);
        sViewsWithIds.put(R.id.rl_view, 8);
        sViewsWithIds.put(R.id.tv_current_price_scheme, 9);
        sViewsWithIds.put(R.id.tv_price_scheme, 10);
        sViewsWithIds.put(R.id.tv_price_scheme_name, 11);
        sViewsWithIds.put(R.id.tv_supply_price, 12);
        sViewsWithIds.put(R.id.current_recyclerview, 13);
        sViewsWithIds.put(R.id.tv_no_price, 14);
        sViewsWithIds.put(R.id.rl_show, 15);
        sViewsWithIds.put(R.id.tv_show, 16);
        sViewsWithIds.put(R.id.tv_hide, 17);
        sViewsWithIds.put(R.id.rv_price_scheme, 18);
        sViewsWithIds.put(R.id.tv_no_data, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActPriceSchemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 passed here is the array size: slots 0 through 19, which is one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActPriceSchemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that id. For example, current_recyclerview is
        // stored at 13, so bindings[13] becomes currentRecyclerview. Changing a table entry
        // without changing its cast here either hands over the wrong view or throws
        // ClassCastException. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.ixvetec.digitalpartner.ui.widgets.TitleBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared here, and setRootTag then stores
        // this binding on the root so that a later bind call can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the pending-rebind state and the scheduled
        // rebind apply to a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is a single bit. Any nonzero value is enough for hasPendingBindings to
                // report true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. Every id and value gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, under the same lock that invalidateAll and hasPendingBindings
        // use. No view receives a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x1L before the
     * binding is first used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
