/*
 * Concrete binding for the good-list row. mapBindings fills six slots: slot 0 for the root and
 * slots 1 to 5 for the views with ids. The five inner views go to the parent constructor, while
 * the root LinearLayout is kept in a private field because it has no public one. The constructor
 * then tags the root with this binding and requests a first rebind. With no variables or observed
 * fields, the rebind cycle only sets and clears a dirty flag.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public class ItemAddHeadCustomerActivityGoodListBindingImpl extends ItemAddHeadCustomerActivityGoodListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered in the order the views are listed, 1 to 5. The 6 passed to mapBindings
        // counts those five plus the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left_name, 1);
        sViewsWithIds.put(R.id.view_start, 2);
        sViewsWithIds.put(R.id.tv_center_name, 3);
        sViewsWithIds.put(R.id.view_end, 4);
        sViewsWithIds.put(R.id.tv_right_name, 5);
    }
    /**
     * Root of the row, held here because the parent class declares no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAddHeadCustomerActivityGoodListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddHeadCustomerActivityGoodListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id slots: 3 is the centre text, 1 the left text, 5 the right text, 4
        // the end view and 2 the start view.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[4]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root that mapping used. setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single pending bit (0x1), replacing the all-ones starting value, under the lock
        // shared with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind rather than running executeBindings now.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a rebind just zeroes the flag, and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
