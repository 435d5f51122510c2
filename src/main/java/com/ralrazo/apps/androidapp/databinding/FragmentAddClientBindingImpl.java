/*
 * Connects the thirty views of fragment_add_client, found by id in one pass over the root, to the
 * typed fields of its base binding, and then runs the binding's dirty-flag cycle. The static table
 * gives each id a slot in an array, and the private constructor reads the slots back and casts
 * them. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's
 * lock. There are no variables or observed fields, so a rebind only clears the flags and writes
 * nothing to the views.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

/**
 * Binding for fragment_add_client. Every view is found by its id, and no data variables are
 * declared.
 */
public class FragmentAddClientBindingImpl extends FragmentAddClientBinding {

    /**
     * Null because no other layouts are included here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; a view whose id is not listed gets no
     * slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.etaName, 3);
        sViewsWithIds.put(R.id.txtEmail, 4);
        sViewsWithIds.put(R.id.etaEmail, 5);
        sViewsWithIds.put(R.id.txtTelephone, 6);
        sViewsWithIds.put(R.id.etaTelephone, 7);
        sViewsWithIds.put(R.id.txtClientCode, 8);
        sViewsWithIds.put(R.id.etaClientCode, 9);
        sViewsWithIds.put(R.id.txtPhysicalAdress, 10);
        sViewsWithIds.put(R.id.etaPhysicalAddress, 11);
        sViewsWithIds.put(R.id.txtCity, 12);
        sViewsWithIds.put(R.id.etaCity, 13);
        sViewsWithIds.put(R.id.txtWebsite, 14);
        sViewsWithIds.put(R.id.etaWebsite, 15);
        sViewsWithIds.put(R.id.txtSalesRep, 16);
        sViewsWithIds.put(R.id.etaSalesRep, 17);
        sViewsWithIds.put(R.id.selectIndustry, 18);
        sViewsWithIds.put(R.id.industrySpinner, 19);
        sViewsWithIds.put(R.id.selectCategory, 20);
        sViewsWithIds.put(R.id.categorySpinner, 21);
        sViewsWithIds.put(R.id.selectClientTyepe, 22);
        sViewsWithIds.put(R.id.clientTypeSpinner, 23);
        sViewsWithIds.put(R.id.selectSize, 24);
        sViewsWithIds.put(R.id.sizeSpinner, 25);
        sViewsWithIds.put(R.id.selectCountry, 26);
        sViewsWithIds.put(R.id.countrySpinner, 27);
        sViewsWithIds.put(R.id.checkbox, 28);
        sViewsWithIds.put(R.id.btnSaveClient, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and stores each listed view at its slot in an array of
        // 30, indices 0 to 29. Adding an id means giving it the next slot and raising this count
        // by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAddClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields. The views are passed in order of their id names, not
        // of their slots: btnSaveClient from slot 29 comes first and tbToolbar from slot 1 comes
        // near the end. Each cast must match the widget in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // Slot 0 always holds the root view, which here must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the views have been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it replaces the initial value, in which
                // every bit is set, and any value already pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. After executeBindings the value is 0 and
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the value is not stored and the call reports true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field has a local id, so no case matches and a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind, since no expressions write to the views;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
