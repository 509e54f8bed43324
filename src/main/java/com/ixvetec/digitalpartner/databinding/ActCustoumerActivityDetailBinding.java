/*
 * Holds the thirteen views of act_custoumer_activity_detail as public final fields: three
 * RelativeLayouts, a TabLayout, a TitleBar, six text views, a plain View and a ViewPager2. It
 * offers the same inflate and bind factories as the other binding classes here. Every factory ends
 * in ViewDataBinding with the R.layout.act_custoumer_activity_detail id, and the forms without a
 * component argument add DataBindingUtil.getDefaultComponent(). A concrete subclass must supply
 * each view through the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.ui.widgets.TitleBar;

public abstract class ActCustoumerActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * The tab strip and viewPager2 are stored separately; nothing in this class connects the tabs to
   * the pager pages.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvActivityName;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * Stored like the other text views; whether it shows is decided wherever the binding is used.
   */
  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Typed as the plain View base class, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Three RelativeLayouts and six AppCompatTextViews share types in this list, so a swapped pair
   * such as tvStart and tvStartTime still compiles and fills the wrong fields. Keep the order in
   * step with the subclass.
   */
  protected ActCustoumerActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlTab, RelativeLayout rlTop, RelativeLayout rlView,
      TabLayout tablayout, TitleBar titlebar, AppCompatTextView tvActivityName,
      AppCompatTextView tvEnd, AppCompatTextView tvEndTime, AppCompatTextView tvNoData,
      AppCompatTextView tvStart, AppCompatTextView tvStartTime, View view, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTab = rlTab;
    this.rlTop = rlTop;
    this.rlView = rlView;
    this.tablayout = tablayout;
    this.titlebar = titlebar;
    this.tvActivityName = tvActivityName;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvNoData = tvNoData;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.view = view;
    this.viewPager2 = viewPager2;
  }

  /**
   * With attachToRoot true the root is added to the given parent at once; with false, the parent
   * only provides layout parameters.
   */
  @NonNull
  public static ActCustoumerActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCustoumerActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCustoumerActivityDetailBinding>inflateInternal(inflater, R.layout.act_custoumer_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActCustoumerActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActCustoumerActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCustoumerActivityDetailBinding>inflateInternal(inflater, R.layout.act_custoumer_activity_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActCustoumerActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCustoumerActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the matching binding; the cast expects a view from
    // act_custoumer_activity_detail.
    return (ActCustoumerActivityDetailBinding)bind(component, view, R.layout.act_custoumer_activity_detail);
  }
}
