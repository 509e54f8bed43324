/*
 * Concrete binding for the good-list row with batch and coupon sections. The public constructor
 * asks mapBindings for 21 slots, one for the root and twenty for the views with ids. It passes the
 * twenty views to the parent, keeps the root RelativeLayout privately, records this binding on the
 * root and requests a first rebind. No variables or observed fields exist, so the binding cycle
 * only moves a dirty flag between set (invalidateAll) and cleared (executeBindings).
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;

public class ItemAddHeadCustomerGoodListBindingImpl extends ItemAddHeadCustomerGoodListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 follow the order the ids are listed here. Adding a view with an id means
        // giving it the next slot and raising the 21 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_good_name, 3);
        sViewsWithIds.put(R.id.tv_good_code, 4);
        sViewsWithIds.put(R.id.ll_batch, 5);
        sViewsWithIds.put(R.id.tv_batch_name, 6);
        sViewsWithIds.put(R.id.tv_batch, 7);
        sViewsWithIds.put(R.id.rl_coupon, 8);
        sViewsWithIds.put(R.id.tv_new_coupon, 9);
        sViewsWithIds.put(R.id.tv_coupon_price, 10);
        sViewsWithIds.put(R.id.tv_limit_num, 11);
        sViewsWithIds.put(R.id.ll_batch_bottom, 12);
        sViewsWithIds.put(R.id.constant, 13);
        sViewsWithIds.put(R.id.tv_left_name, 14);
        sViewsWithIds.put(R.id.view_start, 15);
        sViewsWithIds.put(R.id.tv_center_name, 16);
        sViewsWithIds.put(R.id.view_end, 17);
        sViewsWithIds.put(R.id.tv_right_name, 18);
        sViewsWithIds.put(R.id.rv_batch, 19);
        sViewsWithIds.put(R.id.view, 20);
    }
    /**
     * Root of the row, kept here because the parent class declares no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemAddHeadCustomerGoodListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemAddHeadCustomerGoodListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the matching id, so the indices jump around. For example,
        // constant is slot 13, ivImg is slot 2 and view is slot 20.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[19]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[18]
            , (View) bindings[20]
            , (View) bindings[17]
            , (View) bindings[15]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag left from mapping. setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones starting value with the single pending bit 0x1, under the lock
        // that hasPendingBindings and executeBindings also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind; executeBindings does not run inside this call.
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
        // With no declared variables, the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives a value during a rebind. Only the flag is zeroed, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
