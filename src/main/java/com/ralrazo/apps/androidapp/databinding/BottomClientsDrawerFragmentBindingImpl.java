/*
 * Concrete binding for the bottom clients drawer, with no variables or observed fields, so a
 * binding pass only clears its dirty flags. The static table maps four view ids to slots in the
 * array that mapBindings fills from the inflated tree. The constructor hands those slots to the
 * parent type as typed views, tags the root and marks everything dirty so that a first rebind is
 * requested.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.appbar.AppBarLayout;

public class BottomClientsDrawerFragmentBindingImpl extends BottomClientsDrawerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 come from these ids. Slot 0 holds the layout root, used as lytParent, so
        // the array size passed to mapBindings is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.bt_close, 2);
        sViewsWithIds.put(R.id.name_toolbar, 3);
        sViewsWithIds.put(R.id.rv_bottom_clients, 4);
    }

    public BottomClientsDrawerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomClientsDrawerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // Clears the tag left on the root view before setRootTag associates this binding with
        // root.
        this.lytParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is used. The value is read under the same lock by
                // hasPendingBindings and executeBindings.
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
        // Accepts any variable id, stores nothing and returns true on every call.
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
            // There are no expressions to evaluate, so clearing the flags under the lock ends the
            // pass, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set when the field initializer runs, right after the super constructor returns.
     * The constructor's later invalidateAll call then sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
