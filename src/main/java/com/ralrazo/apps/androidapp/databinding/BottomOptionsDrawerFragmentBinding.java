/*
 * Wraps the bottom_options_drawer_fragment layout and exposes its app bar, close button, root
 * layout, title text and options RecyclerView as typed final fields. Static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with this fixed layout id, and the
 * concrete subclass supplies the views. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BottomOptionsDrawerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btClose;

    @NonNull
    public final LinearLayout lytParent;

    @NonNull
    public final TextView nameToolbar;

    @NonNull
    public final RecyclerView optionsRecycler;

    /**
     * Stores the views found by the subclass. The subclass passes 0 for _localFieldCount because
     * it observes no fields.
     */
    protected BottomOptionsDrawerFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBarLayout, ImageButton btClose,
            LinearLayout lytParent, TextView nameToolbar, RecyclerView optionsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btClose = btClose;
        this.lytParent = lytParent;
        this.nameToolbar = nameToolbar;
        this.optionsRecycler = optionsRecycler;
    }

    @NonNull
    public static BottomOptionsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the caller adds the
        // view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomOptionsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated path that lets a caller pick the binding component used for this inflation.
        return ViewDataBinding.<BottomOptionsDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_options_drawer_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BottomOptionsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomOptionsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root gets no parent layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<BottomOptionsDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_options_drawer_fragment, null, false, component);
    }

    public static BottomOptionsDrawerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomOptionsDrawerFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects view to be the root of this layout as inflated, and the cast relies on that.
        return (BottomOptionsDrawerFragmentBinding)bind(component, view, R.layout.bottom_options_drawer_fragment);
    }
}
