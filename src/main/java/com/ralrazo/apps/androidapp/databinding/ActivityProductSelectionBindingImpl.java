/*
 * Concrete binding for the product selection screen with no layout variables and no observable
 * fields. The constructor collects seven views through mapBindings using a table from view ID to
 * array slot, passes them to the parent constructor, and then marks itself dirty. The dirty flag
 * is the only state it keeps: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero, each under the instance lock.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public class ActivityProductSelectionBindingImpl extends ActivityProductSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to its slot in the array mapBindings returns. Slot 0 is left for the root,
        // which is why the constructor reads the ConstraintLayout from bindings[0] and the other
        // six views from slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 1);
        sViewsWithIds.put(R.id.searchbox, 2);
        sViewsWithIds.put(R.id.categories, 3);
        sViewsWithIds.put(R.id.swrefresh, 4);
        sViewsWithIds.put(R.id.productsselectionlistview, 5);
        sViewsWithIds.put(R.id.priceTracker, 6);
    }

    public ActivityProductSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProductSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[6]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (SwipeRefreshLayout) bindings[4]
            );
        // Clears the tag on the root ConstraintLayout; setRootTag then tags the root with this
        // binding.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested; with no expressions, executeBindings
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind there is a single flag bit, and 0x1 marks it as needing a
                // rebind.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so a pass only resets the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
