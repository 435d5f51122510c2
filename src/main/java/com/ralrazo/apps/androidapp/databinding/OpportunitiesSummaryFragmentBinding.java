/*
 * Declares the two opportunities_summary_fragment views that callers use, the root LinearLayout
 * and the recycler of opportunity summaries, and offers static factories for the binding. The
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads wrap a root that is already inflated. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to the overload that takes one.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for opportunities_summary_fragment bindings: the list of opportunity summaries.
 */
public abstract class OpportunitiesSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView opportunitymatrixlistview;

  protected OpportunitiesSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, RecyclerView opportunitymatrixlistview) {
    // _localFieldCount is the number of observable fields watched;
    // OpportunitiesSummaryFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.opportunitymatrixlistview = opportunitymatrixlistview;
  }

  @NonNull
  public static OpportunitiesSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root; when it is false, root, if any, only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpportunitiesSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpportunitiesSummaryFragmentBinding>inflateInternal(inflater, R.layout.opportunities_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OpportunitiesSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the returned root must be placed in a view tree by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpportunitiesSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the root detached.
    return ViewDataBinding.<OpportunitiesSummaryFragmentBinding>inflateInternal(inflater, R.layout.opportunities_summary_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated opportunities_summary_fragment layout for the layout id below to match.
   */
  public static OpportunitiesSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpportunitiesSummaryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for this layout, and the result is cast to
    // this base type.
    return (OpportunitiesSummaryFragmentBinding)bind(component, view, R.layout.opportunities_summary_fragment);
  }
}
