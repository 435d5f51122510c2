/*
 * Data-binding class for the pipeline_dashboard_entry layout that holds three bindable variables:
 * a dashboard data item, a CustomerSetting and a GridViewListener. Callers get an instance from
 * inflate or bind and then assign the variables through the setters. The setters are abstract, so
 * a concrete subclass does that work; the getters here just return the stored fields. Every
 * factory method ends in ViewDataBinding's inflateInternal or bind with this layout's id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

public abstract class PipelineDashboardEntryBinding extends ViewDataBinding {
  @Bindable
  protected MobilePipelineDashboardDataItemEntry mModel;

  @Bindable
  protected CustomerSetting mSetting;

  @Bindable
  protected GridViewListener mListener;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, which keeps
   * them for later binding work.
   */
  protected PipelineDashboardEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; a subclass stores the model and arranges for the bound views to refresh.
   */
  public abstract void setModel(@Nullable MobilePipelineDashboardDataItemEntry model);

  @Nullable
  public MobilePipelineDashboardDataItemEntry getModel() {
    return mModel;
  }

  public abstract void setSetting(@Nullable CustomerSetting setting);

  @Nullable
  public CustomerSetting getSetting() {
    return mSetting;
  }

  public abstract void setListener(@Nullable GridViewListener listener);

  @Nullable
  public GridViewListener getListener() {
    return mListener;
  }

  @NonNull
  public static PipelineDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, avoiding the deprecated
    // signature at call sites.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through, so when it is true the inflated tree is added to root.
    return ViewDataBinding.<PipelineDashboardEntryBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_entry, root, attachToRoot, component);
  }

  @NonNull
  public static PipelineDashboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<PipelineDashboardEntryBinding>inflateInternal(inflater, R.layout.pipeline_dashboard_entry, null, false, component);
  }

  @NonNull
  public static PipelineDashboardEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipelineDashboardEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting a binding of this type; a view from a different
    // layout does not yield one.
    return (PipelineDashboardEntryBinding)bind(component, view, R.layout.pipeline_dashboard_entry);
  }
}
