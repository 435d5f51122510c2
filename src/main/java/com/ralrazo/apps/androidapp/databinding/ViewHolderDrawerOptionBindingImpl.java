/*
 * Shows an OptionsDrawerItem's title on a button and forwards that button's clicks, together with
 * the item, to a GridViewListener. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates the button text
 * only when the model bit or the full-rebind bit is set. The click listener is attached once,
 * during the full rebind, and reads the current model and listener on each click.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.generated.callback.OnClickListener;

public class ViewHolderDrawerOptionBindingImpl extends ViewHolderDrawerOptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    public ViewHolderDrawerOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 is the root ConstraintLayout and index 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderDrawerOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; because executeBindings tests 0x5 for the
                // title, the first pass also sets the text.
                mDirtyFlags = 0x4L;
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
        // Id 3 routes to setModel and id 2 to setListener, matching their notifyPropertyChanged
        // ids; any other id returns false.
        if (3 == variableId) {
            setModel((com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem) variable);
        }
        else if (2 == variableId) {
            setListener((com.ralrazo.apps.androidapp.interfaces.GridViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ralrazo.apps.androidapp.interfaces.GridViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit alone changes no view: 0x2 matches neither 0x5 nor 0x4, and clicks
            // read mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem model = mModel;
        com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the title stays null, and the button's text is set to null.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached to the button rather than the root, so a tap elsewhere in the entry is not
            // forwarded by this binding.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /**
         * Uses the fields' current values, so a listener set after the last pass still receives
         * the click. When no listener is set the click does nothing, and the model may be passed
         * as null.
         */
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // model
            com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem model = mModel;
            // listener
            com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;
            // listener.onGridItemClicked(model, callbackArg_0)
            boolean listenerIsNull = listener != null;
            if (listenerIsNull) {




                listener.onGridItemClicked(model, callbackArg_0);
            }
        }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
