/*
 * Gives typed access to the three views of the item_add_head_customer_activity_good layout,
 * obtained either by inflating that layout or by wrapping a view already inflated from it. The
 * four inflate overloads all reach ViewDataBinding.inflateInternal with this layout's id, and the
 * two bind overloads reach ViewDataBinding's bind lookup. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The protected constructor only stores the views
 * that its subclass has mapped.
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

public abstract class ItemAddHeadCustomerActivityGoodBinding extends ViewDataBinding {
  /**
   * The layout's root view: the subclass casts mapping slot 0 into it.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rvGoodList;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The views must belong to one inflated tree. _localFieldCount goes to the base class, which
   * uses it to size its observed-field table.
   */
  protected ItemAddHeadCustomerActivityGoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, RecyclerView rvGoodList, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.rvGoodList = rvGoodList;
    this.tvTitle = tvTitle;
  }

  /**
   * A non-null root gives the new view its layout parameters. attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static ItemAddHeadCustomerActivityGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerActivityGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerActivityGoodBinding>inflateInternal(inflater, R.layout.item_add_head_customer_activity_good, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ItemAddHeadCustomerActivityGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerActivityGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerActivityGoodBinding>inflateInternal(inflater, R.layout.item_add_head_customer_activity_good, null, false, component);
  }

  /**
   * Use this when the layout's views already exist, for example in a recycled item view.
   */
  public static ItemAddHeadCustomerActivityGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddHeadCustomerActivityGoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddHeadCustomerActivityGoodBinding)bind(component, view, R.layout.item_add_head_customer_activity_good);
  }
}
