/*
 * Declares typed, non-null fields for the views of the not-placed shop list screen, plus static
 * entry points that create or attach a binding for it. The views include a search box, a close
 * icon, a SmartRefreshLayout around a RecyclerView, and an empty-state text. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call inflateInternal with R.layout.act_not_place_shop. The bind pair does the same for a view
 * that is already inflated.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.ui.widgets.TitleBar;

public abstract class ActNotPlaceShopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llScope;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvNoPlaceShop;

  /**
   * This is the refresh container whose child is rvNoPlaceShop, following the slot layout of the
   * implementation.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewTop;

  /**
   * Parameters follow the alphabetical field order, and a subclass must pass views in exactly this
   * order. tvNoData and tvTime share a type, so a swap would compile unnoticed.
   */
  protected ActNotPlaceShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edit, AppCompatImageView ivClose, LinearLayout llScope,
      RelativeLayout rlSearch, RecyclerView rvNoPlaceShop, SmartRefreshLayout smart,
      TitleBar titlebar, AppCompatTextView tvNoData, AppCompatTextView tvTime, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.ivClose = ivClose;
    this.llScope = llScope;
    this.rlSearch = rlSearch;
    this.rvNoPlaceShop = rvNoPlaceShop;
    this.smart = smart;
    this.titlebar = titlebar;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActNotPlaceShopBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is used, and there is no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNotPlaceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not resolved against any container.
    return ViewDataBinding.<ActNotPlaceShopBinding>inflateInternal(inflater, R.layout.act_not_place_shop, null, false, component);
  }

  @NonNull
  public static ActNotPlaceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the root's layout parameters be built from it; attachToRoot also
    // decides whether the root is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNotPlaceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActNotPlaceShopBinding>inflateInternal(inflater, R.layout.act_not_place_shop, root, attachToRoot, component);
  }

  public static ActNotPlaceShopBinding bind(@NonNull View view) {
    // This wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActNotPlaceShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and narrows the result to this type.
    return (ActNotPlaceShopBinding)bind(component, view, R.layout.act_not_place_shop);
  }
}
