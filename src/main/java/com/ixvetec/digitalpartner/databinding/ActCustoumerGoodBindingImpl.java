/*
 * Connects the customer goods layout to its binding fields without any data variables, so its
 * rebind logic only sets and clears one dirty flag. mapBindings collects ten views: the root
 * ConstraintLayout in slot 0 and nine id-tagged views in slots 1 to 9. The private constructor
 * passes slots 1 to 9 to the superclass in field order and keeps the root itself.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActCustoumerGoodBindingImpl extends ActCustoumerGoodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indexes that the casts in the private constructor read; an id
        // moved here must move there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.rl_top, 1);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.iv_back, 2);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.name, 3);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.ll_add_or_remove, 4);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_add, 5);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_remove, 6);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.tv_cancel, 7);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.view, 8);
        sViewsWithIds.put(com.ixvetec.digitalpartner.R.id.frame, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActCustoumerGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 leaves room for slot 0, the root, plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActCustoumerGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. frame, in slot 9, comes
        // first, and tv_cancel, in slot 7, is passed before tv_remove, in slot 6.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[8]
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
                // Bit 0 is the single flag, set while holding the same lock as executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports pending work from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing can be stored because the class has no variable fields; every call reports
        // success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is registered, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
