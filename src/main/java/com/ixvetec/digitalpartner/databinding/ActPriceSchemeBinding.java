/*
 * Gives typed access to the views of the act_price_scheme layout and offers static factories that
 * either inflate that layout or attach to a view tree that is already inflated. Every factory ends
 * in ViewDataBinding, passing the layout resource id and a binding component. ViewDataBinding then
 * builds the concrete subclass, which looks up the views and hands them to the protected
 * constructor. Callers reach views through the final fields, which are set once in the constructor
 * and never reassigned.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.ui.widgets.TitleBar;

public abstract class ActPriceSchemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView currentRecyclerview;

  @NonNull
  public final View goodEdit;

  @NonNull
  public final RelativeLayout llShow;

  @NonNull
  public final RelativeLayout rlCurrentPriceScheme;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final View rlView;

  @NonNull
  public final RecyclerView rvPriceScheme;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvCurrentPriceScheme;

  @NonNull
  public final AppCompatTextView tvHide;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvNoPrice;

  @NonNull
  public final AppCompatTextView tvPriceScheme;

  @NonNull
  public final AppCompatTextView tvPriceSchemeName;

  @NonNull
  public final AppCompatTextView tvShow;

  @NonNull
  public final AppCompatTextView tvSupplyPrice;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBackground;

  /**
   * Views arrive already cast and in a fixed parameter order. The subclass must keep that order,
   * because two parameters of the same type, such as currentRecyclerview and rvPriceScheme, could
   * be swapped without any compile error.
   */
  protected ActPriceSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView currentRecyclerview, View goodEdit, RelativeLayout llShow,
      RelativeLayout rlCurrentPriceScheme, RelativeLayout rlShow, View rlView,
      RecyclerView rvPriceScheme, SmartRefreshLayout smart, TitleBar titlebar,
      AppCompatTextView tvCurrentPriceScheme, AppCompatTextView tvHide, AppCompatTextView tvNoData,
      AppCompatTextView tvNoPrice, AppCompatTextView tvPriceScheme,
      AppCompatTextView tvPriceSchemeName, AppCompatTextView tvShow,
      AppCompatTextView tvSupplyPrice, View view, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentRecyclerview = currentRecyclerview;
    this.goodEdit = goodEdit;
    this.llShow = llShow;
    this.rlCurrentPriceScheme = rlCurrentPriceScheme;
    this.rlShow = rlShow;
    this.rlView = rlView;
    this.rvPriceScheme = rvPriceScheme;
    this.smart = smart;
    this.titlebar = titlebar;
    this.tvCurrentPriceScheme = tvCurrentPriceScheme;
    this.tvHide = tvHide;
    this.tvNoData = tvNoData;
    this.tvNoPrice = tvNoPrice;
    this.tvPriceScheme = tvPriceScheme;
    this.tvPriceSchemeName = tvPriceSchemeName;
    this.tvShow = tvShow;
    this.tvSupplyPrice = tvSupplyPrice;
    this.view = view;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ActPriceSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. root and attachToRoot
    // work as in LayoutInflater.inflate: when attachToRoot is false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPriceSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds. When attachToRoot is
    // true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActPriceSchemeBinding>inflateInternal(inflater, R.layout.act_price_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static ActPriceSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPriceSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the new tree has no parent and gets no
    // layout params from a container. The caller must place getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.<ActPriceSchemeBinding>inflateInternal(inflater, R.layout.act_price_scheme, null, false, component);
  }

  public static ActPriceSchemeBinding bind(@NonNull View view) {
    // Works on a view that is already inflated. It uses the default component, like the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPriceSchemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found through the act_price_scheme layout id. The cast therefore assumes the
    // view was inflated from that layout, and a view from another layout would not produce this
    // type.
    return (ActPriceSchemeBinding)bind(component, view, R.layout.act_price_scheme);
  }
}
