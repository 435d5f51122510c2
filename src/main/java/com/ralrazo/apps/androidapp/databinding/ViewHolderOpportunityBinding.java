/*
 * Declares the typed surface for the opportunity row layout: three bindable variables, an
 * OpportunitiesMatrixViewModel, an OpportunityEntity model and a GridViewListener. No child views
 * are exposed as fields. The setters are abstract, so a concrete subclass must store each value
 * and schedule a rebind. The getters return the stored fields. Every inflate and bind overload
 * ends in the ViewDataBinding helpers with this layout's ID. The overloads without a component
 * pass the default component from DataBindingUtil.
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
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixViewModel;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

/**
 * A view binding for the view
 */
public abstract class ViewHolderOpportunityBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setAlias; getAlias returns whatever was last set, or null.
   */
  @Bindable
  protected OpportunitiesMatrixViewModel mAlias;

  /**
   * The opportunity being shown; null until a caller sets it.
   */
  @Bindable
  protected OpportunityEntity mModel;

  /**
   * Null until set; the rows it serves have to handle that case.
   */
  @Bindable
  protected GridViewListener mListener;

  protected ViewHolderOpportunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAlias(@Nullable OpportunitiesMatrixViewModel Alias);

  @Nullable
  public OpportunitiesMatrixViewModel getAlias() {
    return mAlias;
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
  public static ViewHolderOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so all rooted inflation goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed here as this class.
    return ViewDataBinding.<ViewHolderOpportunityBinding>inflateInternal(inflater, R.layout.view_holder_opportunity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewHolderOpportunityBinding>inflateInternal(inflater, R.layout.view_holder_opportunity, null, false, component);
  }

  @NonNull
  public static ViewHolderOpportunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderOpportunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general binding for this layout ID; the cast narrows it to
    // this type.
    return (ViewHolderOpportunityBinding)bind(component, view, R.layout.view_holder_opportunity);
  }
}
