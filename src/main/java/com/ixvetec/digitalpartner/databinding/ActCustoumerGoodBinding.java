/*
 * Declares typed, non-null fields for the nine views of the customer goods layout, plus static
 * entry points that create or attach a binding for it. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call inflateInternal
 * with R.layout.act_custoumer_good. The bind pair does the same for a view that is already
 * inflated.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public abstract class ActCustoumerGoodBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAddOrRemove;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final View view;

  /**
   * Parameters follow the alphabetical field order. A subclass must keep it: tvAdd, tvCancel and
   * tvRemove are all AppCompatTextView, so swapped arguments would compile but bind the wrong
   * view.
   */
  protected ActCustoumerGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, AppCompatImageView ivBack, LinearLayout llAddOrRemove,
      AppCompatTextView name, RelativeLayout rlTop, AppCompatTextView tvAdd,
      AppCompatTextView tvCancel, AppCompatTextView tvRemove, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.ivBack = ivBack;
    this.llAddOrRemove = llAddOrRemove;
    this.name = name;
    this.rlTop = rlTop;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvRemove = tvRemove;
    this.view = view;
  }

  @NonNull
  public static ActCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is used, and there is no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout_
    // attributes are not resolved against any container.
    return ViewDataBinding.<ActCustoumerGoodBinding>inflateInternal(inflater, R.layout.act_custoumer_good, null, false, component);
  }

  @NonNull
  public static ActCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the parent lets the root's layout parameters come from it; attachToRoot decides
    // whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCustoumerGoodBinding>inflateInternal(inflater, R.layout.act_custoumer_good, root, attachToRoot, component);
  }

  public static ActCustoumerGoodBinding bind(@NonNull View view) {
    // This wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCustoumerGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and narrows the result to this type.
    return (ActCustoumerGoodBinding)bind(component, view, R.layout.act_custoumer_good);
  }
}
