/*
 * Concrete binding for item_add_head_view_detail. Its constructor walks the view tree once,
 * collects views into an array indexed through sViewsWithIds, and passes the slots to the abstract
 * parent in that parent's parameter order. The layout has no variables and no observed fields, so
 * no method writes to any view after construction. The only mutable state is mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings read and write under synchronized(this).
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public class ItemAddHeadViewDetailBindingImpl extends ItemAddHeadViewDetailBinding {

  /**
   * Null because the layout includes no other layouts whose bindings would need to be created.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to the slot where mapBindings stores that view. Slot 0 is kept for the root, so
   * the ids here use slots 1 to 36.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_view_pager, 1);
    sViewsWithIds.put(R.id.bg, 2);
    // Keys written as literal numbers act like the R.id keys: whichever view has that id lands in
    // the given slot.
    sViewsWithIds.put(2131232501, 3);
    sViewsWithIds.put(R.id.iv_no_data, 4);
    sViewsWithIds.put(R.id.tv_change, 5);
    sViewsWithIds.put(R.id.tv_no_change, 6);
    sViewsWithIds.put(R.id.ll_top, 7);
    sViewsWithIds.put(R.id.rl_activity_bg, 8);
    sViewsWithIds.put(2131232244, 9);
    sViewsWithIds.put(R.id.tv_hao, 10);
    sViewsWithIds.put(R.id.tv_hao_1, 11);
    sViewsWithIds.put(R.id.tv_activity_price, 12);
    sViewsWithIds.put(R.id.cl_end_countdown, 13);
    sViewsWithIds.put(R.id.tv_end, 14);
    sViewsWithIds.put(R.id.iv_hour, 15);
    sViewsWithIds.put(2131232128, 16);
    sViewsWithIds.put(R.id.iv_min, 17);
    sViewsWithIds.put(2131232159, 18);
    sViewsWithIds.put(R.id.iv_seconds, 19);
    sViewsWithIds.put(2131232306, 20);
    sViewsWithIds.put(R.id.rl_constract, 21);
    sViewsWithIds.put(R.id.tv_tip, 22);
    sViewsWithIds.put(R.id.iv_constract, 23);
    sViewsWithIds.put(R.id.ll_money, 24);
    sViewsWithIds.put(2131232045, 25);
    sViewsWithIds.put(2131232162, 26);
    sViewsWithIds.put(R.id.tv_not_set_price, 27);
    sViewsWithIds.put(R.id.head_tv_title, 28);
    sViewsWithIds.put(R.id.view_bg, 29);
    sViewsWithIds.put(R.id.ll_count, 30);
    sViewsWithIds.put(R.id.rl_coupon, 31);
    sViewsWithIds.put(R.id.name, 32);
    sViewsWithIds.put(R.id.tv_coupon_one, 33);
    sViewsWithIds.put(R.id.view, 34);
    sViewsWithIds.put(R.id.tv_coupon_two, 35);
    sViewsWithIds.put(R.id.tv_get_coupon, 36);
  }
  /**
   * Root RelativeLayout taken from slot 0, held privately because the parent class has no field
   * for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemAddHeadViewDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length 37 must be one more than the highest slot in sViewsWithIds. A view missing
    // from the layout leaves its slot null, and the @NonNull field would then carry that null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private ItemAddHeadViewDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. Each argument's slot comes from
    // sViewsWithIds: bg receives bindings[2] because R.id.bg was put at 2, and viewPager receives
    // bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (android.view.View) bindings[34]
        , (android.view.View) bindings[29]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Resets the root view's plain tag to null. setRootTag then records this binding on the root
    // under its own key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables to track separately; any nonzero value
        // means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, and it schedules executeBindings rather than running it
    // inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts as all ones, so this reports pending work even before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored and any id gets true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is the whole update, since the layout has no expressions
      // to push into views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
