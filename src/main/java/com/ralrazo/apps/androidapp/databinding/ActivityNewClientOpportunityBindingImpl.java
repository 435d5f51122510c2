/*
 * Binds the new-client-opportunity layout by mapping 27 view IDs to fixed slots, casting each slot
 * to its widget type and passing them to the base binding, with the root ScrollView in slot 0. The
 * layout has no variables and no included layouts, so the rebind cycle only tracks a dirty flag.
 * Construction sets the flag, requestRebind schedules executeBindings, and executeBindings clears
 * the flag without writing to any view. hasPendingBindings reads the same flag under the same
 * lock.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.R;

public class ActivityNewClientOpportunityBindingImpl extends ActivityNewClientOpportunityBinding {

    /**
     * Null because the layout pulls in no other layouts through includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slots run from 1 to 27,
     * and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.error, 2);
        sViewsWithIds.put(R.id.opportunitycategorylabel, 3);
        sViewsWithIds.put(R.id.opportunitycategory, 4);
        sViewsWithIds.put(R.id.salesstagelabel, 5);
        sViewsWithIds.put(R.id.salesstage, 6);
        sViewsWithIds.put(R.id.salesstatuslabel, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.salesStageReasonLabel, 9);
        sViewsWithIds.put(R.id.salesStageReasons, 10);
        sViewsWithIds.put(R.id.contactlabel, 11);
        sViewsWithIds.put(R.id.clientcontact, 12);
        sViewsWithIds.put(R.id.assign_to, 13);
        sViewsWithIds.put(R.id.spnSr, 14);
        sViewsWithIds.put(R.id.salesrep, 15);
        sViewsWithIds.put(R.id.estvalue, 16);
        sViewsWithIds.put(R.id.targetValueTIL, 17);
        sViewsWithIds.put(R.id.estTargetValue, 18);
        sViewsWithIds.put(R.id.opportunitynotes, 19);
        sViewsWithIds.put(R.id.estclosuredatelabel, 20);
        sViewsWithIds.put(R.id.closureDate, 21);
        sViewsWithIds.put(R.id.estclosuredatebtn, 22);
        sViewsWithIds.put(R.id.attachFilesLabel, 23);
        sViewsWithIds.put(R.id.attachedFiles, 24);
        sViewsWithIds.put(R.id.attachedFilesEmpty, 25);
        sViewsWithIds.put(R.id.attachFilesButton, 26);
        sViewsWithIds.put(R.id.scanFiles, 27);
    }

    public ActivityNewClientOpportunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 28 slots, one for each mapped ID plus the root, so the highest index (27, for
        // scanFiles) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityNewClientOpportunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its ID was given above. For example, R.id.assign_to was put
        // at 13, so bindings[13] is cast to TextView and passed first; a slot holding a view of
        // another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[27]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // Clears the root view's tag; setRootTag then attaches this binding to the root so it can
        // be found from that view.
        this.scroll.setTag(null);
        setRootTag(root);
        // Runs after every view field is stored, so the first scheduled executeBindings works on a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the all-ones starting value, with the
                // single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the all-ones start value and the 0x1 set by
            // invalidateAll report pending work until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every ID is ignored and true is returned whatever the
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job: the layout has no expressions, so there is
            // nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
