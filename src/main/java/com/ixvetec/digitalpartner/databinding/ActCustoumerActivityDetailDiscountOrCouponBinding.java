/*
 * Declares typed, non-null fields for the views of the discount-or-coupon variant of the customer
 * activity detail layout, plus static entry points that create or attach a binding for it. The
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call inflateInternal with
 * R.layout.act_custoumer_activity_detail_discount_or_coupon. The bind pair works the same way for
 * a view that is already inflated. Every field is assigned once, from the views a subclass passes
 * to the constructor.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.ui.widgets.TitleBar;

public abstract class ActCustoumerActivityDetailDiscountOrCouponBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * This list view, not a pager, holds the detail entries in this variant of the screen.
   */
  @NonNull
  public final RecyclerView rvCustomerActivityDetail;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvActivityName;

  @NonNull
  public final AppCompatTextView tvActivityRule;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final View view;

  /**
   * Parameters follow the alphabetical order of the fields. A subclass must pass its views in
   * exactly this order: nine of them share AppCompatTextView, so a swap would still compile but
   * would wire the wrong view. _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected ActCustoumerActivityDetailDiscountOrCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlRule, RelativeLayout rlTop, RelativeLayout rlView,
      RecyclerView rvCustomerActivityDetail, TitleBar titlebar, AppCompatTextView tvActivityName,
      AppCompatTextView tvActivityRule, AppCompatTextView tvEnd, AppCompatTextView tvEndTime,
      AppCompatTextView tvNoData, AppCompatTextView tvStart, AppCompatTextView tvStartTime,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRule = rlRule;
    this.rlTop = rlTop;
    this.rlView = rlView;
    this.rvCustomerActivityDetail = rvCustomerActivityDetail;
    this.titlebar = titlebar;
    this.tvActivityName = tvActivityName;
    this.tvActivityRule = tvActivityRule;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvNoData = tvNoData;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.view = view;
  }

  @NonNull
  public static ActCustoumerActivityDetailDiscountOrCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This uses the process-wide default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCustoumerActivityDetailDiscountOrCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // getRoot() to a hierarchy itself. Without a parent, the root's layout_ attributes are also
    // not resolved against anything.
    return ViewDataBinding.<ActCustoumerActivityDetailDiscountOrCouponBinding>inflateInternal(inflater, R.layout.act_custoumer_activity_detail_discount_or_coupon, null, false, component);
  }

  @NonNull
  public static ActCustoumerActivityDetailDiscountOrCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the root's layout parameters be generated from it; with attachToRoot
    // true the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCustoumerActivityDetailDiscountOrCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActCustoumerActivityDetailDiscountOrCouponBinding>inflateInternal(inflater, R.layout.act_custoumer_activity_detail_discount_or_coupon, root, attachToRoot, component);
  }

  public static ActCustoumerActivityDetailDiscountOrCouponBinding bind(@NonNull View view) {
    // This wraps an already inflated view of this layout in a binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCustoumerActivityDetailDiscountOrCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This delegates to ViewDataBinding.bind with this layout's id and narrows the result to this
    // type.
    return (ActCustoumerActivityDetailDiscountOrCouponBinding)bind(component, view, R.layout.act_custoumer_activity_detail_discount_or_coupon);
  }
}
