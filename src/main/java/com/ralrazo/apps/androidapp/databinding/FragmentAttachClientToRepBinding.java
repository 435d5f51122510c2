/*
 * Declares the views that every fragment_attach_client_to_rep binding exposes: the reps list, the
 * search field and the toolbar, set once in the constructor. The inflate and bind overloads that
 * take no component fill in the default component from DataBindingUtil. They then pass on to the
 * overloads that take one, which ask ViewDataBinding to inflate or bind this layout id and return
 * the matching binding.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for fragment_attach_client_to_rep bindings: a toolbar, a search field and the list of sales
 * reps.
 */
public abstract class FragmentAttachClientToRepBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvActiveReps;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar tbRepsToolbar;

  /**
   * Subclasses find the views and pass them in; _localFieldCount tells the parent how many
   * observed fields to track.
   */
  protected FragmentAttachClientToRepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvActiveReps, EditText search, Toolbar tbRepsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActiveReps = rvActiveReps;
    this.search = search;
    this.tbRepsToolbar = tbRepsToolbar;
  }

  @NonNull
  public static FragmentAttachClientToRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, as does every overload here that takes no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachClientToRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_attach_client_to_rep into root. When attachToRoot is true the view is
    // added to root, and the binding still wraps the layout's own root view.
    return ViewDataBinding.<FragmentAttachClientToRepBinding>inflateInternal(inflater, R.layout.fragment_attach_client_to_rep, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttachClientToRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachClientToRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentAttachClientToRepBinding>inflateInternal(inflater, R.layout.fragment_attach_client_to_rep, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_attach_client_to_rep layout for the layout id below to match.
   */
  public static FragmentAttachClientToRepBinding bind(@NonNull View view) {
    // Fills in the default component and passes on to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachClientToRepBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build over view. The cast is needed because
    // the lookup returns the general binding type.
    return (FragmentAttachClientToRepBinding)bind(component, view, R.layout.fragment_attach_client_to_rep);
  }
}
