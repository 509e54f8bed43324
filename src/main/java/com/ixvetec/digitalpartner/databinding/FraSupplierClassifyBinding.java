/*
 * Declares the two views of the supplier-classify fragment layout, a list and a no-data text, with
 * the static inflate and bind entry points for R.layout.fra_supplier_classify. The short overloads
 * forward with DataBindingUtil's default component. A concrete subclass supplies both views
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;

public abstract class FraSupplierClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * rvClass must come first and tvNoData second. _localFieldCount counts the fields the subclass
   * observes.
   */
  protected FraSupplierClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvClass, AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClass = rvClass;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FraSupplierClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root only takes layout params from root and is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraSupplierClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraSupplierClassifyBinding>inflateInternal(inflater, R.layout.fra_supplier_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FraSupplierClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraSupplierClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root has no parent-derived layout params.
    return ViewDataBinding.<FraSupplierClassifyBinding>inflateInternal(inflater, R.layout.fra_supplier_classify, null, false, component);
  }

  public static FraSupplierClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraSupplierClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast down to this type.
    return (FraSupplierClassifyBinding)bind(component, view, R.layout.fra_supplier_classify);
  }
}
