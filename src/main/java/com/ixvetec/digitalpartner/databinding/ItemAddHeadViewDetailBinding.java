/*
 * Gives typed, final references to the identified views of the item_add_head_view_detail layout,
 * plus static ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and every bind overload ends in ViewDataBinding's bind for the same id, so
 * each path yields a binding for this one layout. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The protected
 * constructor only stores what a subclass hands it, so the subclass decides which view each field
 * holds.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvetec.digitalpartner.R;

public abstract class ItemAddHeadViewDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ConstraintLayout clEndCountdown;

  @NonNull
  public final AppCompatTextView headTvTitle;

  @NonNull
  public final AppCompatImageView ivConstract;

  @NonNull
  public final ImageView ivHour;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final ImageView ivSeconds;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RelativeLayout rlActivityBg;

  @NonNull
  public final RelativeLayout rlConstract;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlViewPager;

  @NonNull
  public final AppCompatTextView tvActivityPrice;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvCouponOne;

  @NonNull
  public final AppCompatTextView tvCouponTwo;

  @NonNull
  public final AppCompatTextView tvDiscountMoney;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvGetCoupon;

  @NonNull
  public final AppCompatTextView tvHao;

  @NonNull
  public final AppCompatTextView tvHao1;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvNoChange;

  @NonNull
  public final AppCompatTextView tvNotSetPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are positional and many share a type. A subclass that swaps two of them, such as
   * tvHao and tvHao1 or ivHour and ivMin, still compiles but wires each field to the wrong view,
   * so keep the call site's argument order in step with this list.
   */
  protected ItemAddHeadViewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bg, ConstraintLayout clEndCountdown, AppCompatTextView headTvTitle,
      AppCompatImageView ivConstract, ImageView ivHour, ImageView ivMin,
      AppCompatImageView ivNoData, ImageView ivSeconds, LinearLayout llCount, LinearLayout llMoney,
      LinearLayout llTop, AppCompatTextView name, RelativeLayout rlActivityBg,
      RelativeLayout rlConstract, RelativeLayout rlCoupon, RelativeLayout rlViewPager,
      AppCompatTextView tvActivityPrice, AppCompatTextView tvChange, AppCompatTextView tvCouponOne,
      AppCompatTextView tvCouponTwo, AppCompatTextView tvDiscountMoney, AppCompatTextView tvEnd,
      AppCompatTextView tvGetCoupon, AppCompatTextView tvHao, AppCompatTextView tvHao1,
      AppCompatTextView tvHour, AppCompatTextView tvMin, AppCompatTextView tvMoney,
      AppCompatTextView tvNoChange, AppCompatTextView tvNotSetPrice, AppCompatTextView tvPrice,
      AppCompatTextView tvSeconds, AppCompatTextView tvTip, View view, View viewBg,
      ViewPager2 viewPager) {
    // The superclass keeps the component, the root view and the count of observable fields the
    // binding will watch. Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.clEndCountdown = clEndCountdown;
    this.headTvTitle = headTvTitle;
    this.ivConstract = ivConstract;
    this.ivHour = ivHour;
    this.ivMin = ivMin;
    this.ivNoData = ivNoData;
    this.ivSeconds = ivSeconds;
    this.llCount = llCount;
    this.llMoney = llMoney;
    this.llTop = llTop;
    this.name = name;
    this.rlActivityBg = rlActivityBg;
    this.rlConstract = rlConstract;
    this.rlCoupon = rlCoupon;
    this.rlViewPager = rlViewPager;
    this.tvActivityPrice = tvActivityPrice;
    this.tvChange = tvChange;
    this.tvCouponOne = tvCouponOne;
    this.tvCouponTwo = tvCouponTwo;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvEnd = tvEnd;
    this.tvGetCoupon = tvGetCoupon;
    this.tvHao = tvHao;
    this.tvHao1 = tvHao1;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvMoney = tvMoney;
    this.tvNoChange = tvNoChange;
    this.tvNotSetPrice = tvNotSetPrice;
    this.tvPrice = tvPrice;
    this.tvSeconds = tvSeconds;
    this.tvTip = tvTip;
    this.view = view;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemAddHeadViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddHeadViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the inflated view gets no layout params from a parent. With attachToRoot
    // true, it is added to root. The generic call types the result as this class, so the layout id
    // must be the one that belongs to this binding.
    return ViewDataBinding.<ItemAddHeadViewDetailBinding>inflateInternal(inflater, R.layout.item_add_head_view_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddHeadViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the returned binding's root is detached and the caller
    // must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddHeadViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemAddHeadViewDetailBinding>inflateInternal(inflater, R.layout.item_add_head_view_detail, null, false, component);
  }

  /**
   * Wraps a root view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ItemAddHeadViewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddHeadViewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that the binding returned for this layout id is of this type.
    return (ItemAddHeadViewDetailBinding)bind(component, view, R.layout.item_add_head_view_detail);
  }
}
