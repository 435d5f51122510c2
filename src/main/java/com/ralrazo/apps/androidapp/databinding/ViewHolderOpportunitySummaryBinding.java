/*
 * Declares the binding for the opportunity summary row: it stores the row's model and click
 * listener as bindable fields and provides static factories that inflate that layout or attach to
 * an already inflated one. The setters are abstract, so the concrete binding can mark its dirty
 * flags and schedule a rebind, while the getters just return the stored fields. Each factory
 * without a component argument hands the default binding component to its overload, which then
 * works from the row layout id.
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

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OpportunitySummary;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

/**
 * Base for view_holder_opportunity_summary bindings, one row per stage or type summary. The
 * concrete binding writes the model into the row and sends row clicks to the listener.
 */
public abstract class ViewHolderOpportunitySummaryBinding extends ViewDataBinding {
  /**
   * Written only by the concrete setModel, which also marks it dirty, so the row's six texts are
   * refreshed at the next rebind.
   */
  @Bindable
  protected OpportunitySummary mModel;

  /**
   * Read at click time rather than at bind time, so changing it needs no view update.
   */
  @Bindable
  protected GridViewListener mListener;

  /**
   * The implementation passes 0 local fields because it observes nothing inside the model.
   */
  protected ViewHolderOpportunitySummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable OpportunitySummary model);

  @Nullable
  public OpportunitySummary getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable GridViewListener listener);

  @Nullable
  public GridViewListener getListener() {
    return mListener;
  }

  @NonNull
  public static ViewHolderOpportunitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderOpportunitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Works from the row layout id, so the result is the binding that data binding maps to that
    // layout.
    return ViewDataBinding.<ViewHolderOpportunitySummaryBinding>inflateInternal(inflater, R.layout.view_holder_opportunity_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderOpportunitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderOpportunitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned row has no parent until a caller adds it.
    return ViewDataBinding.<ViewHolderOpportunitySummaryBinding>inflateInternal(inflater, R.layout.view_holder_opportunity_summary, null, false, component);
  }

  /**
   * view must be the root of an inflated view_holder_opportunity_summary layout for the layout id below to match.
   */
  public static ViewHolderOpportunitySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderOpportunitySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates a binding for an existing view by the row layout id, and the cast assumes
    // the view came from that layout.
    return (ViewHolderOpportunitySummaryBinding)bind(component, view, R.layout.view_holder_opportunity_summary);
  }
}
