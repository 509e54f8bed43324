/*
 * Holds final references to the identified views of the item_add_head_view_discount layout, along
 * with the static entry points that inflate or bind it. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads end in ViewDataBinding's
 * bind. The component-less forms pass DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. The protected constructor only stores views chosen by a subclass.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public abstract class ItemAddHeadViewDiscountBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor. Whichever view a subclass passes,
   * including the root, stays the field's value for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout llAllSend;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDiscountAll;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final LinearLayout llRebate;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlFreightRule;

  @NonNull
  public final AppCompatTextView tvAllSend;

  @NonNull
  public final AppCompatTextView tvAllSendDescribe;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscountDescribe;

  @NonNull
  public final AppCompatTextView tvGift;

  @NonNull
  public final AppCompatTextView tvPromotion;

  @NonNull
  public final AppCompatTextView tvRebate;

  @NonNull
  public final AppCompatTextView tvRebateDescribe;

  @NonNull
  public final AppCompatTextView tvSendDescribe;

  @NonNull
  public final View view;

  /**
   * Many parameters share a type, so their positions alone tie each field to its view. For
   * instance, tvRebate and tvRebateDescribe are both AppCompatTextView, and swapping them would
   * still compile.
   */
  protected ItemAddHeadViewDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAllSend, LinearLayout llDiscount,
      LinearLayout llDiscountAll, LinearLayout llPromotion, LinearLayout llRebate,
      LinearLayout llSend, RelativeLayout rlDiscount, RelativeLayout rlFreightRule,
      AppCompatTextView tvAllSend, AppCompatTextView tvAllSendDescribe,
      AppCompatTextView tvDiscount, AppCompatTextView tvDiscountDescribe,
      AppCompatTextView tvGift, AppCompatTextView tvPromotion, AppCompatTextView tvRebate,
      AppCompatTextView tvRebateDescribe, AppCompatTextView tvSendDescribe, View view) {
    // Stores the component, the root and the observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllSend = llAllSend;
    this.llDiscount = llDiscount;
    this.llDiscountAll = llDiscountAll;
    this.llPromotion = llPromotion;
    this.llRebate = llRebate;
    this.llSend = llSend;
    this.rlDiscount = rlDiscount;
    this.rlFreightRule = rlFreightRule;
    this.tvAllSend = tvAllSend;
    this.tvAllSendDescribe = tvAllSendDescribe;
    this.tvDiscount = tvDiscount;
    this.tvDiscountDescribe = tvDiscountDescribe;
    this.tvGift = tvGift;
    this.tvPromotion = tvPromotion;
    this.tvRebate = tvRebate;
    this.tvRebateDescribe = tvRebateDescribe;
    this.tvSendDescribe = tvSendDescribe;
    this.view = view;
  }

  @NonNull
  public static ItemAddHeadViewDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddHeadViewDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the view gets no parent layout params. With attachToRoot true, the view is
    // added to root.
    return ViewDataBinding.<ItemAddHeadViewDiscountBinding>inflateInternal(inflater, R.layout.item_add_head_view_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddHeadViewDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddHeadViewDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to root null and attachToRoot false.
    return ViewDataBinding.<ItemAddHeadViewDiscountBinding>inflateInternal(inflater, R.layout.item_add_head_view_discount, null, false, component);
  }

  public static ItemAddHeadViewDiscountBinding bind(@NonNull View view) {
    // Used for an already inflated root of this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddHeadViewDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that the binding for this layout id has this type.
    return (ItemAddHeadViewDiscountBinding)bind(component, view, R.layout.item_add_head_view_discount);
  }
}
