/*
 * Holds typed references to the views of the item_add_head_customer_activity_coupon_rule layout
 * and gives static ways to get them, either by inflating that layout or by wrapping a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's resource id, and both bind overloads end in ViewDataBinding's own bind lookup.
 * Overloads without a component argument fill it with DataBindingUtil.getDefaultComponent(). The
 * concrete subclass maps the view tree and passes the three views to the protected constructor,
 * which only stores them.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;

public abstract class ItemAddHeadCustomerActivityCouponRuleBinding extends ViewDataBinding {
  /**
   * The layout's root view: the subclass fills it from mapping slot 0.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount is passed up so the base class can size its table of observed fields. The
   * view arguments must all come from the same inflated tree.
   */
  protected ItemAddHeadCustomerActivityCouponRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCount, RecyclerView rvCouponList,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCount = llCount;
    this.rvCouponList = rvCouponList;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies the layout parameters for the inflated view, and attachToRoot true also adds the
   * view to root.
   */
  @NonNull
  public static ItemAddHeadCustomerActivityCouponRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerActivityCouponRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerActivityCouponRuleBinding>inflateInternal(inflater, R.layout.item_add_head_customer_activity_coupon_rule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false for attachToRoot.
   */
  @NonNull
  public static ItemAddHeadCustomerActivityCouponRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerActivityCouponRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerActivityCouponRuleBinding>inflateInternal(inflater, R.layout.item_add_head_customer_activity_coupon_rule, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemAddHeadCustomerActivityCouponRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddHeadCustomerActivityCouponRuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddHeadCustomerActivityCouponRuleBinding)bind(component, view, R.layout.item_add_head_customer_activity_coupon_rule);
  }
}
