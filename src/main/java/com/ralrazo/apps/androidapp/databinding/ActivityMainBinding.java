/*
 * Gives typed access to the views of the activity_main layout: a toolbar with a name label and a
 * search field, a fragment container that hosts navigation, and a bottom navigation bar. The
 * static inflate methods inflate R.layout.activity_main through ViewDataBinding.inflateInternal,
 * while bind wraps a view that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the work. A concrete
 * subclass finds the views and hands them to the protected constructor, which fills the final
 * fields.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrazo.apps.androidapp.R;

/**
 * Base for activity_main bindings: the toolbar with its title and search field, the navigation
 * host and the bottom navigation bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ActivityMainBindingImpl passes 0 because it watches none.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, FragmentContainerView navHostFragmentActivityMain,
      BottomNavigationView navView, EditText search, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.search = search;
    this.toolbar = toolbar;
  }

  /**
   * root supplies layout parameters for the inflated view and becomes its parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag inflate the layout detached, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main layout for the layout id below to match.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component, so a caller that never set one gets the same result as passing
    // null to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
