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

import com.ralrazo.apps.androidapp.R;

/**
 * Data binding base for the opportunities list fragment layout. It holds the root layout, the
 * recycler view and the total text.
 */
public abstract class OpportunitiesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView opportunitymatrixlistview;

  @NonNull
  public final TextView total;

  /**
   * The super call registers the root and the local field count before the subclass's views are
   * stored.
   */
  protected OpportunitiesListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, RecyclerView opportunitymatrixlistview,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.opportunitymatrixlistview = opportunitymatrixlistview;
    this.total = total;
  }

  @NonNull
  public static OpportunitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static OpportunitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpportunitiesListFragmentBinding>inflateInternal(inflater, R.layout.opportunities_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OpportunitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static OpportunitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false keeps the returned root detached. The caller adds it to a container.
    return ViewDataBinding.<OpportunitiesListFragmentBinding>inflateInternal(inflater, R.layout.opportunities_list_fragment, null, false, component);
  }

  /**
   * Only for a view inflated from the opportunities list fragment layout, since the lookup is
   * keyed by that layout's id.
   */
  public static OpportunitiesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static OpportunitiesListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This bind resolves to ViewDataBinding's static bind, not this class's overload, because of
    // the leading Object argument.
    return (OpportunitiesListFragmentBinding)bind(component, view, R.layout.opportunities_list_fragment);
  }
}
