/*
 * Gives typed access to the views of activity_main_dashboard: a FrameLayout root, a
 * SwipeRefreshLayout, a RecyclerView, a loading panel, and an empty-state panel with its message
 * text. The static inflate methods inflate R.layout.activity_main_dashboard through
 * ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. A
 * concrete subclass locates every view and passes them to the protected constructor in
 * alphabetical order of the field names.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for activity_main_dashboard bindings: the module grid with its loading and empty views
 * under a pull-to-refresh layout.
 */
public abstract class ActivityMainDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyRecycler;

  @NonNull
  public final TextView emptyRecyclerMessage;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * _localFieldCount counts the observable fields the binding watches;
   * ActivityMainDashboardBindingImpl passes 0.
   */
  protected ActivityMainDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyRecycler, TextView emptyRecyclerMessage, FrameLayout layout,
      LinearLayout loading, RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRecycler = emptyRecycler;
    this.emptyRecyclerMessage = emptyRecyclerMessage;
    this.layout = layout;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  /**
   * root lends its layout parameters to the inflated view and becomes its parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainDashboardBinding>inflateInternal(inflater, R.layout.activity_main_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without a parent, leaving its placement to the
    // caller.
    return ViewDataBinding.<ActivityMainDashboardBinding>inflateInternal(inflater, R.layout.activity_main_dashboard, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main_dashboard layout for the layout id below to match.
   */
  public static ActivityMainDashboardBinding bind(@NonNull View view) {
    // The layout id passed on by the deprecated overload is what selects the binding class for
    // this view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainDashboardBinding)bind(component, view, R.layout.activity_main_dashboard);
  }
}
