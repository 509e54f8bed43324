/*
 * Declares the two views of the customer-activity detail-rule fragment layout, a list and an
 * empty-state text, plus the factory methods that inflate or wrap that layout. Each overload
 * resolves to R.layout.fra_customer_activity_detail_rule, and the short forms supply
 * DataBindingUtil's default component. A concrete subclass passes in the looked-up views through
 * the protected constructor, and the final fields then hold them for the binding's lifetime.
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

public abstract class FraCustomerActivityDetailRuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCustomerActivity;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * The subclass must pass the list first and the text view second. _localFieldCount is how many
   * observed fields it tracks.
   */
  protected FraCustomerActivityDetailRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCustomerActivity, AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCustomerActivity = rvCustomerActivity;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FraCustomerActivityDetailRuleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the caller adds the returned root to
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCustomerActivityDetailRuleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<FraCustomerActivityDetailRuleBinding>inflateInternal(inflater, R.layout.fra_customer_activity_detail_rule, root, attachToRoot, component);
  }

  @NonNull
  public static FraCustomerActivityDetailRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCustomerActivityDetailRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view receives no layout params from one.
    return ViewDataBinding.<FraCustomerActivityDetailRuleBinding>inflateInternal(inflater, R.layout.fra_customer_activity_detail_rule, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FraCustomerActivityDetailRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCustomerActivityDetailRuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast down to this type.
    return (FraCustomerActivityDetailRuleBinding)bind(component, view, R.layout.fra_customer_activity_detail_rule);
  }
}
