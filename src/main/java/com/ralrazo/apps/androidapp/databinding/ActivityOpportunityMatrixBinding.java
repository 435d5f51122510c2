/*
 * Abstract data-binding holder for the activity_opportunity_matrix layout, exposing four views
 * stored once in final fields. Its static inflate and bind methods pass the layout resource id to
 * ViewDataBinding, and the data-binding runtime builds the concrete binding. The overloads without
 * a component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one. Overloads with a root argument pass attachToRoot straight through.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralrazo.apps.androidapp.R;

public abstract class ActivityOpportunityMatrixBinding extends ViewDataBinding {
  @NonNull
  public final ViewHolderErrorMessageBinding error;

  @NonNull
  public final ConstraintLayout fragment;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView totalValue;

  /**
   * This constructor is protected, so only a subclass can build the binding, and each view
   * argument is stored unchanged.
   */
  protected ActivityOpportunityMatrixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewHolderErrorMessageBinding error, ConstraintLayout fragment,
      FragmentContainerView navHostFragment, TextView totalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.fragment = fragment;
    this.navHostFragment = navHostFragment;
    this.totalValue = totalValue;
  }

  @NonNull
  public static ActivityOpportunityMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpportunityMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunityMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater rules: a non-null root supplies
    // layout params, and true also adds the tree to it.
    return ViewDataBinding.<ActivityOpportunityMatrixBinding>inflateInternal(inflater, R.layout.activity_opportunity_matrix, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunityMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the tree is returned detached and without parent layout params.
    return ViewDataBinding.<ActivityOpportunityMatrixBinding>inflateInternal(inflater, R.layout.activity_opportunity_matrix, null, false, component);
  }

  public static ActivityOpportunityMatrixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpportunityMatrixBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast works only if the runtime maps this layout id to a subclass of this type.
    return (ActivityOpportunityMatrixBinding)bind(component, view, R.layout.activity_opportunity_matrix);
  }
}
