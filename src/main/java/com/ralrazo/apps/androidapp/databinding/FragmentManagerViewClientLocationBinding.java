/*
 * Holds direct references to the two views of the fragment_manager_view_client_location layout: a
 * FragmentContainerView and a Toolbar. The inflate overloads create a new tree from this layout's
 * id through ViewDataBinding.inflateInternal. The bind overloads wrap a tree already inflated. A
 * concrete subclass passes both views to the protected constructor, which fixes them in final
 * fields. The overloads without a component argument use DataBindingUtil's default component and
 * forward to the deprecated ones.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for fragment_manager_view_client_location bindings: a toolbar over the container of the map
 * fragment.
 */
public abstract class FragmentManagerViewClientLocationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, map then toolbar. Their types
   * differ, so passing them in the wrong order fails to compile.
   */
  protected FragmentManagerViewClientLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView map, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentManagerViewClientLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and the caller attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerViewClientLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, so the cast to this type depends on that id naming this layout.
    return ViewDataBinding.<FragmentManagerViewClientLocationBinding>inflateInternal(inflater, R.layout.fragment_manager_view_client_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerViewClientLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerViewClientLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes stay unapplied until the view is added
    // to a container.
    return ViewDataBinding.<FragmentManagerViewClientLocationBinding>inflateInternal(inflater, R.layout.fragment_manager_view_client_location, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_manager_view_client_location layout for the layout id below to match.
   */
  public static FragmentManagerViewClientLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerViewClientLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding that ViewDataBinding finds for this layout id is of
    // this type.
    return (FragmentManagerViewClientLocationBinding)bind(component, view, R.layout.fragment_manager_view_client_location);
  }
}
