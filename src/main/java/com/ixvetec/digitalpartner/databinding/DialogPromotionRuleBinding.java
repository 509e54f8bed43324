/*
 * Holds typed, non-null references to 16 views of dialog_promotion_rule, along with the static
 * bind and inflate entry points that produce a binding for it. Overloads that lack a binding
 * component fetch DataBindingUtil's default one and delegate to deprecated overloads. Those
 * overloads pass the layout id to ViewDataBinding and cast the result to this type. The protected
 * constructor assigns each field once for the concrete subclass, so callers read views from these
 * fields instead of searching the tree.
 */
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
 * Abstract, so instances come only from the factories below, and the cast in each factory holds
 * only for views of dialog_promotion_rule.
 */
public abstract class DialogPromotionRuleBinding extends ViewDataBinding {


    /**
     * Each field is final, non-null and assigned once by the constructor, so it refers to the same
     * view for the binding's whole life.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    /**
     * ll, llDiscount, llRebate and llSend are LinearLayouts, so their children take
     * LinearLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.LinearLayout llDiscount;
    @NonNull
    public final android.widget.LinearLayout llRebate;
    @NonNull
    public final android.widget.LinearLayout llSend;
    /**
     * rvGift shows no items until code gives it an adapter and a layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGift;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscountName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFreight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRebate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRebateName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSend;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSendName;
    /**
     * view and viewPromotion are plain Views, offering only View methods without a cast.
     */
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View viewPromotion;

    /**
     * Bind views from parent view
     * @param view Parent view
     * @param bindingComponent DataBindingComponent inject by DataBinding.
     * @return bindings
     */
    @Deprecated
    public static DialogPromotionRuleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited ViewDataBinding.bind builds the binding over an existing tree for this
        // layout id, and the cast assumes the view was inflated from dialog_promotion_rule.
        return (DialogPromotionRuleBinding) bind(bindingComponent, view, R.layout.dialog_promotion_rule);
    }

    /**
     * Bind views from parent view
     * @param view Parent view
     * @return bindings
     */
    public static DialogPromotionRuleBinding bind(@NonNull View view) {
        // The default component is whatever was set globally through DataBindingUtil, or null when
        // none was set.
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
    public static DialogPromotionRuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree joins root. With false, root only supplies
        // layout params, and the caller must attach the view.
        return (DialogPromotionRuleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_promotion_rule, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @param root the parent view group
     * @param attachToRoot is attach to root view group
     * @return bindings
     */
    public static DialogPromotionRuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
         // Same as the four-argument overload, but using the global default component.
         return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @param bindingComponent DataBindingComponent inject by DataBinding.
     * @return bindings
     */
    @Deprecated
    public static DialogPromotionRuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
            // A null parent leaves the root's layout_ attributes without LayoutParams until the
            // caller adds the view to a parent.
            return (DialogPromotionRuleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_promotion_rule, null, false, bindingComponent);
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @return bindings
     */
    public static DialogPromotionRuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component, so this path also inflates with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameter order must match the cast order in the concrete subclass's super call. Three
     * View-typed and many TextView-typed arguments mean a swap compiles and binds the wrong view.
     */
    protected DialogPromotionRuleBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull android.widget.LinearLayout ll, @NonNull android.widget.LinearLayout llDiscount, @NonNull android.widget.LinearLayout llRebate, @NonNull android.widget.LinearLayout llSend, @NonNull androidx.recyclerview.widget.RecyclerView rvGift, @NonNull androidx.appcompat.widget.AppCompatTextView tvDiscount, @NonNull androidx.appcompat.widget.AppCompatTextView tvDiscountName, @NonNull androidx.appcompat.widget.AppCompatTextView tvFreight, @NonNull androidx.appcompat.widget.AppCompatTextView tvNoData, @NonNull androidx.appcompat.widget.AppCompatTextView tvRebate, @NonNull androidx.appcompat.widget.AppCompatTextView tvRebateName, @NonNull androidx.appcompat.widget.AppCompatTextView tvSend, @NonNull androidx.appcompat.widget.AppCompatTextView tvSendName, @NonNull android.view.View view, @NonNull android.view.View viewPromotion
    ) {
        // _localFieldCount sizes the parent's table of observed fields and must be set before any
        // field is used.
        super(_bindingComponent, _root, _localFieldCount);
        // Stores each reference exactly as passed, without inspecting or configuring any view.
        this.ivClose = ivClose;
        this.ll = ll;
        this.llDiscount = llDiscount;
        this.llRebate = llRebate;
        this.llSend = llSend;
        this.rvGift = rvGift;
        this.tvDiscount = tvDiscount;
        this.tvDiscountName = tvDiscountName;
        this.tvFreight = tvFreight;
        this.tvNoData = tvNoData;
        this.tvRebate = tvRebate;
        this.tvRebateName = tvRebateName;
        this.tvSend = tvSend;
        this.tvSendName = tvSendName;
        this.view = view;
        this.viewPromotion = viewPromotion;
    }
}
