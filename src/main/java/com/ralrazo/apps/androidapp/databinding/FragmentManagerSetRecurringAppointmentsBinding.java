/*
 * Holds direct references to eight views of the fragment_manager_set_recurring_appointments
 * layout: a Button, three Spinners and four TextInputEditText fields. The inflate overloads create
 * the tree from this layout's id with ViewDataBinding.inflateInternal. The bind overloads wrap a
 * tree already inflated. Either way a concrete subclass passes the views to the protected
 * constructor, which fixes them in final fields. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated ones. Callers read the user's
 * choices directly from these views.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ralrazo.apps.androidapp.R;

/**
 * Base for fragment_manager_set_recurring_appointments bindings: rep, contact, start date,
 * weekday, times and agenda of a recurring appointment.
 */
public abstract class FragmentManagerSetRecurringAppointmentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecurringSave;

  @NonNull
  public final Spinner spinnerDay;

  @NonNull
  public final Spinner spinnerEndsAt;

  @NonNull
  public final Spinner spinnerStartsAt;

  @NonNull
  public final TextInputEditText tvAgenda;

  @NonNull
  public final TextInputEditText tvClientContact;

  @NonNull
  public final TextInputEditText tvFrom;

  @NonNull
  public final TextInputEditText tvSalesrep;

  /**
   * Parameters follow the alphabetical order of the field names, btnRecurringSave through
   * tvSalesrep. The three Spinners and the four TextInputEditText fields share types, so swapping
   * two of the same type compiles but assigns each field the other view.
   */
  protected FragmentManagerSetRecurringAppointmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRecurringSave, Spinner spinnerDay, Spinner spinnerEndsAt,
      Spinner spinnerStartsAt, TextInputEditText tvAgenda, TextInputEditText tvClientContact,
      TextInputEditText tvFrom, TextInputEditText tvSalesrep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecurringSave = btnRecurringSave;
    this.spinnerDay = spinnerDay;
    this.spinnerEndsAt = spinnerEndsAt;
    this.spinnerStartsAt = spinnerStartsAt;
    this.tvAgenda = tvAgenda;
    this.tvClientContact = tvClientContact;
    this.tvFrom = tvFrom;
    this.tvSalesrep = tvSalesrep;
  }

  @NonNull
  public static FragmentManagerSetRecurringAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerSetRecurringAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, so the returned binding is of this type only while that id names this
    // layout.
    return ViewDataBinding.<FragmentManagerSetRecurringAppointmentsBinding>inflateInternal(inflater, R.layout.fragment_manager_set_recurring_appointments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerSetRecurringAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerSetRecurringAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout attributes are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<FragmentManagerSetRecurringAppointmentsBinding>inflateInternal(inflater, R.layout.fragment_manager_set_recurring_appointments, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_manager_set_recurring_appointments layout for the layout id below to match.
   */
  public static FragmentManagerSetRecurringAppointmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerSetRecurringAppointmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is of this type.
    return (FragmentManagerSetRecurringAppointmentsBinding)bind(component, view, R.layout.fragment_manager_set_recurring_appointments);
  }
}
