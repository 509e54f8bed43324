/*
 * Collects typed references to the twenty views of the item_add_head_customer_good_list layout
 * below its root. It gets them either by inflating that layout or by wrapping a view already
 * inflated from it. All four inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout's id, and both bind overloads go through ViewDataBinding's bind lookup with the
 * layout id. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The
 * subclass maps the tree and passes each view to the protected constructor in alphabetical field
 * order; the root stays private to the subclass.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;

public abstract class ItemAddHeadCustomerGoodListBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids: this LinearLayout has the id constant and sits in mapping
   * slot 13.
   */
  @NonNull
  public final LinearLayout constant;

  /**
   * Image view in slot 2, inside the top block.
   */
  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llBatchBottom;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * List in slot 19, which comes after the batch header views in the id order.
   */
  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final AppCompatTextView tvBatch;

  @NonNull
  public final AppCompatTextView tvBatchName;

  @NonNull
  public final AppCompatTextView tvCenterName;

  /**
   * Text in slot 10, following tv_new_coupon in the coupon block.
   */
  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvGoodCode;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvLeftName;

  @NonNull
  public final AppCompatTextView tvLimitNum;

  @NonNull
  public final AppCompatTextView tvNewCoupon;

  @NonNull
  public final AppCompatTextView tvRightName;

  /**
   * Plain View in slot 20, the last id mapped. Like viewStart and viewEnd, it is typed as View
   * only.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Takes the views in alphabetical order of field name, which is not their order in the layout.
   * Callers must therefore match each argument to its slot carefully. _localFieldCount sizes the
   * base class's observed-field table.
   */
  protected ItemAddHeadCustomerGoodListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout constant, AppCompatImageView ivImg,
      LinearLayout llBatch, LinearLayout llBatchBottom, RelativeLayout rlCoupon,
      RelativeLayout rlTop, RecyclerView rvBatch, AppCompatTextView tvBatch,
      AppCompatTextView tvBatchName, AppCompatTextView tvCenterName,
      AppCompatTextView tvCouponPrice, AppCompatTextView tvGoodCode, AppCompatTextView tvGoodName,
      AppCompatTextView tvLeftName, AppCompatTextView tvLimitNum, AppCompatTextView tvNewCoupon,
      AppCompatTextView tvRightName, View view, View viewEnd, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constant = constant;
    this.ivImg = ivImg;
    this.llBatch = llBatch;
    this.llBatchBottom = llBatchBottom;
    this.rlCoupon = rlCoupon;
    this.rlTop = rlTop;
    this.rvBatch = rvBatch;
    this.tvBatch = tvBatch;
    this.tvBatchName = tvBatchName;
    this.tvCenterName = tvCenterName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvGoodCode = tvGoodCode;
    this.tvGoodName = tvGoodName;
    this.tvLeftName = tvLeftName;
    this.tvLimitNum = tvLimitNum;
    this.tvNewCoupon = tvNewCoupon;
    this.tvRightName = tvRightName;
    this.view = view;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  /**
   * root gives the row its layout parameters, and attachToRoot true also adds the row to root.
   */
  @NonNull
  public static ItemAddHeadCustomerGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerGoodListBinding>inflateInternal(inflater, R.layout.item_add_head_customer_good_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemAddHeadCustomerGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddHeadCustomerGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddHeadCustomerGoodListBinding>inflateInternal(inflater, R.layout.item_add_head_customer_good_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemAddHeadCustomerGoodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddHeadCustomerGoodListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddHeadCustomerGoodListBinding)bind(component, view, R.layout.item_add_head_customer_good_list);
  }
}
