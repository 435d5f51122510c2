/*
 * Holds the four text views of a pipeline dashboard row and offers static factories that inflate
 * or bind R.layout.pipeline_dashboard_entry_no_status. Each factory without a component passes
 * DataBindingUtil's default component to the sibling that takes one, and both paths end in
 * ViewDataBinding with this layout id. The view fields are final and set once in the constructor,
 * so a caller can read them as soon as it has the binding.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for pipeline_dashboard_entry_no_status bindings: a status row whose texts the status
 * adapter sets.
 */
public abstract class PipelineDashboardEntryNoStatusBinding extends ViewDataBinding {
  /**
   * The impl's executeBindings writes none of these views, so their text stays whatever the caller
   * last set.
   */
  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tvExpecetedRevenue;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView txtTarget;

  /**
   * Subclasses pass the views already cast from their mapped slots, in the order tStatus,
   * tvExpecetedRevenue, tvTarget, txtTarget; _localFieldCount is the number of observed fields,
   * which the impl gives as 0.
   */
  protected PipelineDashboardEntryNoStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tStatus, TextView tvExpecetedRevenue, TextView tvTarget,
      TextView txtTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tStatus = tStatus;
    this.tvExpecetedRevenue = tvExpecetedRevenue;
    this.tvTarget = tvTarget;
    this.txtTarget = txtTarget;
  }

  @NonNull
  public static PipelineDashboardEntryNoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; a non-null root still supplies layout
    // params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardEntryNoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PipelineDashboardEntryNoStatusBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_entry_no_status, root, attachToRoot, component);
  }

  @NonNull
  public static PipelineDashboardEntryNoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardEntryNoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached and gets no layout params until a container adds
    // it.
    return ViewDataBinding.<PipelineDashboardEntryNoStatusBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_entry_no_status, null, false, component);
  }

  /**
   * view must be the root of an inflated pipeline_dashboard_entry_no_status layout for the layout id below to match.
   */
  public static PipelineDashboardEntryNoStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PipelineDashboardEntryNoStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for this layout, which is then narrowed to this base
    // type.
    return (PipelineDashboardEntryNoStatusBinding)bind(component, view, R.layout.pipeline_dashboard_entry_no_status);
  }
}
