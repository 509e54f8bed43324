/*
 * Gives typed access to five views of the act_supplier_detail layout (an edit text, a frame, a
 * search row, a tab group and a title bar) and offers static factories to inflate that layout or
 * attach to an existing tree. The overloads without a component use DataBindingUtil's default and
 * forward to ViewDataBinding with the layout id, which builds the concrete subclass and passes the
 * found views to the protected constructor.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;
import com.ixvetec.digitalpartner.ui.widgets.TabGroupView;
import com.ixvetec.digitalpartner.ui.widgets.TitleBar;

public abstract class ActSupplierDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final FrameLayout fla;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabGroupView tab;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Each view is given positionally and kept in a final field. The subclass must pass views in
   * this parameter order.
   */
  protected ActSupplierDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edit, FrameLayout fla, LinearLayout llSearch, TabGroupView tab,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.fla = fla;
    this.llSearch = llSearch;
    this.tab = tab;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActSupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the inflated tree is added to root,
    // and otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The act_supplier_detail layout id selects which binding inflateInternal creates.
    return ViewDataBinding.<ActSupplierDetailBinding>inflateInternal(inflater, R.layout.act_supplier_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActSupplierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a window or container.
    return ViewDataBinding.<ActSupplierDetailBinding>inflateInternal(inflater, R.layout.act_supplier_detail, null, false, component);
  }

  public static ActSupplierDetailBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSupplierDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found through the layout id, so the cast assumes the view was inflated from
    // act_supplier_detail.
    return (ActSupplierDetailBinding)bind(component, view, R.layout.act_supplier_detail);
  }
}
