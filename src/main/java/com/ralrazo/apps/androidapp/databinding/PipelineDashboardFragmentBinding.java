/*
 * Offers static factories that inflate or bind R.layout.pipeline_dashboard_fragment into this
 * binding type. Overloads without a component fill in DataBindingUtil's default component and
 * delegate, so every path reaches ViewDataBinding with the same layout id. The type has no view
 * fields, so callers reach views only through the root.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for pipeline_dashboard_fragment bindings. The layout has no views with ids and no
 * variables.
 */
public abstract class PipelineDashboardFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight through; the concrete binding gives 0 because it observes
   * nothing.
   */
  protected PipelineDashboardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PipelineDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PipelineDashboardFragmentBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PipelineDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params are left to whatever
    // container adds the view.
    return ViewDataBinding.<PipelineDashboardFragmentBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated pipeline_dashboard_fragment layout for the layout id below to match.
   */
  public static PipelineDashboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PipelineDashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this layout before the cast.
    return (PipelineDashboardFragmentBinding)bind(component, view, R.layout.pipeline_dashboard_fragment);
  }
}
