/*
 * Declares the binding type for R.layout.pipeline_dashboard_lost_reasons: four text views plus
 * three bindable values, a MobilePipelineDashboardDataItemEntry model, a CustomerSetting and a
 * GridViewListener. The setters are abstract and the getters return the protected fields, so what
 * a getter gives back is whatever the concrete setter last stored. Static factories inflate or
 * bind the layout, fill in DataBindingUtil's default component when none is given, and let
 * ViewDataBinding resolve the binding from the layout id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

/**
 * Base for pipeline_dashboard_lost_reasons bindings. The concrete binding decides how model,
 * setting and listener reach the row.
 */
public abstract class PipelineDashboardLostReasonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tvExpecetedRevenue;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView txtTarget;

  @Bindable
  protected MobilePipelineDashboardDataItemEntry mModel;

  @Bindable
  protected CustomerSetting mSetting;

  @Bindable
  protected GridViewListener mListener;

  /**
   * Views arrive already cast by the concrete binding, in the order tStatus, tvExpecetedRevenue,
   * tvTarget, txtTarget, and are fixed for the life of the binding.
   */
  protected PipelineDashboardLostReasonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tStatus, TextView tvExpecetedRevenue, TextView tvTarget,
      TextView txtTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tStatus = tStatus;
    this.tvExpecetedRevenue = tvExpecetedRevenue;
    this.tvTarget = tvTarget;
    this.txtTarget = txtTarget;
  }

  /**
   * Null is accepted, and getModel then returns null as well.
   */
  public abstract void setModel(@Nullable MobilePipelineDashboardDataItemEntry model);

  @Nullable
  public MobilePipelineDashboardDataItemEntry getModel() {
    return mModel;
  }

  /**
   * Null is accepted here too, and getSetting then returns null.
   */
  public abstract void setSetting(@Nullable CustomerSetting setting);

  @Nullable
  public CustomerSetting getSetting() {
    return mSetting;
  }

  /**
   * A listener stored here is what getListener returns; whether clicks reach it depends on the
   * concrete binding.
   */
  public abstract void setListener(@Nullable GridViewListener listener);

  @Nullable
  public GridViewListener getListener() {
    return mListener;
  }

  @NonNull
  public static PipelineDashboardLostReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's choice about attaching to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardLostReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PipelineDashboardLostReasonsBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_lost_reasons, root, attachToRoot, component);
  }

  @NonNull
  public static PipelineDashboardLostReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardLostReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the row to its container.
    return ViewDataBinding.<PipelineDashboardLostReasonsBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_lost_reasons, null, false, component);
  }

  /**
   * view must be the root of an inflated pipeline_dashboard_lost_reasons layout for the layout id below to match.
   */
  public static PipelineDashboardLostReasonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PipelineDashboardLostReasonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for this layout before it is narrowed to this type.
    return (PipelineDashboardLostReasonsBinding)bind(component, view, R.layout.pipeline_dashboard_lost_reasons);
  }
}
