/*
 * Builds the concrete binding for DialogCommonAddCarLayoutBinding by locating its 43 views in the
 * inflated tree. A static table gives each of 42 view ids a slot from 1 to 42. mapBindings walks
 * the root view and fills a 43-slot array, and the private constructor casts each slot to its
 * field type; slot 0, the root, becomes the rl field. With no variables or observed fields, the
 * rebind cycle only sets, checks and clears a dirty-flag word under the object's lock.
 */
package com.ixvetec.digitalpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

public class DialogCommonAddCarLayoutBindingImpl extends DialogCommonAddCarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array indexes, and the index for an id must match the
        // position of its cast in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231310, 1);
        sViewsWithIds.put(2131231145, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.rl_img, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.tv_out_of_stock, 6);
        // For example, R.id.tv_title maps to 7, so mapBindings stores that view at bindings[7],
        // and the constructor casts bindings[7] to AppCompatTextView and passes it as tvTitle.
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_specifications, 8);
        sViewsWithIds.put(R.id.tv_hao, 9);
        sViewsWithIds.put(2131232162, 10);
        sViewsWithIds.put(R.id.ll_address, 11);
        sViewsWithIds.put(2131231509, 12);
        sViewsWithIds.put(R.id.tv_send, 13);
        sViewsWithIds.put(2131231932, 14);
        sViewsWithIds.put(R.id.rl_go_add_address, 15);
        sViewsWithIds.put(2131232188, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.rv_date, 18);
        sViewsWithIds.put(R.id.rv_tank, 19);
        sViewsWithIds.put(R.id.ll_sold_out, 20);
        sViewsWithIds.put(R.id.rl_choice_num, 21);
        sViewsWithIds.put(R.id.tv_has_choice, 22);
        sViewsWithIds.put(R.id.rv_choice_date_or_tank, 23);
        sViewsWithIds.put(R.id.ll_num, 24);
        sViewsWithIds.put(R.id.rl_cut_down, 25);
        sViewsWithIds.put(R.id.tv_num, 26);
        sViewsWithIds.put(R.id.rl_add, 27);
        sViewsWithIds.put(R.id.rl_at_least_and_purchase, 28);
        sViewsWithIds.put(R.id.tv_at_least, 29);
        sViewsWithIds.put(R.id.tv_inventory, 30);
        sViewsWithIds.put(R.id.tv_purchasing, 31);
        sViewsWithIds.put(2131231523, 32);
        sViewsWithIds.put(2131231939, 33);
        sViewsWithIds.put(R.id.tv_count, 34);
        sViewsWithIds.put(R.id.tv_jian, 35);
        sViewsWithIds.put(R.id.tv_total, 36);
        sViewsWithIds.put(R.id.tv_haos, 37);
        sViewsWithIds.put(2131231940, 38);
        sViewsWithIds.put(R.id.tv_include_freight, 39);
        sViewsWithIds.put(2131232085, 40);
        sViewsWithIds.put(R.id.tv_freight_money, 41);
        sViewsWithIds.put(2131232002, 42);
    }

    public DialogCommonAddCarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the root's slot 0 plus the 42 table entries, so adding a table entry also means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private DialogCommonAddCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first as llAdd, while slot 0 goes eighth as rl, so the arguments follow the
        // parent's parameter list and not slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (com.ruffian.library.widget.RTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (android.view.View) bindings[17]
        );
        // rl is bindings[0], the root, so this clears the root's tag before setRootTag records
        // this binding on root.
        this.rl.setTag(null);
        setRootTag(root);
        // Starts the first rebind, and executeBindings then only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this class sets, and it replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, including the starting all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no id can match, so every change reports false and triggers no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated, since resetting the flag word is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
