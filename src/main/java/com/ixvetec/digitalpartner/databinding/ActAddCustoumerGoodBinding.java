/*
 * Gives typed access to the five views of the act_add_custoumer_good layout and the static ways to
 * get one. The inflate overloads create the layout through ViewDataBinding.inflateInternal with
 * R.layout.act_add_custoumer_good. The bind overloads wrap a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the views and hands them to the protected constructor, which stores them
 * in the public final fields.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public abstract class ActAddCustoumerGoodBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View view;

  /**
   * Each view reference is fixed here once and never reassigned. _localFieldCount goes to the base
   * class unchanged.
   */
  protected ActAddCustoumerGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, AppCompatImageView ivBack, AppCompatTextView name, RelativeLayout rlTop,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.ivBack = ivBack;
    this.name = name;
    this.rlTop = rlTop;
    this.view = view;
  }

  /**
   * With attachToRoot true the new root is added to root at once; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActAddCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAddCustoumerGoodBinding>inflateInternal(inflater, R.layout.act_add_custoumer_good, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ActAddCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddCustoumerGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAddCustoumerGoodBinding>inflateInternal(inflater, R.layout.act_add_custoumer_good, null, false, component);
  }

  public static ActAddCustoumerGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddCustoumerGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes along so the matching binding is chosen; the cast then assumes the view
    // came from act_add_custoumer_good.
    return (ActAddCustoumerGoodBinding)bind(component, view, R.layout.act_add_custoumer_good);
  }
}
