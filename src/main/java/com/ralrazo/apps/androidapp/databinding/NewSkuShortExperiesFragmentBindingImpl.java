/*
 * Concrete binding for the short-expiry SKU form. Its public constructor asks mapBindings to
 * collect the form's views into a 13-slot array, using a static map from view ID to slot. It then
 * passes the slots to the abstract parent in its parameter order. The form has no variables or
 * observed fields, so the rebinding cycle only moves mDirtyFlags between pending and clear;
 * executeBindings writes nothing to the views.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

public class NewSkuShortExperiesFragmentBindingImpl extends NewSkuShortExperiesFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array from mapBindings; for example, R.id.batchNo
        // goes to slot 5. Slot 0 is not listed because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.appstatus, 2);
        sViewsWithIds.put(R.id.appmisc, 3);
        sViewsWithIds.put(R.id.batchNoTil, 4);
        sViewsWithIds.put(R.id.batchNo, 5);
        sViewsWithIds.put(R.id.quantityTil, 6);
        sViewsWithIds.put(R.id.quantity, 7);
        sViewsWithIds.put(R.id.expiryDateTil, 8);
        sViewsWithIds.put(R.id.expiryDate, 9);
        sViewsWithIds.put(R.id.commentsTil, 10);
        sViewsWithIds.put(R.id.comments, 11);
        sViewsWithIds.put(R.id.saveClient, 12);
    }
    /**
     * Every bit starts set, so a freshly built binding reports pending bindings until the
     * constructor's invalidateAll and a later executeBindings run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewSkuShortExperiesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots: the root in slot 0 plus the twelve IDs mapped to slots 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewSkuShortExperiesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order rather than by slot number.
        // For example, slot 3 becomes appmisc and slot 0, the root, becomes layout. The 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tag on the root layout, then setRootTag records this binding on the root
        // view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to a single bit: there is only one thing to rebind, so any
                // nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The class has no variable fields, so nothing is stored, and every variable ID
            // reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags inside the lock ends the pending state. No view values are set
            // afterwards because the form has no bound expressions.
            mDirtyFlags = 0;
        }
    }
}
