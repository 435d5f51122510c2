/*
 * Declares the data-binding type for the bottom clients drawer: five public view fields and static
 * factories that leave creation to the data binding runtime. Every factory resolves the
 * bottom_clients_drawer_fragment layout, either through ViewDataBinding.inflateInternal or through
 * bind with a component. The concrete subclass supplies the tracking of pending bindings. The
 * non-deprecated overloads fill in the default component from DataBindingUtil and forward to the
 * deprecated ones.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BottomClientsDrawerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final RecyclerView rvBottomClients;

  /**
   * Called by the subclass with views already taken from the layout. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected BottomClientsDrawerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageButton btClose,
      LinearLayout lytParent, TextView nameToolbar, RecyclerView rvBottomClients) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btClose = btClose;
    this.lytParent = lytParent;
    this.nameToolbar = nameToolbar;
    this.rvBottomClients = rvBottomClients;
  }

  @NonNull
  public static BottomClientsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component has been set on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomClientsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomClientsDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_clients_drawer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BottomClientsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomClientsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<BottomClientsDrawerFragmentBinding>inflateInternal(inflater, R.layout.bottom_clients_drawer_fragment, null, false, component);
  }

  @NonNull
  public static BottomClientsDrawerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomClientsDrawerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The object comes from the data binding runtime's lookup for this layout id and is cast here.
    // The view must come from this layout for that lookup to produce this type.
    return (BottomClientsDrawerFragmentBinding)bind(component, view, R.layout.bottom_clients_drawer_fragment);
  }
}
