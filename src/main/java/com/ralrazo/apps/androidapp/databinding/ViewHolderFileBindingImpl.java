/*
 * Concrete binding for the file row. It holds a card root, a file-name TextView and the delete
 * ImageView. It keeps a bit mask of what changed, with model as 0x1, listener as 0x2 and a full
 * refresh as 0x4. Setters set bits and request a rebind. executeBindings clears the mask and
 * updates only the views whose bits are set. Card clicks go through clickCallback to
 * _internalCallbackOnClick, which reads the current listener and model when the click happens.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.R;

public class ViewHolderFileBindingImpl extends ViewHolderFileBinding implements com.ralrazo.apps.androidapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts delete at slot 2 of the three-slot bindings array that mapBindings fills. Slots 0
        // and 1 are read as the card and the name text.
        sViewsWithIds.put(R.id.delete, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView fileNameView;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ViewHolderFileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-element array with the card, the file-name
        // text and the delete view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes markers left on the views, once the views are held in fields.
        this.cardView.setTag(null);
        this.fileNameView = (android.widget.TextView) bindings[1];
        this.fileNameView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.ralrazo.apps.androidapp.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings installs the click listener and
        // binds the file name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, but 0x4 alone still triggers both
                // branches in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the listener bit 0x2, is still set, even though that
            // bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model
        if (3 == variableId) {
            setModel((String) variable);
        }
        // listener
        else if (2 == variableId) {
            setListener((com.ralrazo.apps.androidapp.interfaces.GridViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable String Model) {
        this.mModel = Model;
        synchronized(this) {
            // Synchronized so a concurrent executeBindings cannot read and clear the mask between
            // this update and the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.ralrazo.apps.androidapp.interfaces.GridViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit requests a rebind, but executeBindings updates no view for it,
            // since the listener is only read when a click happens.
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
            // The mask is copied and reset under the lock, so changes made during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String model = mModel;
        com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;

        // The click listener is set only on a full refresh, because the callback reads the current
        // listener itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickCallback);
        }
        // 0x5 covers the model bit and the full-refresh bit. For example, after setModel the mask
        // is 0x1, and 0x1 AND 0x5 is nonzero, so the name is rebound. After setListener alone the
        // mask is 0x2, so neither branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindFileName(this.fileNameView, model);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.String model = mModel;
        com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;
        // listener != null
        boolean listenerOnGridItemClickedJavaLangObjectNull = false;

        // With no listener set, a card click is silently dropped.
        listenerOnGridItemClickedJavaLangObjectNull = (listener) != (null);
        if (listenerOnGridItemClickedJavaLangObjectNull) {
            listener.onGridItemClicked(model, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
