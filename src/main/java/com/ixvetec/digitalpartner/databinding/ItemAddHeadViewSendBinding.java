/*
 * Holds final references to three views of the item_add_head_view_send layout: a RelativeLayout, a
 * RecyclerView and a text view. Its static inflate and bind entry points all end in
 * ViewDataBinding calls for that layout id, and the forms without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.digitalpartner.R;

public abstract class ItemAddHeadViewSendBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RecyclerView rvSend;

  @NonNull
  public final AppCompatTextView tvSend;

  /**
   * Fields are set from the arguments in order, so a subclass must pass rlSend, rvSend and tvSend
   * in exactly that sequence.
   */
  protected ItemAddHeadViewSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlSend, RecyclerView rvSend, AppCompatTextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSend = rlSend;
    this.rvSend = rvSend;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ItemAddHeadViewSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddHeadViewSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the view no parent layout params. With attachToRoot true, the view is
    // added to root.
    return ViewDataBinding.<ItemAddHeadViewSendBinding>inflateInternal(inflater, R.layout.item_add_head_view_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddHeadViewSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddHeadViewSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ItemAddHeadViewSendBinding>inflateInternal(inflater, R.layout.item_add_head_view_send, null, false, component);
  }

  public static ItemAddHeadViewSendBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddHeadViewSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that the binding for this layout id has this type.
    return (ItemAddHeadViewSendBinding)bind(component, view, R.layout.item_add_head_view_send);
  }
}
