/*
 * Gives typed access to six views of the act_shop_name layout and offers static factories that
 * inflate that layout or attach to a tree that is already inflated. Every factory delegates to
 * ViewDataBinding with the layout id and a binding component. The subclass chosen for that layout
 * resolves the views and passes them to the protected constructor, which stores them in final
 * fields.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.ui.widgets.TitleBar;

public abstract class ActShopNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llScope;

  @NonNull
  public final RecyclerView rvShopName;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Parameter order matters, because the subclass passes views positionally. tvNoData and tvTime
   * share a type, so a swap between them would compile without complaint.
   */
  protected ActShopNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llScope, RecyclerView rvShopName, SmartRefreshLayout smart, TitleBar titlebar,
      AppCompatTextView tvNoData, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llScope = llScope;
    this.rvShopName = rvShopName;
    this.smart = smart;
    this.titlebar = titlebar;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot follow LayoutInflater.inflate, and
    // with attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActShopNameBinding>inflateInternal(inflater, R.layout.act_shop_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActShopNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so getRoot() has no layout params from a container until the
    // caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActShopNameBinding>inflateInternal(inflater, R.layout.act_shop_name, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated, using the default component.
   */
  public static ActShopNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActShopNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the act_shop_name layout id, so the cast assumes the view came from
    // that layout.
    return (ActShopNameBinding)bind(component, view, R.layout.act_shop_name);
  }
}
