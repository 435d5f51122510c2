/*
 * Exposes the views of the bottom_dialog_drawer_fragment layout as typed final fields. It also
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or the base bind helper with the
 * fixed layout id, and a concrete subclass fills the fields from the views it maps. Overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BottomDialogDrawerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btClose;

    @NonNull
    public final LinearLayout lytParent;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView nameToolbar;

    @NonNull
    public final TextInputEditText reason;

    @NonNull
    public final Button submit;

    /**
     * Receives the views the subclass has already located and stores them. _localFieldCount tells
     * the base class how many observable fields to track, and the concrete subclass passes 0.
     */
    protected BottomDialogDrawerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ImageButton btClose, LinearLayout lytParent, TextView message,
            TextView nameToolbar, TextInputEditText reason, Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btClose = btClose;
        this.lytParent = lytParent;
        this.message = message;
        this.nameToolbar = nameToolbar;
        this.reason = reason;
        this.submit = submit;
    }

    @NonNull
    public static BottomDialogDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomDialogDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomDialogDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_dialog_drawer_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BottomDialogDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomDialogDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomDialogDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_dialog_drawer_fragment, null, false, component);
    }

    public static BottomDialogDrawerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomDialogDrawerFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout. The cast assumes that the binding returned for
        // this layout id is of this type.
        return (BottomDialogDrawerFragmentBinding)bind(component, view, R.layout.bottom_dialog_drawer_fragment);
    }
}
