package com.ixvetec.digitalpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/**
 * Base binding for R.layout.act_white_list. Its four view fields are final and set once in the
 * constructor; the annotations mark them non-null.
 */
public abstract class ActWhiteListBinding extends ViewDataBinding {


    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWhiteList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smart;
    @NonNull
    public final com.ixvetec.digitalpartner.ui.widgets.TitleBar titlebar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;

    /**
     * Bind views from parent view
     * @param view Parent view
     * @param bindingComponent DataBindingComponent inject by DataBinding.
     * @return bindings
     */
    @Deprecated
    public static ActWhiteListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an act_white_list layout, because the result is cast to
        // this type.
        return (ActWhiteListBinding) bind(bindingComponent, view, R.layout.act_white_list);
    }

    /**
     * Bind views from parent view
     * @param view Parent view
     * @return bindings
     */
    public static ActWhiteListBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the process-wide default component, which is
        // null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @param root the parent view group
     * @param attachToRoot is attach to root view group
     * @param bindingComponent DataBindingComponent inject by DataBinding.
     * @return bindings
     */
    @Deprecated
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (ActWhiteListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_white_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @param root the parent view group
     * @param attachToRoot is attach to root view group
     * @return bindings
     */
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
         // Same as the four-argument form, but with the default component.
         return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @param bindingComponent DataBindingComponent inject by DataBinding.
     * @return bindings
     */
    @Deprecated
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
            // With a null parent, the layout_* attributes on the XML root get no LayoutParams
            // until the caller adds the view somewhere.
            return (ActWhiteListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_white_list, null, false, bindingComponent);
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @return bindings
     */
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the two-argument form, but with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Views are received already found and cast by the concrete subclass. Parameter order must
     * stay aligned with the subclass's super call.
     */
    protected ActWhiteListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView rvWhiteList, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout smart, @NonNull com.ixvetec.digitalpartner.ui.widgets.TitleBar titlebar, @NonNull androidx.appcompat.widget.AppCompatTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWhiteList = rvWhiteList;
        this.smart = smart;
        this.titlebar = titlebar;
        this.tvNoData = tvNoData;
    }
}
