/*
 * Declares the fragment_manager_web views that callers reach directly: the swipe-to-refresh
 * container, the recycler, a loading view and an empty-state view with its message. The static
 * inflate methods inflate the layout through ViewDataBinding.inflateInternal, which returns the
 * subclass bound to it. The bind methods wrap a root that is already inflated. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one, so every path ends in one of the two library calls.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for fragment_manager_web bindings: the manager module grid with its loading and empty
 * views.
 */
public abstract class FragmentManagerWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyRecycler;

  @NonNull
  public final TextView emptyRecyclerMessage;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  protected FragmentManagerWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyRecycler, TextView emptyRecyclerMessage, LinearLayout loading,
      RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // FragmentManagerWebBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRecycler = emptyRecycler;
    this.emptyRecyclerMessage = emptyRecyclerMessage;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentManagerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root, if
    // given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManagerWebBinding>inflateInternal(inflater, R.layout.fragment_manager_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root comes back detached, and the caller must add it to
    // a view tree.
    return ViewDataBinding.<FragmentManagerWebBinding>inflateInternal(inflater, R.layout.fragment_manager_web, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_manager_web layout for the layout id below to match.
   */
  public static FragmentManagerWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding this view belongs to, and the result is cast
    // to this base type.
    return (FragmentManagerWebBinding)bind(component, view, R.layout.fragment_manager_web);
  }
}
