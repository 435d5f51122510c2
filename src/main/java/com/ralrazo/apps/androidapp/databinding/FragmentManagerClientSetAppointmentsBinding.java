/*
 * Exposes the toolbar, tab strip and view pager of the client set-appointments layout as typed
 * fields of a data binding. Its inflate overloads funnel into inflateInternal with this layout id
 * and use the default component from DataBindingUtil when none is given. Its bind overloads wrap
 * an existing view the same way.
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
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentManagerClientSetAppointmentsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbSetAppointments;

  @NonNull
  public final TabLayout tblManagerTab;

  @NonNull
  public final ViewPager vpManager;

  protected FragmentManagerClientSetAppointmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar tbSetAppointments, TabLayout tblManagerTab,
      ViewPager vpManager) {
    // The fields are final and assigned only here, so the concrete subclass must have all three
    // views in hand before calling this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbSetAppointments = tbSetAppointments;
    this.tblManagerTab = tblManagerTab;
    this.vpManager = vpManager;
  }

  @NonNull
  public static FragmentManagerClientSetAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerClientSetAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManagerClientSetAppointmentsBinding>inflateInternal(inflater, R.layout.fragment_manager_client_set_appointments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerClientSetAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerClientSetAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned binding's root is not added to any
    // view group.
    return ViewDataBinding.<FragmentManagerClientSetAppointmentsBinding>inflateInternal(inflater, R.layout.fragment_manager_client_set_appointments, null, false, component);
  }

  @NonNull
  public static FragmentManagerClientSetAppointmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerClientSetAppointmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed along lets the base class match the view to this layout before the cast
    // narrows the result.
    return (FragmentManagerClientSetAppointmentsBinding)bind(component, view, R.layout.fragment_manager_client_set_appointments);
  }
}
