/*
 * Declares the views that every fragment_clients binding exposes: the client list, the search
 * field and the toolbar, set once in the constructor. The inflate and bind overloads that take no
 * component add DataBindingUtil's default component. They then pass on to the overloads that take
 * one, which ask ViewDataBinding to inflate or bind the fragment_clients layout id and return the
 * matching binding.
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
 * Base for fragment_clients bindings: a toolbar, a search field and the client list.
 */
public abstract class FragmentClientsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClients;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar tbClientToolbar;

  /**
   * Subclasses find the views and pass them in; _localFieldCount tells the parent how many
   * observed fields it tracks.
   */
  protected FragmentClientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvClients, EditText search, Toolbar tbClientToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClients = rvClients;
    this.search = search;
    this.tbClientToolbar = tbClientToolbar;
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, as does each overload without a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_clients into root. If attachToRoot is true the view is added there, and
    // the binding still wraps the layout's own root.
    return ViewDataBinding.<FragmentClientsBinding>inflateInternal(inflater, R.layout.fragment_clients, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view stays detached until the caller adds it.
    return ViewDataBinding.<FragmentClientsBinding>inflateInternal(inflater, R.layout.fragment_clients, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_clients layout for the layout id below to match.
   */
  public static FragmentClientsBinding bind(@NonNull View view) {
    // Fills in the default component and passes on to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built over view; the cast narrows the general type
    // that the lookup returns.
    return (FragmentClientsBinding)bind(component, view, R.layout.fragment_clients);
  }
}
