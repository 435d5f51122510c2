/*
 * Concrete binding for the opportunity-status layout. Its constructor has the runtime walk the
 * view tree once, collect the root and 26 ID'd views into a 27-slot array, and hand each slot to
 * the parent constructor by position. executeBindings writes nothing to views and onFieldChange
 * never requests a rebind, so binding work reduces to tracking one dirty flag. mDirtyFlags,
 * guarded by synchronizing on this, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

public class ActivityUpdateOpportunityStatusBindingImpl extends ActivityUpdateOpportunityStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings has no include slots to fill.
        sIncludes = null;
        // This maps each view ID to its slot in the bindings array, using indexes 1 to 26. Slot 0
        // holds the root, which the constructor reads as a ScrollView, and is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 1);
        sViewsWithIds.put(R.id.clientname, 2);
        sViewsWithIds.put(R.id.contactlabel, 3);
        sViewsWithIds.put(R.id.clientcontact, 4);
        sViewsWithIds.put(R.id.opportunitytypelabel, 5);
        sViewsWithIds.put(R.id.opportunitytype, 6);
        sViewsWithIds.put(R.id.salesstagelabel, 7);
        sViewsWithIds.put(R.id.salesstages, 8);
        sViewsWithIds.put(R.id.statuslabel, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.salesStageReasonLabel, 11);
        sViewsWithIds.put(R.id.salesStageReasons, 12);
        sViewsWithIds.put(R.id.salevalue, 13);
        sViewsWithIds.put(R.id.targetValueTIL, 14);
        sViewsWithIds.put(R.id.targetValueEditText, 15);
        sViewsWithIds.put(R.id.estclosuredatelabel, 16);
        sViewsWithIds.put(R.id.closureDate, 17);
        sViewsWithIds.put(R.id.closureDatePicker, 18);
        sViewsWithIds.put(R.id.detailslabel, 19);
        sViewsWithIds.put(R.id.details, 20);
        sViewsWithIds.put(R.id.attachFilesLabel, 21);
        sViewsWithIds.put(R.id.attachedFiles, 22);
        sViewsWithIds.put(R.id.attachedFilesEmpty, 23);
        sViewsWithIds.put(R.id.attachFilesButton, 24);
        sViewsWithIds.put(R.id.scanFiles, 25);
        sViewsWithIds.put(R.id.savestatus, 26);
    }

    public ActivityUpdateOpportunityStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the root plus the 26 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateOpportunityStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // attachFilesButton comes first from slot 24, and scroll comes from slot 0. The leading 0
        // is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // This clears the tag on the root, then setRootTag stores this binding on the root so it
        // can be found from the view later.
        this.scroll.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed, so earlier bits are replaced. Any nonzero value
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only variable ID 6 is accepted, and it is routed to setViewModel. Any other ID leaves
        // the binding unchanged and returns false, signalling that the variable does not belong to
        // this layout.
        if (6 == variableId) {
            setViewModel((com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusViewModel ViewModel) {
        // Stores the model without setting dirty flags or requesting a rebind. Because
        // executeBindings writes nothing to views, nothing on screen changes when it is set.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, since the count passed is 0, so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass. hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
