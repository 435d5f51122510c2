/*
 * Binds the activity_own_efimart_client layout: a LinearLayout root with two Buttons, a details
 * LinearLayout holding three TextViews, a code LinearLayout with a TextInputEditText and a
 * MaterialButton, and a TextInputLayout paired with an AutoCompleteTextView. The inflate overloads
 * create the tree and then call bind. bind makes eleven child lookups in order and gives up at the
 * first one that is absent. A binding exists only when every lookup succeeded, and its fields keep
 * those exact view objects.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOwnEfimartClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fetchEfimartClient;

  /**
   * Alias of the root: bind fills it by casting rootView, so it is the same object as getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button ownEfimartClient;

  @NonNull
  public final LinearLayout rtmClientDetailsLayout;

  @NonNull
  public final TextView rtmClientEmail;

  @NonNull
  public final TextView rtmClientName;

  @NonNull
  public final TextView rtmClientPNumber;

  @NonNull
  public final LinearLayout rtmCodeLayout;

  @NonNull
  public final TextInputEditText rtmCodeTextInput;

  @NonNull
  public final MaterialButton rtmScanButton;

  /**
   * The TextInputLayout and the AutoCompleteTextView below are bound by separate ids, so both must
   * be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout spnEfimartTenant;

  @NonNull
  public final AutoCompleteTextView spnEfimartTenantView;

  private ActivityOwnEfimartClientBinding(@NonNull LinearLayout rootView,
      @NonNull Button fetchEfimartClient, @NonNull LinearLayout layout,
      @NonNull Button ownEfimartClient, @NonNull LinearLayout rtmClientDetailsLayout,
      @NonNull TextView rtmClientEmail, @NonNull TextView rtmClientName,
      @NonNull TextView rtmClientPNumber, @NonNull LinearLayout rtmCodeLayout,
      @NonNull TextInputEditText rtmCodeTextInput, @NonNull MaterialButton rtmScanButton,
      @NonNull TextInputLayout spnEfimartTenant,
      @NonNull AutoCompleteTextView spnEfimartTenantView) {
    this.rootView = rootView;
    this.fetchEfimartClient = fetchEfimartClient;
    this.layout = layout;
    this.ownEfimartClient = ownEfimartClient;
    this.rtmClientDetailsLayout = rtmClientDetailsLayout;
    this.rtmClientEmail = rtmClientEmail;
    this.rtmClientName = rtmClientName;
    this.rtmClientPNumber = rtmClientPNumber;
    this.rtmCodeLayout = rtmCodeLayout;
    this.rtmCodeTextInput = rtmCodeTextInput;
    this.rtmScanButton = rtmScanButton;
    this.spnEfimartTenant = spnEfimartTenant;
    this.spnEfimartTenantView = spnEfimartTenantView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnEfimartClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent and no attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnEfimartClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root, not the parent, which
    // bind then needs as its starting point.
    View root = inflater.inflate(R.layout.activity_own_efimart_client, parent, false);
    if (attachToParent) {
      // parent is nullable, but attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnEfimartClientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that failed.
      id = R.id.fetchEfimartClient;
      Button fetchEfimartClient = ViewBindings.findChildViewById(rootView, id);
      if (fetchEfimartClient == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout. This happens after the
      // first lookup and before the remaining ten.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ownEfimartClient;
      Button ownEfimartClient = ViewBindings.findChildViewById(rootView, id);
      if (ownEfimartClient == null) {
        break missingId;
      }

      id = R.id.rtmClientDetailsLayout;
      LinearLayout rtmClientDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtmClientDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rtmClientEmail;
      TextView rtmClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (rtmClientEmail == null) {
        break missingId;
      }

      id = R.id.rtmClientName;
      TextView rtmClientName = ViewBindings.findChildViewById(rootView, id);
      if (rtmClientName == null) {
        break missingId;
      }

      id = R.id.rtmClientPNumber;
      TextView rtmClientPNumber = ViewBindings.findChildViewById(rootView, id);
      if (rtmClientPNumber == null) {
        break missingId;
      }

      id = R.id.rtmCodeLayout;
      LinearLayout rtmCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtmCodeLayout == null) {
        break missingId;
      }

      id = R.id.rtmCodeTextInput;
      // findChildViewById is generic, so the cast to TextInputEditText happens at this assignment;
      // an id on another view type throws ClassCastException rather than breaking out.
      TextInputEditText rtmCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (rtmCodeTextInput == null) {
        break missingId;
      }

      id = R.id.rtmScanButton;
      MaterialButton rtmScanButton = ViewBindings.findChildViewById(rootView, id);
      if (rtmScanButton == null) {
        break missingId;
      }

      id = R.id.spnEfimartTenant;
      TextInputLayout spnEfimartTenant = ViewBindings.findChildViewById(rootView, id);
      if (spnEfimartTenant == null) {
        break missingId;
      }

      id = R.id.spnEfimartTenantView;
      AutoCompleteTextView spnEfimartTenantView = ViewBindings.findChildViewById(rootView, id);
      if (spnEfimartTenantView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityOwnEfimartClientBinding((LinearLayout) rootView, fetchEfimartClient,
          layout, ownEfimartClient, rtmClientDetailsLayout, rtmClientEmail, rtmClientName,
          rtmClientPNumber, rtmCodeLayout, rtmCodeTextInput, rtmScanButton, spnEfimartTenant,
          spnEfimartTenantView);
    }
    // For example, if the first ten views are found and only spnEfimartTenantView is missing, id
    // still holds that id, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
