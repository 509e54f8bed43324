/*
 * Declares typed, non-null references to 43 views of dialog_common_add_car_layout, along with the
 * static entry points that produce a binding for it. Each bind or inflate overload either binds an
 * existing view tree or inflates the layout, then hands the layout id and a binding component to
 * ViewDataBinding and casts the result to this type. Overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overload that takes one. The
 * protected constructor assigns every field exactly once, so callers read views from these fields
 * rather than searching the tree.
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
 * Instances come only through the factories below, which return a concrete subclass cast to this
 * type. Passing a different layout id would yield a different binding class, and the cast would
 * throw.
 */
public abstract class DialogCommonAddCarLayoutBinding extends ViewDataBinding {


    /**
     * Every field is final, non-null and set only by the constructor, so each keeps pointing at
     * the same view for the binding's life. A field's type comes from its declaration, not from
     * its name prefix.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImg;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    /**
     * llAddress and llContent are declared as RelativeLayout, so their children take
     * RelativeLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.RelativeLayout llAddress;
    @NonNull
    public final android.widget.RelativeLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llNum;
    @NonNull
    public final android.widget.LinearLayout llSoldOut;
    /**
     * rl holds the layout's root view, because the concrete subclass passes slot 0 of its bindings
     * array here.
     */
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.RelativeLayout rlAdd;
    @NonNull
    public final android.widget.RelativeLayout rlAddress;
    /**
     * rlAtLeastAndPurchase is a LinearLayout, so code that casts its layout params must use
     * LinearLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.LinearLayout rlAtLeastAndPurchase;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlChoiceNum;
    @NonNull
    public final android.widget.RelativeLayout rlCutDown;
    @NonNull
    public final android.widget.RelativeLayout rlGoAddAddress;
    @NonNull
    public final android.widget.RelativeLayout rlImg;
    /**
     * Each of the three RecyclerViews shows nothing until code gives it its own adapter and layout
     * manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChoiceDateOrTank;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTank;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAllMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAtLeast;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFreight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFreightMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHao;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHaos;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHasChoice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIncludeFreight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInventory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJian;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNum;
    /**
     * Declared as RTextView, this is the only text field not typed AppCompatTextView, and the
     * concrete subclass must cast its slot to this exact type or construction throws.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView tvOutOfStock;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPurchasing;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSend;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSpecifications;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotal;
    /**
     * A plain View, so without a cast it offers only View methods such as visibility changes.
     */
    @NonNull
    public final android.view.View view;

    /**
     * Bind views from parent view
     * @param view Parent view
     * @param bindingComponent DataBindingComponent inject by DataBinding.
     * @return bindings
     */
    @Deprecated
    public static DialogCommonAddCarLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited ViewDataBinding.bind builds the binding for this layout id over the given
        // view. The cast assumes the tree was inflated from this layout.
        return (DialogCommonAddCarLayoutBinding) bind(bindingComponent, view, R.layout.dialog_common_add_car_layout);
    }

    /**
     * Bind views from parent view
     * @param view Parent view
     * @return bindings
     */
    public static DialogCommonAddCarLayoutBinding bind(@NonNull View view) {
        // getDefaultComponent returns the component set globally through DataBindingUtil, or null
        // if none was set, and the overload it calls accepts null.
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
    public static DialogCommonAddCarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params for the inflated root view, and the caller attaches it.
        return (DialogCommonAddCarLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_common_add_car_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @param root the parent view group
     * @param attachToRoot is attach to root view group
     * @return bindings
     */
    public static DialogCommonAddCarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
         // Same as the four-argument overload, except the component is the global default.
         return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @param bindingComponent DataBindingComponent inject by DataBinding.
     * @return bindings
     */
    @Deprecated
    public static DialogCommonAddCarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
            // With a null parent and attachToRoot false, the root's layout_ attributes are not
            // turned into LayoutParams, and the caller must add the returned view to a parent
            // itself.
            return (DialogCommonAddCarLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_common_add_car_layout, null, false, bindingComponent);
    }

    /**
     * Inflate views by layoutInflater
     * @param layoutInflater layoutInflate
     * @return bindings
     */
    public static DialogCommonAddCarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component, so it ends up inflating with no parent as well.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The argument order must match the cast order in the concrete subclass's super call. Many
     * arguments share a type, so a swap still compiles and silently binds the wrong view.
     */
    protected DialogCommonAddCarLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull androidx.appcompat.widget.AppCompatImageView ivImg, @NonNull android.widget.LinearLayout llAdd, @NonNull android.widget.RelativeLayout llAddress, @NonNull android.widget.RelativeLayout llContent, @NonNull android.widget.LinearLayout llNum, @NonNull android.widget.LinearLayout llSoldOut, @NonNull android.widget.RelativeLayout rl, @NonNull android.widget.RelativeLayout rlAdd, @NonNull android.widget.RelativeLayout rlAddress, @NonNull android.widget.LinearLayout rlAtLeastAndPurchase, @NonNull android.widget.RelativeLayout rlBottom, @NonNull android.widget.RelativeLayout rlChoiceNum, @NonNull android.widget.RelativeLayout rlCutDown, @NonNull android.widget.RelativeLayout rlGoAddAddress, @NonNull android.widget.RelativeLayout rlImg, @NonNull androidx.recyclerview.widget.RecyclerView rvChoiceDateOrTank, @NonNull androidx.recyclerview.widget.RecyclerView rvDate, @NonNull androidx.recyclerview.widget.RecyclerView rvTank, @NonNull androidx.appcompat.widget.AppCompatTextView tvAddress, @NonNull androidx.appcompat.widget.AppCompatTextView tvAll, @NonNull androidx.appcompat.widget.AppCompatTextView tvAllMoney, @NonNull androidx.appcompat.widget.AppCompatTextView tvAtLeast, @NonNull androidx.appcompat.widget.AppCompatTextView tvConfirm, @NonNull androidx.appcompat.widget.AppCompatTextView tvCount, @NonNull androidx.appcompat.widget.AppCompatTextView tvFreight, @NonNull androidx.appcompat.widget.AppCompatTextView tvFreightMoney, @NonNull androidx.appcompat.widget.AppCompatTextView tvHao, @NonNull androidx.appcompat.widget.AppCompatTextView tvHaos, @NonNull androidx.appcompat.widget.AppCompatTextView tvHasChoice, @NonNull androidx.appcompat.widget.AppCompatTextView tvIncludeFreight, @NonNull androidx.appcompat.widget.AppCompatTextView tvInventory, @NonNull androidx.appcompat.widget.AppCompatTextView tvJian, @NonNull androidx.appcompat.widget.AppCompatTextView tvMoney, @NonNull androidx.appcompat.widget.AppCompatTextView tvNoAddress, @NonNull androidx.appcompat.widget.AppCompatTextView tvNum, @NonNull com.ruffian.library.widget.RTextView tvOutOfStock, @NonNull androidx.appcompat.widget.AppCompatTextView tvPurchasing, @NonNull androidx.appcompat.widget.AppCompatTextView tvSend, @NonNull androidx.appcompat.widget.AppCompatTextView tvSpecifications, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvTotal, @NonNull android.view.View view
    ) {
        // _localFieldCount sizes the parent's table of observed fields, and the concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the reference exactly as passed; no view is checked or configured
        // here.
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.llAdd = llAdd;
        this.llAddress = llAddress;
        this.llContent = llContent;
        this.llNum = llNum;
        this.llSoldOut = llSoldOut;
        this.rl = rl;
        this.rlAdd = rlAdd;
        this.rlAddress = rlAddress;
        this.rlAtLeastAndPurchase = rlAtLeastAndPurchase;
        this.rlBottom = rlBottom;
        this.rlChoiceNum = rlChoiceNum;
        this.rlCutDown = rlCutDown;
        this.rlGoAddAddress = rlGoAddAddress;
        this.rlImg = rlImg;
        this.rvChoiceDateOrTank = rvChoiceDateOrTank;
        this.rvDate = rvDate;
        this.rvTank = rvTank;
        this.tvAddress = tvAddress;
        this.tvAll = tvAll;
        this.tvAllMoney = tvAllMoney;
        this.tvAtLeast = tvAtLeast;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvFreight = tvFreight;
        this.tvFreightMoney = tvFreightMoney;
        this.tvHao = tvHao;
        this.tvHaos = tvHaos;
        this.tvHasChoice = tvHasChoice;
        this.tvIncludeFreight = tvIncludeFreight;
        this.tvInventory = tvInventory;
        this.tvJian = tvJian;
        this.tvMoney = tvMoney;
        this.tvNoAddress = tvNoAddress;
        this.tvNum = tvNum;
        this.tvOutOfStock = tvOutOfStock;
        this.tvPurchasing = tvPurchasing;
        this.tvSend = tvSend;
        this.tvSpecifications = tvSpecifications;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.view = view;
    }
}
