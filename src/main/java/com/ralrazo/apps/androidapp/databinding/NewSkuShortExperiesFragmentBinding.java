/*
 * Declares the data-binding type for the short-expiry SKU form: a top bar with two status texts,
 * four text inputs, each inside its layout (batch number, quantity, expiry date and comments), and
 * a save button. The static inflate and bind methods pass this layout's ID to ViewDataBinding,
 * which creates and returns the binding instance. The overloads without a component argument
 * substitute DataBindingUtil's default component and then call the deprecated overloads that take
 * one.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is abstract, and its view fields are assigned only through the protected constructor,
 * which a concrete subclass calls with the views it mapped.
 */
public abstract class NewSkuShortExperiesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appmisc;

  @NonNull
  public final TextView appstatus;

  @NonNull
  public final TextInputEditText batchNo;

  @NonNull
  public final TextInputLayout batchNoTil;

  @NonNull
  public final TextInputEditText comments;

  @NonNull
  public final TextInputLayout commentsTil;

  @NonNull
  public final TextInputEditText expiryDate;

  @NonNull
  public final TextInputLayout expiryDateTil;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final TextInputLayout quantityTil;

  @NonNull
  public final Button saveClient;

  @NonNull
  public final LinearLayout topbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields. A subclass that observes nothing passes 0.
   */
  protected NewSkuShortExperiesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appmisc, TextView appstatus, TextInputEditText batchNo,
      TextInputLayout batchNoTil, TextInputEditText comments, TextInputLayout commentsTil,
      TextInputEditText expiryDate, TextInputLayout expiryDateTil, LinearLayout layout,
      TextInputEditText quantity, TextInputLayout quantityTil, Button saveClient,
      LinearLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appmisc = appmisc;
    this.appstatus = appstatus;
    this.batchNo = batchNo;
    this.batchNoTil = batchNoTil;
    this.comments = comments;
    this.commentsTil = commentsTil;
    this.expiryDate = expiryDate;
    this.expiryDateTil = expiryDateTil;
    this.layout = layout;
    this.quantity = quantity;
    this.quantityTil = quantityTil;
    this.saveClient = saveClient;
    this.topbar = topbar;
  }

  @NonNull
  public static NewSkuShortExperiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, or null if none was set, then follows the same path as
    // the explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSkuShortExperiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout under root, attaching it only if attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<NewSkuShortExperiesFragmentBinding>inflateInternal(inflater, R.layout.new_sku_short_experies_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewSkuShortExperiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSkuShortExperiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, like the parentless overload above.
    return ViewDataBinding.<NewSkuShortExperiesFragmentBinding>inflateInternal(inflater, R.layout.new_sku_short_experies_fragment, null, false, component);
  }

  public static NewSkuShortExperiesFragmentBinding bind(@NonNull View view) {
    // Unlike the inflate methods, this is not annotated @NonNull. It delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSkuShortExperiesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout ID and casts the result to this type.
    return (NewSkuShortExperiesFragmentBinding)bind(component, view, R.layout.new_sku_short_experies_fragment);
  }
}
