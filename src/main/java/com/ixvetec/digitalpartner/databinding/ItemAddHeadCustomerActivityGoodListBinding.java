/*
 * Exposes the five inner views of the item_add_head_customer_activity_good_list layout and builds
 * them either by inflating the layout or by wrapping a view already inflated from it. The layout's
 * root has no public field here: the subclass keeps it privately. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding's bind lookup. The default component from DataBindingUtil fills any omitted
 * component argument.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public abstract class ItemAddHeadCustomerActivityGoodListBinding extends ViewDataBinding {
  /**
   * Filled from mapping slot 3, between the two plain views.
   */
  @NonNull
  public final AppCompatTextView tvCenterName;

  @NonNull
  public final AppCompatTextView tvLeftName;

  @NonNull
  public final AppCompatTextView tvRightName;

  /**
   * viewEnd and viewStart are typed as plain View, so no widget-specific methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Stores the mapped views. _localFieldCount goes to the base class so it can size its
   * observed-field table, and the views must come from one inflated tree.
   */
  protected ItemAddHeadCustomerActivityGoodListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCenterName, AppCompatTextView tvLeftName,
      AppCompatTextView tvRightName, View viewEnd, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCenterName = tvCenterName;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  /**
   * With attachToRoot true, the inflated row is also added to root. Otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemAddHeadCustomerActivityGoodListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerActivityGoodListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerActivityGoodListBinding>inflateInternal(inflater, R.layout.item_add_head_customer_activity_good_list, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and no attaching.
   */
  @NonNull
  public static ItemAddHeadCustomerActivityGoodListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerActivityGoodListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerActivityGoodListBinding>inflateInternal(inflater, R.layout.item_add_head_customer_activity_good_list, null, false, component);
  }

  /**
   * Wraps an existing view from this layout, with the default component.
   */
  public static ItemAddHeadCustomerActivityGoodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddHeadCustomerActivityGoodListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddHeadCustomerActivityGoodListBinding)bind(component, view, R.layout.item_add_head_customer_activity_good_list);
  }
}
