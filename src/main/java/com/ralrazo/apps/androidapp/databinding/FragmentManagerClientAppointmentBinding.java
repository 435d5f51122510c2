/*
 * Declares the typed view fields of the client-appointment layout on top of the data-binding base
 * class. It also offers static entry points that create a binding or attach one to an existing
 * view. All inflate variants end in inflateInternal with this layout's resource id, and the bind
 * variants hand an existing view to the base class bind. The overloads without a component
 * argument fill it with the default component from DataBindingUtil. The fields are filled once by
 * the constructor, which a concrete subclass calls with views it has already located.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentManagerClientAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView rvClientAppointments;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final Toolbar tbClientToolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextInputLayout txtContact;

  protected FragmentManagerClientAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layout, RecyclerView rvClientAppointments,
      TextInputEditText search, Toolbar tbClientToolbar, TextView tvMessage,
      TextInputLayout txtContact) {
    // The base class records the root view and the number of observed local fields, both passed in
    // by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.rvClientAppointments = rvClientAppointments;
    this.search = search;
    this.tbClientToolbar = tbClientToolbar;
    this.tvMessage = tvMessage;
    this.txtContact = txtContact;
  }

  @NonNull
  public static FragmentManagerClientAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerClientAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManagerClientAppointmentBinding>inflateInternal(inflater, R.layout.fragment_manager_client_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerClientAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerClientAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManagerClientAppointmentBinding>inflateInternal(inflater, R.layout.fragment_manager_client_appointment, null, false, component);
  }

  @NonNull
  public static FragmentManagerClientAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerClientAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view came from; the cast narrows the
    // base class result to this type.
    return (FragmentManagerClientAppointmentBinding)bind(component, view, R.layout.fragment_manager_client_appointment);
  }
}
