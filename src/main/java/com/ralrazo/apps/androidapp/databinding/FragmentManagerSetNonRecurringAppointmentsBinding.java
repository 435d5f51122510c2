/*
 * Declares typed fields for the views of the non-recurring appointment form on a data-binding base
 * class: text inputs with their layouts, two spinners, two linear layouts and a save button. A
 * concrete subclass supplies every view to the protected constructor. That constructor assigns
 * each final field once, after the base class records the root. The static inflate overloads all
 * end in inflateInternal with this form's layout id, and the bind overloads wrap an existing view.
 * Each overload uses the default component from DataBindingUtil when no component is passed.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentManagerSetNonRecurringAppointmentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecurringSave;

  @NonNull
  public final TextInputEditText etClientContact;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etSalesRep;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final Spinner spinnerTo;

  @NonNull
  public final TextInputEditText tvAgenda;

  @NonNull
  public final TextInputLayout txtAgenda;

  @NonNull
  public final TextInputLayout txtContact;

  @NonNull
  public final TextInputLayout txtEndDate;

  @NonNull
  public final TextInputLayout txtSalesrep;

  @NonNull
  public final TextInputLayout txtStartDate;

  /**
   * Parameters come in the same order as the fields. Many share the type TextInputEditText or
   * TextInputLayout, so swapping two arguments of the same type still compiles and binds the wrong
   * view.
   */
  protected FragmentManagerSetNonRecurringAppointmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRecurringSave, TextInputEditText etClientContact,
      TextInputEditText etEndDate, TextInputEditText etSalesRep, TextInputEditText etStartDate,
      LinearLayout l1, LinearLayout l2, Spinner spinnerFrom, Spinner spinnerTo,
      TextInputEditText tvAgenda, TextInputLayout txtAgenda, TextInputLayout txtContact,
      TextInputLayout txtEndDate, TextInputLayout txtSalesrep, TextInputLayout txtStartDate) {
    // Java requires the superclass call first, so the base class holds the root and local field
    // count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecurringSave = btnRecurringSave;
    this.etClientContact = etClientContact;
    this.etEndDate = etEndDate;
    this.etSalesRep = etSalesRep;
    this.etStartDate = etStartDate;
    this.l1 = l1;
    this.l2 = l2;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.tvAgenda = tvAgenda;
    this.txtAgenda = txtAgenda;
    this.txtContact = txtContact;
    this.txtEndDate = txtEndDate;
    this.txtSalesrep = txtSalesrep;
    this.txtStartDate = txtStartDate;
  }

  @NonNull
  public static FragmentManagerSetNonRecurringAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerSetNonRecurringAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the library's inflation.
    return ViewDataBinding.<FragmentManagerSetNonRecurringAppointmentsBinding>inflateInternal(inflater, R.layout.fragment_manager_set_non_recurring_appointments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerSetNonRecurringAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerSetNonRecurringAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentManagerSetNonRecurringAppointmentsBinding>inflateInternal(inflater, R.layout.fragment_manager_set_non_recurring_appointments, null, false, component);
  }

  @NonNull
  public static FragmentManagerSetNonRecurringAppointmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerSetNonRecurringAppointmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view belongs to; the cast narrows its
    // result to this form's binding type.
    return (FragmentManagerSetNonRecurringAppointmentsBinding)bind(component, view, R.layout.fragment_manager_set_non_recurring_appointments);
  }
}
