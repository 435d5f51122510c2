/*
 * Concrete binding for the matrix layout that declares no variables and observes no fields, so its
 * binding pass only clears the dirty flag. The constructor collects views into an array through
 * mapBindings and the static id table, then wraps the included error view and tags the root. It
 * ends with invalidateAll, which schedules a rebind, and executeBindings later resets the flag.
 * Every read and write of mDirtyFlags is synchronized on the instance.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralrazo.apps.androidapp.R;

public class ActivityOpportunityMatrixBindingImpl extends ActivityOpportunityMatrixBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill array slots 1 to 3, while slot 0 holds the ConstraintLayout passed on as
        // fragment, so mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 1);
        sViewsWithIds.put(R.id.totalValue, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
    }

    public ActivityOpportunityMatrixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOpportunityMatrixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is empty, error is passed as null instead of calling bind. The 0 here means no
        // local observable fields.
        super(bindingComponent, root, 0
            , bindings[1] != null ? ViewHolderErrorMessageBinding.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.fragment.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, so hasPendingBindings returns true until
                // executeBindings runs.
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
        // There are no variables, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs updating, so zeroing the flag is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
