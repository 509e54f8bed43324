/*
 * Declares the views of the customer-activity fragment layout and the static ways to obtain a
 * binding for it. Every inflate and bind overload resolves to R.layout.fra_customer_activity, and
 * the shorter overloads supply DataBindingUtil's default component. The concrete subclass calls
 * the protected constructor with views it has already looked up in the tree. Because the fields
 * are final and set once, each one refers to a view of the tree this binding was made for.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvetec.digitalpartner.R;

public abstract class FraCustomerActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final ConstraintLayout goodEdit;

  @NonNull
  public final AppCompatImageView ivEditClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvChoice;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are stored as
   * given, so a subclass must pass them in exactly this parameter order.
   */
  protected FraCustomerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edit, ConstraintLayout goodEdit, AppCompatImageView ivEditClose,
      RecyclerView recyclerview, RelativeLayout rlBottom, SmartRefreshLayout smart,
      AppCompatTextView tvAll, AppCompatTextView tvChoice, AppCompatTextView tvDelete,
      AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.goodEdit = goodEdit;
    this.ivEditClose = ivEditClose;
    this.recyclerview = recyclerview;
    this.rlBottom = rlBottom;
    this.smart = smart;
    this.tvAll = tvAll;
    this.tvChoice = tvChoice;
    this.tvDelete = tvDelete;
    this.tvNoData = tvNoData;
  }

  /**
   * With attachToRoot false, the inflated view only takes layout params from root, and the caller
   * must add it to root.
   */
  @NonNull
  public static FraCustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<FraCustomerActivityBinding>inflateInternal(inflater, R.layout.fra_customer_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FraCustomerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root without parent-derived layout
    // params.
    return ViewDataBinding.<FraCustomerActivityBinding>inflateInternal(inflater, R.layout.fra_customer_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from fra_customer_activity, using the default component.
   */
  public static FraCustomerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCustomerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the layout id and returns a ViewDataBinding, which is cast down to
    // this type.
    return (FraCustomerActivityBinding)bind(component, view, R.layout.fra_customer_activity);
  }
}
