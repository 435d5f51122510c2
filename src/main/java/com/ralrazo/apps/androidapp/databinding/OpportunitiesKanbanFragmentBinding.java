package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding base for the opportunities kanban fragment layout. The concrete subclass supplies
 * the views and the binding logic.
 */
public abstract class OpportunitiesKanbanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes
   * zero.
   */
  protected OpportunitiesKanbanFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigationBar, ConstraintLayout layout,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.layout = layout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OpportunitiesKanbanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever component was set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static OpportunitiesKanbanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot is ignored and the layout is returned detached.
    return ViewDataBinding.<OpportunitiesKanbanFragmentBinding>inflateInternal(inflater, R.layout.opportunities_kanban_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OpportunitiesKanbanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static OpportunitiesKanbanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpportunitiesKanbanFragmentBinding>inflateInternal(inflater, R.layout.opportunities_kanban_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated opportunities kanban fragment layout, because the lookup
   * is keyed by this layout's id.
   */
  public static OpportunitiesKanbanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static OpportunitiesKanbanFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This bind resolves to the static one on ViewDataBinding, because the leading Object argument
    // picks that overload over this class's own.
    return (OpportunitiesKanbanFragmentBinding)bind(component, view, R.layout.opportunities_kanban_fragment);
  }
}
