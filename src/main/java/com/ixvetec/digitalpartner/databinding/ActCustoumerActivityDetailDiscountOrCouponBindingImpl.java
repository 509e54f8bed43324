/*
 * Wires the discount-or-coupon detail layout to its binding fields and tracks no data, so binding
 * here only manages a pending-rebind flag. mapBindings collects 14 views: the root
 * ConstraintLayout in slot 0 and thirteen id-tagged views in slots 1 to 13 placed by
 * sViewsWithIds. The private constructor forwards slots 1 to 13 to the superclass in its parameter
 * order and keeps slot 0 itself. invalidateAll and executeBindings set and clear mDirtyFlags under
 * the instance lock.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActCustoumerActivityDetailDiscountOrCouponBindingImpl extends ActCustoumerActivityDetailDiscountOrCouponBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 12 here hold rl_rule, tv_activity_rule and rv_customer_activity_detail. The
        // casts below depend on each id keeping its slot number.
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
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rl_rule, 10);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_activity_rule, 11);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rv_customer_activity_detail, 12);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_no_data, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActCustoumerActivityDetailDiscountOrCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 14, must cover the highest slot, 13, plus slot 0 for the root;
        // sIncludes is null since no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActCustoumerActivityDetailDiscountOrCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter list, not slot order. For example,
        // rv_customer_activity_detail in slot 12 is the fourth argument, and tv_activity_rule in
        // slot 11 is the seventh. Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.ixvetec.digitalpartner.ui.widgets.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the tree is mapped, the root's tag is cleared, and setRootTag then records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 carries meaning here, so any invalidation collapses to the value 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is shared with invalidateAll and executeBindings, so this read sees their
            // latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variable fields, any variableId is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flag is all that a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
