/*
 * Concrete binding for item_add_head_view_discount. The constructor maps the view tree into an
 * 18-slot array once and passes the slots to the parent in its parameter order. With no variables
 * or observed fields, later calls only move mDirtyFlags between pending and clear, and
 * synchronized(this) guards that field.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public class ItemAddHeadViewDiscountBindingImpl extends ItemAddHeadViewDiscountBinding {

  /**
   * No included layouts need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Holds slots 1 to 17 by view id; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_promotion, 1);
    sViewsWithIds.put(R.id.rl_discount, 2);
    sViewsWithIds.put(R.id.tv_promotion, 3);
    sViewsWithIds.put(R.id.ll_rebate, 4);
    sViewsWithIds.put(R.id.tv_rebate, 5);
    sViewsWithIds.put(R.id.tv_rebate_describe, 6);
    sViewsWithIds.put(R.id.ll_discount, 7);
    sViewsWithIds.put(R.id.tv_discount, 8);
    sViewsWithIds.put(R.id.tv_discount_describe, 9);
    sViewsWithIds.put(R.id.ll_all_send, 10);
    sViewsWithIds.put(R.id.tv_all_send, 11);
    sViewsWithIds.put(R.id.tv__all_send_describe, 12);
    sViewsWithIds.put(R.id.ll_send, 13);
    sViewsWithIds.put(R.id.tv_gift, 14);
    sViewsWithIds.put(R.id.tv_send_describe, 15);
    sViewsWithIds.put(R.id.view, 16);
    sViewsWithIds.put(R.id.rl_freight_rule, 17);
  }

  public ItemAddHeadViewDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 equals the highest slot, 17, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemAddHeadViewDiscountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here slot 0, the root, becomes the public llDiscountAll field, so callers can reach the root
    // through it; no separate private root field is kept.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.view.View) bindings[16]
        );
    // The root's plain tag is reset through that field. setRootTag then records this binding on
    // the root.
    this.llDiscountAll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices since nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays nonzero from the all-ones start value or from invalidateAll until executeBindings
      // clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never requests a rebind, since nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; there are no expressions to apply.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
