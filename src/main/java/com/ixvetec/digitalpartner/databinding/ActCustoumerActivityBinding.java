/*
 * Exposes the seven views of act_custoumer_activity as public final fields: a frame, a shop-name
 * row, a TitleBar and four text views. Static factories either inflate the layout, optionally into
 * a parent, or bind to a view inflated elsewhere. Both routes end in ViewDataBinding with
 * R.layout.act_custoumer_activity, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the concrete views to the protected
 * constructor.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.ui.widgets.TitleBar;

public abstract class ActCustoumerActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout rlCurrentShopName;

  /**
   * TitleBar is a widget from this app's ui.widgets package. The subclass casts it from the mapped
   * array like the other views.
   */
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvCurrentLinkPhone;

  @NonNull
  public final AppCompatTextView tvCurrentName;

  @NonNull
  public final AppCompatTextView tvCurrentShopName;

  /**
   * Four parameters share the AppCompatTextView type, so a swapped argument still compiles and
   * silently wires the wrong text view to a field.
   */
  protected ActCustoumerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RelativeLayout rlCurrentShopName, TitleBar titlebar,
      AppCompatTextView tvCurrent, AppCompatTextView tvCurrentLinkPhone,
      AppCompatTextView tvCurrentName, AppCompatTextView tvCurrentShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.rlCurrentShopName = rlCurrentShopName;
    this.titlebar = titlebar;
    this.tvCurrent = tvCurrent;
    this.tvCurrentLinkPhone = tvCurrentLinkPhone;
    this.tvCurrentName = tvCurrentName;
    this.tvCurrentShopName = tvCurrentShopName;
  }

  @NonNull
  public static ActCustoumerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the shorter overloads above route here with
   * the default one.
   */
  @NonNull
  @Deprecated
  public static ActCustoumerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCustoumerActivityBinding>inflateInternal(inflater, R.layout.act_custoumer_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActCustoumerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCustoumerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must place it.
    return ViewDataBinding.<ActCustoumerActivityBinding>inflateInternal(inflater, R.layout.act_custoumer_activity, null, false, component);
  }

  public static ActCustoumerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCustoumerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the matching binding; the cast assumes the view was inflated from
    // act_custoumer_activity.
    return (ActCustoumerActivityBinding)bind(component, view, R.layout.act_custoumer_activity);
  }
}
