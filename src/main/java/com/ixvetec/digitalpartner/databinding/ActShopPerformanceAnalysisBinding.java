/*
 * Gives typed access to nine views of the act_shop_performance_analysis layout, including an edit
 * text and a close image, and offers static factories to inflate that layout or attach to an
 * existing tree. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default and forward to the overloads that take one. Those overloads call ViewDataBinding with
 * the layout id, and the concrete subclass resolves the views and passes them to the protected
 * constructor. The resulting fields are final and set once.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActShopPerformanceAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final View view;

  /**
   * Views are positional. ll and llEdit are both RelativeLayout, so passing them in the wrong
   * order would compile but would swap which container each field refers to.
   */
  protected ActShopPerformanceAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edit, AppCompatImageView ivClose, RelativeLayout ll,
      RelativeLayout llEdit, RecyclerView rvShop, SmartRefreshLayout smart, TitleBar titlebar,
      AppCompatTextView tvNoData, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.ivClose = ivClose;
    this.ll = ll;
    this.llEdit = llEdit;
    this.rvShop = rvShop;
    this.smart = smart;
    this.titlebar = titlebar;
    this.tvNoData = tvNoData;
    this.view = view;
  }

  @NonNull
  public static ActShopPerformanceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShopPerformanceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding. When attachToRoot is true, the inflated tree is
    // added to root before it is returned.
    return ViewDataBinding.<ActShopPerformanceAnalysisBinding>inflateInternal(inflater, R.layout.act_shop_performance_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActShopPerformanceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no root, so the result is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShopPerformanceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree without a parent or container layout
    // params, and the caller must attach getRoot().
    return ViewDataBinding.<ActShopPerformanceAnalysisBinding>inflateInternal(inflater, R.layout.act_shop_performance_analysis, null, false, component);
  }

  public static ActShopPerformanceAnalysisBinding bind(@NonNull View view) {
    // Attaches to an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActShopPerformanceAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved through the layout id, so the cast expects a view inflated from
    // act_shop_performance_analysis.
    return (ActShopPerformanceAnalysisBinding)bind(component, view, R.layout.act_shop_performance_analysis);
  }
}
