/*
 * Declares the data-binding holder for the new client opportunity layout: a form of labels,
 * Spinners, text inputs, buttons, a ScrollView and a RecyclerView of attached files. The class is
 * abstract, and every inflate and bind method obtains its instance through the data-binding
 * library for the activity_new_client_opportunity layout. DataBindingUtil's default component is
 * used unless a caller passes its own component to a deprecated overload.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Extends ViewDataBinding rather than ViewBinding, so getRoot is inherited, there are no lookups
 * here, and a concrete subclass supplies the binding work.
 */
public abstract class ActivityNewClientOpportunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView assignTo;

  @NonNull
  public final Button attachFilesButton;

  @NonNull
  public final TextView attachFilesLabel;

  @NonNull
  public final RecyclerView attachedFiles;

  @NonNull
  public final LinearLayout attachedFilesEmpty;

  @NonNull
  public final Spinner clientcontact;

  @NonNull
  public final TextView closureDate;

  @NonNull
  public final TextView contactlabel;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextInputEditText estTargetValue;

  @NonNull
  public final Button estclosuredatebtn;

  @NonNull
  public final TextView estclosuredatelabel;

  @NonNull
  public final TextInputEditText estvalue;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner opportunitycategory;

  @NonNull
  public final TextView opportunitycategorylabel;

  @NonNull
  public final TextInputEditText opportunitynotes;

  @NonNull
  public final TextView salesStageReasonLabel;

  @NonNull
  public final Spinner salesStageReasons;

  @NonNull
  public final AutoCompleteTextView salesrep;

  @NonNull
  public final Spinner salesstage;

  @NonNull
  public final TextView salesstagelabel;

  @NonNull
  public final TextView salesstatuslabel;

  @NonNull
  public final Button scanFiles;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextInputLayout spnSr;

  @NonNull
  public final Spinner status;

  @NonNull
  public final TextInputLayout targetValueTIL;

  /**
   * Protected, so only subclasses construct it; the views are stored exactly as given, without
   * null checks.
   */
  protected ActivityNewClientOpportunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assignTo, Button attachFilesButton, TextView attachFilesLabel,
      RecyclerView attachedFiles, LinearLayout attachedFilesEmpty, Spinner clientcontact,
      TextView closureDate, TextView contactlabel, TextView error,
      TextInputEditText estTargetValue, Button estclosuredatebtn, TextView estclosuredatelabel,
      TextInputEditText estvalue, LinearLayout layout, Spinner opportunitycategory,
      TextView opportunitycategorylabel, TextInputEditText opportunitynotes,
      TextView salesStageReasonLabel, Spinner salesStageReasons, AutoCompleteTextView salesrep,
      Spinner salesstage, TextView salesstagelabel, TextView salesstatuslabel, Button scanFiles,
      ScrollView scroll, TextInputLayout spnSr, Spinner status,
      TextInputLayout targetValueTIL) {
    // Must come first in Java; it gives ViewDataBinding the component, the root view and the count
    // of observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignTo = assignTo;
    this.attachFilesButton = attachFilesButton;
    this.attachFilesLabel = attachFilesLabel;
    this.attachedFiles = attachedFiles;
    this.attachedFilesEmpty = attachedFilesEmpty;
    this.clientcontact = clientcontact;
    this.closureDate = closureDate;
    this.contactlabel = contactlabel;
    this.error = error;
    this.estTargetValue = estTargetValue;
    this.estclosuredatebtn = estclosuredatebtn;
    this.estclosuredatelabel = estclosuredatelabel;
    this.estvalue = estvalue;
    this.layout = layout;
    this.opportunitycategory = opportunitycategory;
    this.opportunitycategorylabel = opportunitycategorylabel;
    this.opportunitynotes = opportunitynotes;
    this.salesStageReasonLabel = salesStageReasonLabel;
    this.salesStageReasons = salesStageReasons;
    this.salesrep = salesrep;
    this.salesstage = salesstage;
    this.salesstagelabel = salesstagelabel;
    this.salesstatuslabel = salesstatuslabel;
    this.scanFiles = scanFiles;
    this.scroll = scroll;
    this.spnSr = spnSr;
    this.status = status;
    this.targetValueTIL = targetValueTIL;
  }

  @NonNull
  public static ActivityNewClientOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewClientOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to that layout
    // id; attachToRoot goes straight to the library rather than being handled with addView.
    return ViewDataBinding.<ActivityNewClientOpportunityBinding>inflateInternal(inflater, R.layout.activity_new_client_opportunity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewClientOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, going through the deprecated two-argument overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewClientOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and a false attach flag, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityNewClientOpportunityBinding>inflateInternal(inflater, R.layout.activity_new_client_opportunity, null, false, component);
  }

  @NonNull
  public static ActivityNewClientOpportunityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewClientOpportunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with the layout id, letting the library build
    // the binding type for that layout; the cast expects the result to be this class.
    return (ActivityNewClientOpportunityBinding) bind(component, view, R.layout.activity_new_client_opportunity);
  }
}
