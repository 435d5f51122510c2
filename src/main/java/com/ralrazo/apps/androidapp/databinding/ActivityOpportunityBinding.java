/*
 * Declares the data-binding type for activity_opportunity, exposing a text view, a recycler view,
 * a nested error-message binding, the RelativeLayout root and a top bar as final fields. The
 * static inflate overloads route into ViewDataBinding.inflateInternal with this layout's id, and
 * the bind overloads into ViewDataBinding's bind, both of which construct the concrete subclass.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

public abstract class ActivityOpportunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView clientopportunitiesappmisc;

  @NonNull
  public final RecyclerView clientopportunitieslist;

  /**
   * A child binding rather than a view: the subclass builds it by binding the view found under the
   * err id, so that layout's views are reached through this field's own members.
   */
  @NonNull
  public final ViewHolderErrorMessageBinding err;

  /**
   * Receives the same view as the root passed to the constructor, since the subclass fills it from
   * slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout topbar;

  protected ActivityOpportunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clientopportunitiesappmisc, RecyclerView clientopportunitieslist,
      ViewHolderErrorMessageBinding err, RelativeLayout layout, LinearLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientopportunitiesappmisc = clientopportunitiesappmisc;
    this.clientopportunitieslist = clientopportunitieslist;
    this.err = err;
    this.layout = layout;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunityBinding>inflateInternal(inflater, R.layout.activity_opportunity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and false mean the root has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityOpportunityBinding>inflateInternal(inflater, R.layout.activity_opportunity, null, false, component);
  }

  public static ActivityOpportunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpportunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpportunityBinding)bind(component, view, R.layout.activity_opportunity);
  }
}
