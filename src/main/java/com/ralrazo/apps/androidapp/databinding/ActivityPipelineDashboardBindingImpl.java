/*
 * Binds the pipeline dashboard layout by resolving each view once into fields on the base class
 * and tracking whether a rebind is pending. The static id table gives each view its slot in the
 * array filled by mapBindings, and the private constructor passes those slots to the superclass in
 * its own parameter order. A long of dirty flags drives rebinding: invalidateAll sets it and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it, each under a lock
 * on this object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.R;

public class ActivityPipelineDashboardBindingImpl extends ActivityPipelineDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is kept for the root, so
        // the 30 entries fill indexes 1 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pipeline_container, 1);
        sViewsWithIds.put(R.id.datePickers, 2);
        sViewsWithIds.put(R.id.start, 3);
        sViewsWithIds.put(R.id.end, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.loadingProgress, 6);
        sViewsWithIds.put(R.id.error, 7);
        sViewsWithIds.put(R.id.errorImage, 8);
        sViewsWithIds.put(R.id.errorTitle, 9);
        sViewsWithIds.put(R.id.errorRefresh, 10);
        sViewsWithIds.put(R.id.loaded, 11);
        sViewsWithIds.put(R.id.conversionRate, 12);
        sViewsWithIds.put(R.id.conversionRatePie, 13);
        sViewsWithIds.put(R.id.openDealsTitle, 14);
        sViewsWithIds.put(R.id.openDealsProgress, 15);
        sViewsWithIds.put(R.id.closedWonDealsTitle, 16);
        sViewsWithIds.put(R.id.closedWonDealsProgress, 17);
        sViewsWithIds.put(R.id.closedLostDealsTitle, 18);
        sViewsWithIds.put(R.id.closedLostDealsProgress, 19);
        sViewsWithIds.put(R.id.progressTxt, 20);
        sViewsWithIds.put(R.id.rejectedDealsProgress, 21);
        sViewsWithIds.put(R.id.statuses, 22);
        sViewsWithIds.put(R.id.stagesT, 23);
        sViewsWithIds.put(R.id.types, 24);
        sViewsWithIds.put(R.id.txtMyTargets, 25);
        sViewsWithIds.put(R.id.rvTargets, 26);
        sViewsWithIds.put(R.id.typesT, 27);
        sViewsWithIds.put(R.id.stages, 28);
        sViewsWithIds.put(R.id.lostReasonsT, 29);
        sViewsWithIds.put(R.id.lostReasons, 30);
    }

    public ActivityPipelineDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 31 sizes the array for the root at index 0 plus the 30 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPipelineDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes come from the id table, not from argument order: the first argument is
        // bindings[19], the view with id closedLostDealsProgress, cast to ProgressBar, and
        // bindings[0] is the root SwipeRefreshLayout. The 0 is the count of observed local fields,
        // which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[27]
            );
        // The root, held at index 0 and exposed as refresh, has its tag cleared before setRootTag
        // stores this binding on it.
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the single bit 0x1; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view properties are set here; the pass only clears the flags, so hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
