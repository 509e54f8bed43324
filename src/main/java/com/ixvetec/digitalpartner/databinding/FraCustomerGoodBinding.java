/*
 * Declares the views of the customer-goods fragment layout and the static inflate and bind entry
 * points for R.layout.fra_customer_good. The short overloads forward to the ones taking a
 * component, filling in DataBindingUtil's default. A concrete subclass supplies the views through
 * the protected constructor. goodEdit and rlView are typed as plain View, so callers get only View
 * methods on them without a cast.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvetec.digitalpartner.R;

public abstract class FraCustomerGoodBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conl;

  @NonNull
  public final View goodEdit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBrand;

  @NonNull
  public final RelativeLayout rlClasser;

  @NonNull
  public final View rlView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvClasser;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Parameters must arrive in this order. _localFieldCount is the number of fields the subclass
   * observes.
   */
  protected FraCustomerGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conl, View goodEdit, RecyclerView recyclerview, RelativeLayout rlBottom,
      RelativeLayout rlBrand, RelativeLayout rlClasser, View rlView, SmartRefreshLayout smart,
      AppCompatTextView tvAll, AppCompatTextView tvBrand, AppCompatTextView tvClasser,
      AppCompatTextView tvDelete, AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conl = conl;
    this.goodEdit = goodEdit;
    this.recyclerview = recyclerview;
    this.rlBottom = rlBottom;
    this.rlBrand = rlBrand;
    this.rlClasser = rlClasser;
    this.rlView = rlView;
    this.smart = smart;
    this.tvAll = tvAll;
    this.tvBrand = tvBrand;
    this.tvClasser = tvClasser;
    this.tvDelete = tvDelete;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FraCustomerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Default-component form; with attachToRoot false, the returned root is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCustomerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fra_customer_good and returns its binding as this type.
    return ViewDataBinding.<FraCustomerGoodBinding>inflateInternal(inflater, R.layout.fra_customer_good, root, attachToRoot, component);
  }

  @NonNull
  public static FraCustomerGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCustomerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent-derived layout params apply to the root.
    return ViewDataBinding.<FraCustomerGoodBinding>inflateInternal(inflater, R.layout.fra_customer_good, null, false, component);
  }

  /**
   * Wraps a view already inflated from fra_customer_good.
   */
  public static FraCustomerGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCustomerGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast down to this class.
    return (FraCustomerGoodBinding)bind(component, view, R.layout.fra_customer_good);
  }
}
