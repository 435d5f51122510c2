/*
 * Holds direct references to eight views of the fragment_manager_appointment layout: a TextView,
 * an ImageButton, two EditText fields, a LinearLayout, a RecyclerView, a SwipeRefreshLayout and a
 * Toolbar. The inflate overloads create the tree from this layout's id through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing tree. Both leave it to a
 * concrete subclass to supply each view to the protected constructor. Overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component. Callers then
 * reach each view through its public field instead of looking it up by id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for fragment_manager_appointment bindings: date and search fields over the refreshable
 * appointment list.
 */
public abstract class FragmentManagerAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView alert;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvAppointments;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtSelectDate;

  /**
   * Parameters run in alphabetical order of field name, alert through txtSelectDate. The two
   * EditText parameters therefore sit apart, etSearch third and txtSelectDate last. A caller that
   * swapped them would still compile but would point each field at the other view.
   */
  protected FragmentManagerAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alert, ImageButton btnSearch, EditText etSearch,
      LinearLayout layout, RecyclerView rvAppointments, SwipeRefreshLayout swipetorefresh,
      Toolbar toolbar, EditText txtSelectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.layout = layout;
    this.rvAppointments = rvAppointments;
    this.swipetorefresh = swipetorefresh;
    this.toolbar = toolbar;
    this.txtSelectDate = txtSelectDate;
  }

  @NonNull
  public static FragmentManagerAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and the caller attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it. The cast
    // to this type relies on that layout id.
    return ViewDataBinding.<FragmentManagerAppointmentBinding>inflateInternal(inflater, R.layout.fragment_manager_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout attributes stay unresolved until the view is added
    // to a container.
    return ViewDataBinding.<FragmentManagerAppointmentBinding>inflateInternal(inflater, R.layout.fragment_manager_appointment, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_manager_appointment layout for the layout id below to match.
   */
  public static FragmentManagerAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this layout id is of this abstract type.
    return (FragmentManagerAppointmentBinding)bind(component, view, R.layout.fragment_manager_appointment);
  }
}
