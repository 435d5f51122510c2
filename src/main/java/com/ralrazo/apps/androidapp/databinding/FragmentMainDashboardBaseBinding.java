/*
 * Holds direct references to the three views of the fragment_main_dashboard_base layout: a
 * LinearLayout root, a TabLayout and a ViewPager2. The inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a tree
 * that already exists. In both paths a concrete subclass fills the final fields through the
 * protected constructor. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated ones that take it.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralrazo.apps.androidapp.R;

/**
 * Base for fragment_main_dashboard_base bindings: a tab strip over the dashboard pager.
 */
public abstract class FragmentMainDashboardBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TabLayout tblManagerTab;

  @NonNull
  public final ViewPager2 vpManager;

  /**
   * Subclasses pass views already found in the inflated tree. The fields are final, so a change to
   * the layout's views needs a matching change to this parameter list and to every subclass call.
   */
  protected FragmentMainDashboardBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, TabLayout tblManagerTab, ViewPager2 vpManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.tblManagerTab = tblManagerTab;
    this.vpManager = vpManager;
  }

  @NonNull
  public static FragmentMainDashboardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root as a child. With false, root only
    // supplies layout parameters for the new root view, and the caller adds it later, as a
    // fragment's onCreateView does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainDashboardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainDashboardBaseBinding>inflateInternal(inflater, R.layout.fragment_main_dashboard_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainDashboardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainDashboardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view's layout attributes have nothing to resolve against
    // until the caller adds the view to a container.
    return ViewDataBinding.<FragmentMainDashboardBaseBinding>inflateInternal(inflater, R.layout.fragment_main_dashboard_base, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_main_dashboard_base layout for the layout id below to match.
   */
  public static FragmentMainDashboardBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainDashboardBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding that ViewDataBinding creates for this layout id is of
    // this type.
    return (FragmentMainDashboardBaseBinding)bind(component, view, R.layout.fragment_main_dashboard_base);
  }
}
