/*
 * Binds activity_merchandising_detail's views to ActivityMerchandisingDetailBinding from a
 * twelve-slot array, where slot 0 is the ScrollView root and slots 1 to 11 hold the views listed
 * in sViewsWithIds. The layout has no includes, variables or observable fields, so one dirty bit
 * is all the binding tracks. invalidateAll sets that bit and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

/**
 * Binding for activity_merchandising_detail. Every view is found by its id, and no data variables are
 * declared.
 */
public class ActivityMerchandisingDetailBindingImpl extends ActivityMerchandisingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 1);
        sViewsWithIds.put(R.id.clientname, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.totalsos, 4);
        sViewsWithIds.put(R.id.totalsossubmitted, 5);
        sViewsWithIds.put(R.id.updateshelfsize, 6);
        sViewsWithIds.put(R.id.occupancies_container, 7);
        sViewsWithIds.put(R.id.notes, 8);
        sViewsWithIds.put(R.id.scanPreview, 9);
        sViewsWithIds.put(R.id.scanFile, 10);
        sViewsWithIds.put(R.id.saveReportButton, 11);
    }

    public ActivityMerchandisingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are the root plus eleven views with ids; the count has to grow with every
        // id added to the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMerchandisingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot but placed in the base constructor's order, so
        // indices jump around: notes is slot 8 yet third, and scroll is slot 0 because it is the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // scroll is the root, so its tag is cleared before setRootTag records this binding on the
        // root view.
        this.scroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never reports a change and no rebind follows
        // from one.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of executing the bindings, since no view values are
            // set from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
