/*
 * Concrete binding for fragment_manager_set_non_recurring_appointments that finds sixteen views
 * once and binds no data to them. mapBindings fills a sixteen-slot array, and the private
 * constructor casts fifteen slots into the base class's fields. The root LinearLayout is held
 * privately. A lock-guarded dirty flag links the remaining methods. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it. The field
 * values a user types or picks are read by callers straight from the views.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

/**
 * Binding for fragment_manager_set_non_recurring_appointments. Every view is found by its id, and no data variables are
 * declared.
 */
public class FragmentManagerSetNonRecurringAppointmentsBindingImpl extends FragmentManagerSetNonRecurringAppointmentsBinding {

    /**
     * null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Fifteen ids take slots 1 to 15 in the order listed. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.txtSalesrep, 1);
        sViewsWithIds.put(R.id.etSalesRep, 2);
        sViewsWithIds.put(R.id.txtContact, 3);
        sViewsWithIds.put(R.id.etClientContact, 4);
        sViewsWithIds.put(R.id.l1, 5);
        sViewsWithIds.put(R.id.txtStartDate, 6);
        sViewsWithIds.put(R.id.etStartDate, 7);
        sViewsWithIds.put(R.id.spinnerFrom, 8);
        sViewsWithIds.put(R.id.l2, 9);
        sViewsWithIds.put(R.id.txtEndDate, 10);
        sViewsWithIds.put(R.id.etEndDate, 11);
        sViewsWithIds.put(R.id.spinnerTo, 12);
        sViewsWithIds.put(R.id.txtAgenda, 13);
        sViewsWithIds.put(R.id.tvAgenda, 14);
        sViewsWithIds.put(R.id.btnRecurringSave, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentManagerSetNonRecurringAppointmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentManagerSetNonRecurringAppointmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 15, 4, 11, 2, 7, 5, 9, 8, 12, 14, 13, 3, 10, 1, 6 to follow the base
        // constructor's parameters. Five slots are TextInputEditText and five are TextInputLayout.
        // Swapping two slots of the same type compiles and runs but binds each field to the other
        // view. Only a type mismatch, such as a Spinner slot where a TextInputEditText is
        // expected, fails, with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // Slot 0 is the root LinearLayout. It has no public field, so it is kept here and its tag
        // cleared before setRootTag marks the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taken under the same lock as hasPendingBindings and executeBindings, so a value set on
        // one thread is seen by the others.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. That covers the all-ones initial value as well
            // as bit 0 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call returns true and nothing is kept, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no case matches and false means nothing needs a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and does nothing more, because no view has a bound expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
