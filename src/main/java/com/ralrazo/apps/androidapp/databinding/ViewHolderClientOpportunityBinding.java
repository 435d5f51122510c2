/*
 * Declares the bindable state of the client opportunity item layout: an OpportunityEntity model
 * and a GridViewListener, each with a getter here and an abstract setter supplied by the concrete
 * binding. The static factories either inflate the layout or bind an existing view. They pass the
 * library's default component unless a caller supplies one through the deprecated overloads.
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

import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

public abstract class ViewHolderClientOpportunityBinding extends ViewDataBinding {
  /**
   * Change it through setModel: in the concrete binding that setter also marks the model dirty and
   * requests a rebind, which a direct assignment would skip.
   */
  @Bindable
  protected OpportunityEntity mModel;

  @Bindable
  protected GridViewListener mListener;

  protected ViewHolderClientOpportunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable OpportunityEntity Model);

  @Nullable
  public OpportunityEntity getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable GridViewListener Listener);

  @Nullable
  public GridViewListener getListener() {
    return mListener;
  }

  @NonNull
  public static ViewHolderClientOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All four inflate overloads end in inflateInternal with the same layout id; the shorter forms
    // only fill in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderClientOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderClientOpportunityBinding>inflateInternal(inflater, R.layout.view_holder_client_opportunity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderClientOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment, so the item view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderClientOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderClientOpportunityBinding>inflateInternal(inflater, R.layout.view_holder_client_opportunity, null, false, component);
  }

  public static ViewHolderClientOpportunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderClientOpportunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_holder_client_opportunity; that layout id
    // tells the base class which binding to build.
    return (ViewHolderClientOpportunityBinding)bind(component, view, R.layout.view_holder_client_opportunity);
  }
}
