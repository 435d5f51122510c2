/*
 * Binds the bottom_pipeline_entry_drawer_fragment layout and exposes an OK button, three PieChart
 * views and a title TextView as typed fields. It also holds one bindable String variable, name.
 * Setting name goes through the abstract setName, which the concrete subclass implements to
 * schedule a rebind that pushes the value into title. Static inflate and bind factories resolve
 * the fixed layout id through ViewDataBinding.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class BottomPipelineEntryDrawerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button ok;

    @NonNull
    public final PieChart revenue;

    @NonNull
    public final PieChart status;

    @NonNull
    public final PieChart target;

    @NonNull
    public final TextView title;

    /**
     * Backing value for the name variable. The subclass's setName writes it and getName reads it.
     */
    @Bindable
    protected String mName;

    protected BottomPipelineEntryDrawerFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button ok, PieChart revenue, PieChart status, PieChart target,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ok = ok;
        this.revenue = revenue;
        this.status = status;
        this.target = target;
        this.title = title;
    }

    /**
     * Implementations must store the value and request a rebind so the title shows it.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        // Returns the last value passed to setName, or null before any call.
        return mName;
    }

    @NonNull
    public static BottomPipelineEntryDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomPipelineEntryDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that lets the caller pick the binding component.
        return ViewDataBinding.<BottomPipelineEntryDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_pipeline_entry_drawer_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BottomPipelineEntryDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomPipelineEntryDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add getRoot() to a hierarchy.
        return ViewDataBinding.<BottomPipelineEntryDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_pipeline_entry_drawer_fragment, null, false, component);
    }

    public static BottomPipelineEntryDrawerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomPipelineEntryDrawerFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be this layout's root. The result is cast to this binding type.
        return (BottomPipelineEntryDrawerFragmentBinding)bind(component, view, R.layout.bottom_pipeline_entry_drawer_fragment);
    }
}
