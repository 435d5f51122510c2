/*
 * Declares typed view references for the fragment_add_client layout, which goes through the data
 * binding library, so the class extends ViewDataBinding and is abstract. The fields cover a save
 * button, five spinners with their caption TextViews, a checkbox, six text inputs and two
 * autocomplete fields with eight TextInputLayouts, and a toolbar. Creation goes through
 * ViewDataBinding: the inflate overloads call inflateInternal with this layout, and bind calls the
 * base bind. Each returns an instance of a concrete subclass typed as this class. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddClientBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveClient;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatSpinner clientTypeSpinner;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final TextInputEditText etaCity;

  @NonNull
  public final TextInputEditText etaClientCode;

  @NonNull
  public final TextInputEditText etaEmail;

  @NonNull
  public final TextInputEditText etaName;

  @NonNull
  public final TextInputEditText etaPhysicalAddress;

  @NonNull
  public final AutoCompleteTextView etaSalesRep;

  @NonNull
  public final TextInputEditText etaTelephone;

  @NonNull
  public final AutoCompleteTextView etaWebsite;

  @NonNull
  public final AppCompatSpinner industrySpinner;

  @NonNull
  public final TextView selectCategory;

  @NonNull
  public final TextView selectClientTyepe;

  @NonNull
  public final TextView selectCountry;

  @NonNull
  public final TextView selectIndustry;

  @NonNull
  public final TextView selectSize;

  @NonNull
  public final AppCompatSpinner sizeSpinner;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextInputLayout txtCity;

  @NonNull
  public final TextInputLayout txtClientCode;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextInputLayout txtName;

  @NonNull
  public final TextInputLayout txtPhysicalAdress;

  @NonNull
  public final TextInputLayout txtSalesRep;

  @NonNull
  public final TextInputLayout txtTelephone;

  @NonNull
  public final TextInputLayout txtWebsite;

  /**
   * Protected because only a subclass can be instantiated. _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and the remaining arguments fill the view
   * fields one to one in declaration order.
   */
  protected FragmentAddClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveClient, AppCompatSpinner categorySpinner, AppCompatCheckBox checkbox,
      AppCompatSpinner clientTypeSpinner, AppCompatSpinner countrySpinner,
      TextInputEditText etaCity, TextInputEditText etaClientCode, TextInputEditText etaEmail,
      TextInputEditText etaName, TextInputEditText etaPhysicalAddress,
      AutoCompleteTextView etaSalesRep, TextInputEditText etaTelephone,
      AutoCompleteTextView etaWebsite, AppCompatSpinner industrySpinner, TextView selectCategory,
      TextView selectClientTyepe, TextView selectCountry, TextView selectIndustry,
      TextView selectSize, AppCompatSpinner sizeSpinner, Toolbar tbToolbar, TextInputLayout txtCity,
      TextInputLayout txtClientCode, TextInputLayout txtEmail, TextInputLayout txtName,
      TextInputLayout txtPhysicalAdress, TextInputLayout txtSalesRep, TextInputLayout txtTelephone,
      TextInputLayout txtWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveClient = btnSaveClient;
    this.categorySpinner = categorySpinner;
    this.checkbox = checkbox;
    this.clientTypeSpinner = clientTypeSpinner;
    this.countrySpinner = countrySpinner;
    this.etaCity = etaCity;
    this.etaClientCode = etaClientCode;
    this.etaEmail = etaEmail;
    this.etaName = etaName;
    this.etaPhysicalAddress = etaPhysicalAddress;
    this.etaSalesRep = etaSalesRep;
    this.etaTelephone = etaTelephone;
    this.etaWebsite = etaWebsite;
    this.industrySpinner = industrySpinner;
    this.selectCategory = selectCategory;
    this.selectClientTyepe = selectClientTyepe;
    this.selectCountry = selectCountry;
    this.selectIndustry = selectIndustry;
    this.selectSize = selectSize;
    this.sizeSpinner = sizeSpinner;
    this.tbToolbar = tbToolbar;
    this.txtCity = txtCity;
    this.txtClientCode = txtClientCode;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPhysicalAdress = txtPhysicalAdress;
    this.txtSalesRep = txtSalesRep;
    this.txtTelephone = txtTelephone;
    this.txtWebsite = txtWebsite;
  }

  @NonNull
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the deprecated overload
    // below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given parent and attach flag and returns the
    // binding for it, typed here through the explicit type argument.
    return ViewDataBinding.<FragmentAddClientBinding>inflateInternal(inflater, R.layout.fragment_add_client, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentAddClientBinding>inflateInternal(inflater, R.layout.fragment_add_client, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_client, using the default component.
   */
  public static FragmentAddClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from, and the result is cast to
    // this type.
    return (FragmentAddClientBinding)bind(component, view, R.layout.fragment_add_client);
  }
}
