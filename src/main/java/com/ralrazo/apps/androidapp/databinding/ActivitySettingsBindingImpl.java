/*
 * Ties a SettingsViewModel to a settings screen with a switch: executeBindings sets the switch's
 * checked state from the view model's theme value, and a click on the switch flips that value
 * through the view model. Changes are recorded as bits in mDirtyFlags under a lock and applied
 * later in executeBindings, which requestRebind schedules. The view model arrives through
 * setViewModel or through setVariable with id 6; until then the switch is bound to false and
 * clicks do nothing.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.ralrazo.apps.androidapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only signOut is listed, mapped to slot 2 of the three-slot bindings array that
        // mapBindings fills; that slot becomes the ImageView passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signOut, 2);
    }
    private final android.view.View.OnClickListener mCallback6;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of length three before the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        // Clears the tags on the root and the switch once the views have been collected.
        this.layout.setTag(null);
        this.theme.setTag(null);
        setRootTag(root);
        // One click listener is made up front with source id 1 and reused; it routes clicks to
        // _internalCallbackOnClick on this object.
        mCallback6 = new com.ralrazo.apps.androidapp.generated.callback.OnClickListener(this, 1);
        // Marks the binding for a full refresh so the first executeBindings sets both the checked
        // state and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it replaces rather than adds to existing bits,
                // which loses nothing since 0x2 alone already triggers every step of
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; it is routed to setViewModel, and any other id returns
        // false without changing state.
        if (6 == variableId) {
            setViewModel((com.ralrazo.apps.androidapp.activities.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrazo.apps.androidapp.activities.settings.SettingsViewModel ViewModel) {
        // A null view model is accepted; the next pass then sets the switch to unchecked and
        // clicks are ignored.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is treated as needing a rebind, so updates reach the views only through
        // the dirty bits set elsewhere in this class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets a fresh
        // bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelThemeGet = false;
        com.ralrazo.apps.androidapp.activities.settings.SettingsViewModel viewModel = mViewModel;

        // 0x3 covers both bits: after setViewModel alone the flags are 0x1, 0x1 & 0x3 is non-zero,
        // so theme is reread and the switch updated, while 0x1 & 0x2 is zero, so the listener is
        // left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelThemeGet = viewModel.getTheme();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.theme, viewModelThemeGet);
        }
        // The listener is installed only on a full refresh, which includes the first pass after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.theme.setOnClickListener(mCallback6);
        }
    }

    /**
     * sourceId is not consulted because mCallback6 is the only callback this class creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrazo.apps.androidapp.activities.settings.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local so the null check and both calls use the same
        // object even if setViewModel runs meanwhile.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setTheme(!viewModel.getTheme());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
