package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding base for the opportunities matrix fragment layout, with the kanban button, the tabs
 * and the pager.
 */
public abstract class OpportunitiesMatrixFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button kanban;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TabItem stages;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass finds the views and passes them in. The super call must run first to register the
   * root and the field count.
   */
  protected OpportunitiesMatrixFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button kanban, ConstraintLayout layout, TabItem stages,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kanban = kanban;
    this.layout = layout;
    this.stages = stages;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OpportunitiesMatrixFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not use the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static OpportunitiesMatrixFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot is ignored and the layout is returned detached.
    return ViewDataBinding.<OpportunitiesMatrixFragmentBinding>inflateInternal(inflater, R.layout.opportunities_matrix_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OpportunitiesMatrixFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static OpportunitiesMatrixFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpportunitiesMatrixFragmentBinding>inflateInternal(inflater, R.layout.opportunities_matrix_fragment, null, false, component);
  }

  /**
   * view must be the root of the opportunities matrix fragment layout, since the lookup is keyed
   * by that layout's id.
   */
  public static OpportunitiesMatrixFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and it is used by Data
   * Binding Library to perform field injection.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static OpportunitiesMatrixFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind, because the leading Object argument picks that overload
    // over this class's own.
    return (OpportunitiesMatrixFragmentBinding)bind(component, view, R.layout.opportunities_matrix_fragment);
  }
}
